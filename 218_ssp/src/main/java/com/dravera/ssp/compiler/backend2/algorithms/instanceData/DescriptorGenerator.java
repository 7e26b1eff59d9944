/*
 * Flattens an instance template tree into a DescriptorDataList of entries, each carrying a name,
 * an offset, a storage and symbol class, a location and a type. populateEntries walks the objects
 * recursively and descends through referenced templates found by name. Nested structs add their
 * offset to a running base. Arrays are bracketed by ARRAY_BEGIN and ARRAY_END entries, and their
 * members are placed relative to the array start. The running offset, the dotted path segments,
 * the inherited classes and the location are mutable fields shared across that recursion, and they
 * are restored after each object. create must run before the entry helpers, because they add to
 * the list it stores in a field.
 */
package com.dravera.ssp.compiler.backend2.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorEntry;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.LinkedList;
import java.util.List;

public class DescriptorGenerator implements IDescriptorGenerator {

    /**
     * Used to look up the template named by an object's reference name whenever the walk descends
     * into a struct, array or redefinition.
     */
    IBackendInstanceTemplateList<IInstanceTemplate> templateList = null;

    private DescriptorDataList descriptorList = null;
    /**
     * The base offset of the current nesting level; each entry's offset is its object's own offset
     * plus this value.
     */
    private long offset = 0;
    /**
     * The inherited symbol and storage classes. An object with a non-UNDEFINED class overrides
     * them for itself and its children, and the parent value is restored afterwards.
     */
    private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
    private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
    /**
     * Taken from the first top-level object and inherited by everything nested under it. It is
     * cleared again once the walk is back at the top level.
     */
    private LocationTypeEnum location = null;
    /**
     * True for consumption or production templates. It controls how the first path segment is
     * named and whether located INPUT or OUTPUT objects become external-pointer entries.
     */
    private boolean hasIoTemplate = false;
    /**
     * The dotted name parts of the current position. Each one is pushed before descending and
     * removed afterwards, so the list always matches the depth of the walk.
     */
    private final LinkedList<String> pathSegments = new LinkedList<>();
    /**
     * Saves the outer base offset while an array's members are walked with their own base.
     */
    private final LinkedList<Long> offsetStack = new LinkedList<>();

    private final String programPrefix;
    private boolean isGlobal;


    public DescriptorGenerator( final IBackendInstanceTemplateList<IInstanceTemplate> templateList, final String programPrefix) {
        this.templateList = templateList;
        // Stored in lower case so that the prefixed names built from it come out in lower case. A
        // null prefix turns off the prefix-based naming everywhere.
        this.programPrefix = programPrefix != null ? programPrefix.toLowerCase() : null;
    }

    @Override
    public DescriptorDataList create( final IBackendInstanceTemplate instanceData, final String string) {
        DescriptorDataList descriptorList = null;

        if (instanceData != null) {
            descriptorList = new DescriptorDataList();
            this.descriptorList = descriptorList;
            hasIoTemplate = instanceData.isConsumptionTemplate() || instanceData.isProductionTemplate();
            isGlobal = instanceData.isGlobal();
            // The template-level channel-A flag is the starting value that nested objects inherit.
            populateEntries(instanceData, instanceData.isChannelAonly());
        }

        return descriptorList;
    }

    @Override
    public void clearAll() {
        symbolClass = SymbolClassEnum.UNDEFINED;
        storageClass = StorageClassEnum.UNDEFINED;
        location = null;
        offset = 0;
        descriptorList = null;
        pathSegments.clear();
    }

    private void populateEntries(final IBackendInstanceTemplate instanceData, final boolean isAonly) {
        if (instanceData != null) {
            // Once this becomes true for an object, it stays true for that object's whole subtree.
            // It is reset to the parent's flag at the end of each iteration.
            boolean isAonlyByParent = isAonly;
            final StorageClassEnum parentStorageClass = storageClass;
            final SymbolClassEnum parentSymbolClass = symbolClass;
            for (final IBackendInstanceObject object : (List<IBackendInstanceObject>) (List) instanceData.getInstanceObjects()) {
                final ETypeData type = object.getTypeEnum();
                // Temporaries yield no entry and no descent. Nothing has been changed yet at this
                // point, so skipping the restore steps at the end of the loop is harmless.
                if (object.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
                    continue;
                }
                if (object.getStorageClass() != StorageClassEnum.UNDEFINED) {
                    storageClass = object.getStorageClass();
                }
                if (object.getSymbolClass() != SymbolClassEnum.UNDEFINED) {
                    symbolClass = object.getSymbolClass();
                }
                // Set only when no location is present yet, so nested objects keep the location of
                // their outermost object.
                if (location == null) {
                    location = object.getIOLocationClass();
                }
                if (!isAonlyByParent) {
                    isAonlyByParent = object.isChannelAonly();
                }
                // External and in/out objects, and located I/O objects outside an I/O template,
                // become one entry whatever their type, without descending. addEntry later turns
                // them into pointer entries.
                if (object.getSymbolClass() == SymbolClassEnum.EXTERNAL || object.getSymbolClass() == SymbolClassEnum.IN_OUT
                        || (
                        (
                                object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION
                                        || object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION
                        )
                                && !hasIoTemplate
                )
                ) {
                    addEntry(object, isAonlyByParent);
                } else {

                    switch (type) {
                        case DIAG_ITEM :
                        case STRUCT : {
                            final IInstanceTemplate objectTemplate = findReferencedTemplate(object);

                            if (objectTemplate != null) {

                                // Struct members hold offsets relative to the struct. For example,
                                // a struct at offset 8 with a member at 4 gives an entry at 12;
                                // the subtraction below restores the base.
                                offset += object.getOffset();

                                boolean pushed = false;
                                // Members of array element templates or of redefinitions add no
                                // path segment of their own, so their entries carry the enclosing
                                // name.
                                if (instanceData.getTypeEnum() != ETypeData.ARRAY
                                    && instanceData.getTypeEnum() != ETypeData.REDEFINED
                                ) {
                                    pushPathSegment(object);
                                    pushed = true;
                                }
                                populateEntries((IBackendInstanceTemplate) objectTemplate, isAonlyByParent);
                                if (pushed) {
                                    pathSegments.removeLast();
                                }

                                offset -= object.getOffset();
                            }
                            break;
                        }
                        case ARRAY : {
                            final IInstanceTemplate objectTemplate = findReferencedTemplate(object);
                            if (objectTemplate != null) {
                                long numOfElements = 0;

                                boolean pushed = false;
                                if (instanceData.getTypeEnum() != ETypeData.ARRAY
                                    && instanceData.getTypeEnum() != ETypeData.REDEFINED
                                ) {
                                    pushPathSegment(object);
                                    pushed = true;
                                }

                                // For a non-redefined array the element count comes from the count
                                // ranges of the template's first object. The begin entry is
                                // skipped when the count is zero, which also keeps the division in
                                // addArrayBeginEntry from seeing zero.
                                if (objectTemplate.getTypeEnum() != ETypeData.REDEFINED) {
                                    numOfElements = getElementCount((IInstanceObject) objectTemplate.getInstanceObjects().get(0));
                                    if (numOfElements != 0) {
                                        addArrayBeginEntry(object, numOfElements, isAonlyByParent);
                                    }
                                }

                                offsetStack.push(offset);

                                if (objectTemplate.getTypeEnum() != ETypeData.REDEFINED) {
                                    // Array members are placed relative to the array start, since
                                    // the begin entry already carries the absolute offset. A
                                    // redefinition instead keeps an absolute base by adding the
                                    // object's offset.
                                    offset = 0;
                                } else {
                                    offset += object.getOffset();
                                }
                                populateEntries((IBackendInstanceTemplate) objectTemplate, isAonlyByParent);

                                offset = offsetStack.pop();

                                if (objectTemplate.getTypeEnum() != ETypeData.REDEFINED) {
                                    addArrayEndEntry(object, numOfElements, isAonlyByParent);
                                }

                                if (pushed) {
                                    pathSegments.removeLast();
                                }
                            }
                            break;
                        }
                        // A redefinition only descends: it adds no path segment and does not
                        // change the offset.
                        case REDEFINED : {
                            final IInstanceTemplate objectTemplate = findReferencedTemplate(object);
                            if (objectTemplate != null) {
                                populateEntries((IBackendInstanceTemplate) objectTemplate, isAonlyByParent);
                            }
                            break;
                        }

                        default : {
                            boolean pushed = false;
                            if (instanceData.getTypeEnum() != ETypeData.ARRAY
                                && instanceData.getTypeEnum() != ETypeData.REDEFINED
                            ) {
                                pushPathSegment(object);
                                pushed = true;
                            }

                            addEntry(object, isAonlyByParent);

                            if (pushed) {
                                pathSegments.removeLast();
                            }
                            break;
                        }
                    }
                }

                // When the walk is back at the top level, the location is cleared so the next
                // top-level object can supply its own.
                if (pathSegments.size() == 0) {
                    location = null;
                }

                isAonlyByParent = isAonly;
                storageClass = parentStorageClass;
                symbolClass = parentSymbolClass;
            }
        }
    }

    /**
     * Only the first segment is special, and only with an I/O template or a prefix. A global
     * variable then gets the form prefix.var_global:name; for example, prefix prog, object x and
     * member a give prog.var_global:x.a. A non-global variable uses the full element name. Deeper
     * segments use the pure element name.
     */
    private void pushPathSegment(final IBackendInstanceObject object) {
        if (pathSegments.isEmpty() && (hasIoTemplate
                || programPrefix != null
        )
        ) { // just first hierarchy
            if (isGlobal) {
                pathSegments.add(programPrefix + ".var_global:" + object.getPureElementName());
            } else {
                pathSegments.add(object.getElementName());
            }
        } else {
            pathSegments.add(object.getPureElementName());
        }
    }

    /**
     * Accumulators and temporaries produce no entry. The name comes from the current path when
     * there is one, and from the prefix rules otherwise.
     */
    private void addEntry(final IBackendInstanceObject object, final boolean isAonly) {
        if (object != null) {
            if (object.getTypeEnum() != ETypeData.ACCUMULATOR && object.getSymbolClass() != SymbolClassEnum.TEMPORARY) {
                String varName;
                if (pathSegments.size() > 0) {
                    varName = buildCurrentPath();
                } else if (programPrefix != null
                ) {
                    // An object whose instance path differs from the prefix keeps its element
                    // name. Otherwise, including when the instance path is null, it gets the
                    // lower-cased global form.
                    if (object.getInstancePath() != null && !object.getInstancePath().equalsIgnoreCase(programPrefix)) {
                        varName = object.getElementName();
                    } else {
                        varName = (programPrefix + ".var_global:" + object.getPureElementName()).toLowerCase();
                    }

                } else {
                    varName = object.getElementName();
                }
                final DescriptorEntry newEntry = new DescriptorEntry();
                newEntry.setVarName(varName);
                if (object.getInstancePath() != null) {
                    newEntry.setInstancePath(object.getInstancePath());
                }
                newEntry.setOffset(object.getOffset() + offset);
                newEntry.setStorageClass(storageClass);
                newEntry.setSymbolClass(symbolClass);
                newEntry.setLocation(location);
                if (isAonly || object.isChannelAonly()) {
                    newEntry.setChannelAonly();
                }

                // String types throw before anything is added, so a template containing one stops
                // the whole descriptor.
                if (object.getTypeEnum() == ETypeData.STRING || object.getTypeEnum() == ETypeData.WSTRING) {
                    throw new InternalCompilerException(
                            "Descriptor for String/WSTRING: Feature is not implemented"
                    );
                }
                // For a packed array the reference name must match an ETypeData constant once
                // upper-cased, or valueOf throws IllegalArgumentException. The data size is that
                // element type's size.
                if (object.getTypeEnum() == ETypeData.PACKED_ARRAY) {
                    newEntry.setDataSize(ETypeData.valueOf(object.getReferenceName().toUpperCase()).getSize());
                    newEntry.setNumberOfElements(object.getNumberOfElements());
                } else {
                    newEntry.setDataSize(object.getTypeEnum().getSize());
                }

                // The size set above is overridden here for pointer and enum entries, so the order
                // of these two blocks matters.
                if (object.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                    newEntry.setTypeEnum(ETypeData.EXTERNAL_PTR);
                    newEntry.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
                } else if (object.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                    newEntry.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
                    newEntry.setDataSize(ETypeData.VAR_IN_OUT_PTR.getSize());
                } else if (!hasIoTemplate
                        && object.getSymbolClass() == SymbolClassEnum.LOCAL
                        && (object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION
                        || object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)
                ) {
                    newEntry.setTypeEnum(ETypeData.EXTERNAL_PTR);
                    newEntry.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
                } else if (object.getTypeEnum() == ETypeData.ENUM) {
                    newEntry.setTypeEnum(ETypeData.UDINT);
                    newEntry.setDataSize(ETypeData.UDINT.getSize());
                } else if (object.getTypeEnum() == ETypeData.PACKED_ARRAY) {
                    final ETypeData packedTypeEnum = ETypeData.valueOf(object.getReferenceName().toUpperCase());
                    newEntry.setDataSize(packedTypeEnum.getSize());
                    newEntry.setTypeEnum(packedTypeEnum);
                } else {
                    newEntry.setTypeEnum(object.getTypeEnum());
                }

                // A false return from add is turned into an internal compiler error instead of
                // silently dropping the entry.
                if (!descriptorList.add(newEntry)) {
                    throw new InternalCompilerException("[Internal Error] Descriptor element could not be added, presumably something's wrong with the offset");
                }
            }
        }
    }

    /**
     * Returns null when no template has that name, and the callers then skip the object.
     */
    private IInstanceTemplate findReferencedTemplate(final IBackendInstanceObject object) {
        IInstanceTemplate objectTemplate;

        final String referenceName = object.getReferenceName();
        objectTemplate = (IInstanceTemplate) templateList.getInstanceTemplateByName(referenceName);
        return objectTemplate;
    }

    /**
     * Uses the same naming rules as the begin entry, so both tags carry the same name. Its data
     * size is the whole array size, while the begin entry carries the per-element size.
     */
    private void addArrayEndEntry(final IBackendInstanceObject object, final long numOfElements, final boolean isAonly) {
        // Array End
        final DescriptorEntry newEntry = new DescriptorEntry();
        String varName;
        if (pathSegments.size() > 0) {
            varName = buildCurrentPath();
        } else if (programPrefix != null) {
            if (object.getInstancePath() != null && !object.getInstancePath().equalsIgnoreCase(programPrefix)) {
                varName = object.getElementName();
            } else {
                varName = (programPrefix + ".var_global:" + object.getPureElementName()).toLowerCase();
            }
        } else {
            varName = object.getElementName();
        }
        newEntry.setVarName(varName);
        if (object.getInstancePath() != null) {
            newEntry.setInstancePath(object.getInstancePath());
        }
        newEntry.setOffset(object.getOffset() + offset);
        newEntry.setArrayElements(0); // reset Array Size to 0 to end-tag
        newEntry.setTypeEnum(ETypeData.ARRAY_END);
        if (isAonly || object.isChannelAonly()) {
            newEntry.setChannelAonly();
        }
        newEntry.setDataSize(object.getSize());
        newEntry.setStorageClass(storageClass);
        newEntry.setSymbolClass(symbolClass);
        newEntry.setLocation(location);
        if (!descriptorList.add(newEntry)) {
            throw new InternalCompilerException(
                    "Descriptor element could not be added, presumably something's wrong with the offset");
        }
    }

    /**
     * Copies the count ranges of the referenced template's first object into the entry. The data
     * size is per element; for example, 40 bytes over 10 elements gives 4. The caller guarantees a
     * non-zero element count.
     */
    private void addArrayBeginEntry(final IBackendInstanceObject object, final long numOfElements, final boolean isAonly) {
        // Array
        final DescriptorEntry newEntry = new DescriptorEntry();
        String varName;
        if (pathSegments.size() > 0) {
            varName = buildCurrentPath();
        } else if (programPrefix != null) {
            if (object.getInstancePath() != null && !object.getInstancePath().equalsIgnoreCase(programPrefix)) {
                varName = object.getElementName();
            } else {
                varName = (programPrefix + ".var_global:" + object.getPureElementName()).toLowerCase();
            }
        } else {
            varName = object.getElementName();
        }
        newEntry.setVarName(varName);
        if (object.getInstancePath() != null) {
            newEntry.setInstancePath(object.getInstancePath());
        }
        newEntry.setOffset(object.getOffset() + offset);
        newEntry.setStorageClass(storageClass);
        newEntry.setSymbolClass(symbolClass);
        newEntry.setLocation(location);
        newEntry.setArrayElements(numOfElements);

        newEntry.setTypeEnum(ETypeData.ARRAY_BEGIN);

        for (final IRange range : ((IBackendInstanceObject) ((IInstanceTemplate) templateList.getInstanceTemplateByName(
                object.getReferenceName()))
                .getInstanceObjects()
                .get(0)).getCount()) {
            newEntry.getRanges().add(range);
        }

        if (isAonly || object.isChannelAonly()) {
            newEntry.setChannelAonly();
        }
        newEntry.setDataSize(object.getSize() / numOfElements);
        if (!descriptorList.add(newEntry)) {
            throw new InternalCompilerException(
                    "Descriptor element could not be added, presumably something's wrong with the offset");
        }
    }

    /**
     * Derives the count from the object's index ranges through ArrayIndexHandler.
     */
    private long getElementCount(final IInstanceObject instanceObject) {
        final long numOfElements = ArrayIndexHandler.getElements(instanceObject.getCount());
        return numOfElements;
    }

    /**
     * Joins the segments with dots and drops the trailing dot, so a and b give a.b. A path that
     * equals the prefix, ignoring case, is replaced by the bare prefix.var_global: form.
     */
    private String buildCurrentPath() {
        final StringBuilder path = new StringBuilder();
        for (final String segment : pathSegments) {
            path.append(segment);
            path.append(".");
        }

        final int lastIndex = path.length();
        if (lastIndex > 0) {
            path.deleteCharAt(lastIndex - 1);
        }
        String pathString = path.toString();
        if (programPrefix != null
                && (pathSegments.isEmpty() || pathString.equalsIgnoreCase(programPrefix)
        )
        ) {
            pathString = programPrefix + ".var_global:";
        }
        return pathString;
    }
}
