/*
 * Builds and caches IEC 1131 function and function-block type descriptions for one project.
 * Lookups by name or id return a cached type unless it is marked edited; an edited type and its
 * nested-POU entry are dropped and the type is rebuilt. A build asks the project's
 * IEC1131MultiFacade for the POU's variables and records its nested POUs and error statuses. It
 * then picks a function-block or function model from the reported type string and turns each
 * input, output and located variable into an interface description. Error checks and nested-POU
 * queries read the state these builds leave behind, so they only know about types built so far.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.iec1131.dataservices.multitransfer.MultiVarTransferObject;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;

/**
 * Factory for creating <tt>IEC1131BlockTypes</tt>.
 */
public class IEC1131BlockFactory extends AbstractTypeFactory {

    /**
     * Project whose name locates the PAS project and the facade on every build, and which is
     * written into each built type.
     */
    private final IProject _project;

    /**
     * map <code>typeName -> type</code>
     */
    private Map<String, IEC1131BlockType> typeNamesMap = new HashMap<String, IEC1131BlockType>();

    /**
     * Nested POU names per built type, keyed by the lowercased lookup name so getNestedPousList is
     * case-insensitive; a rebuild overwrites the older entry.
     */
    private Map<String, List<String>> nestedPouMap = new HashMap<String, List<String>>();

    /**
     * Error statuses reported by the facade for each build; a build whose type string matches
     * neither kind stores its statuses under a null key.
     */
    private Map<IEC1131BlockType, Set<MultTransferObject.iec1131MultiErrorCode>> typeHasError = new HashMap<IEC1131BlockType, Set<MultTransferObject.iec1131MultiErrorCode>>();

    /**
     * Creates a Factory for types of a project.
     * 
     * @param project
     *            the project which contains the blocks.
     */
    public IEC1131BlockFactory(IProject project) {
        _project = project;
    }

    /**
     * Returns the live cache map itself, so changes made by callers affect later lookups.
     */
    public Map<String, IEC1131BlockType> getTypesMap() {
        return typeNamesMap;
    }

    public boolean hasTypeErrors(IEC1131BlockType type) {
        // A null type counts as erroneous; otherwise a type has errors only when the facade
        // reported a non-empty status set, so a type with no entry reports none.
        Boolean isError = Boolean.FALSE;
        Set<MultTransferObject.iec1131MultiErrorCode> statusList = typeHasError.get(type);
        if ((type == null) || ((statusList != null) && (!statusList.isEmpty()))) {
            isError = Boolean.TRUE;
        }
        return isError;
    }

    public boolean typeHasErrorState(IEC1131BlockType type, MultTransferObject.iec1131MultiErrorCode status) {
        // True only if the status set recorded at build time contains this exact code; a type with
        // no entry yields false.
        Boolean hasErrorState = Boolean.FALSE;
        Set<MultTransferObject.iec1131MultiErrorCode> statusList = typeHasError.get(type);
        if ((statusList != null) && (statusList.contains(status))) {
            hasErrorState = true;
        }
        return hasErrorState;
    }

    public void clearTypeErrors() {
        // Drops only the error statuses; cached types and nested POUs remain, and cached types are
        // not rebuilt, so hasTypeErrors reports false for them until they are evicted and built
        // again.
        typeHasError.clear();
    }

    @Override
    /**
     * Identifies the type for the given name.
     * @param name - Given name.
     * @return BlockType of corresponding name.
     */
    public BlockType getTypeFromName(String name) {
        IEC1131BlockType blockType = null;
        // check the map of already created types
        if (typeNamesMap.containsKey(name)) {
            blockType = typeNamesMap.get(name);
            // A cached type is reused only while it is unedited; an edited one is evicted together
            // with its nested POU list so that the steps below rebuild it from the facade.
            if (!blockType.isEdited()) {
                // an edited type is a transient created type
                return blockType;
            } else {
                // remove type and regenerate them later
                typeNamesMap.remove(name);

                // remove nested pou from the map
                nestedPouMap.remove(name.toLowerCase());

                blockType = null;
            }
        }
        // if type was not found in the map of already created types
        if (blockType == null) {
            // create a new one
            blockType = getType(name);
        }

        // add new created type to the map
        if (!typeNamesMap.containsKey(name) && blockType != null) {
            // The entry is keyed by the built type's own name as reported by the facade, so a
            // later call hits the cache only if that name equals the requested one; null results
            // are never cached, so a missing POU is queried again on every call.
            typeNamesMap.put(blockType.getName(), blockType);
        }
        return blockType;
    }

    @Override
    /**
     * Identifies the type for the given identifier.
     * @param typeId - Given identifier.
     * @return BlockType of corresponding identifier.
     */
    public IEC1131BlockType getTypeFromId(String typeId) {
        IEC1131BlockType blockType = null;
        // Null or empty ids return null without touching the cache; otherwise this follows
        // getTypeFromName, and the id works as a cache key because genType sets the type id equal
        // to the name.
        if (typeId != null && !"".equals(typeId)) {
            // check the map of already created types
            if (typeNamesMap.containsKey(typeId)) {
                blockType = typeNamesMap.get(typeId);
                if (!blockType.isEdited()) {
                    // an edited type is transient created type
                    return blockType;
                } else {
                    typeNamesMap.remove(typeId);
                    nestedPouMap.remove(typeId.toLowerCase());

                    blockType = null;
                }
            }
            // if type was not found in the map of already created types
            if (blockType == null) {
                // create a new one
                blockType = getType(typeId);
            }

            // add new created type to the map
            if (!typeNamesMap.containsKey(typeId) && blockType != null) {
                typeNamesMap.put(blockType.getName(), blockType);
            }
        }
        return blockType;
    }

    @Override
    protected IEC1131BlockType getType(String name) {
        final IEC1131BlockType blockType;

        // A null or empty name gives null instead of a facade query.
        if (name != null && !"".equals(name)) {
            blockType = createBlockType(name);
        } else {
            blockType = null;
        }

        return blockType;
    }

    /**
     * Builds a fresh type outside the type cache, but the build still overwrites the nested POU
     * and error entries for that name.
     */
    public IEC1131BlockType getTransientBlockType(String name) {
        return createBlockType(name);
    }

    private IEC1131BlockType createBlockType(String name) {
        IEC1131BlockType blockType = null;
        // The facade is fetched on each call for the PAS project matching this factory's project
        // name, and the POU is addressed by a one-segment IEC 1131 link built from the name.
        final IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(PlatformUIPlugin.getProjectManager().getProjectByName(
                _project.getName()));
        final LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
        lb.add(name, name);
        MultiVarTransferObject multiVarTransferObject = facade.getVariablesForMulti(lb.toLink());

        if (multiVarTransferObject != null) {
            // Nested POUs are stored before the type check, so they are kept even when no block
            // type results.
            nestedPouMap.put(name.toLowerCase(), multiVarTransferObject.getNestedPous());
            final String type = multiVarTransferObject.getType();

            // Only the function block and function literals produce a type; any other reported
            // type leaves blockType null.
            if (IEC1131Type.FUNCTION_BLOCK.getLiteral().equals(type)) {
                blockType = genType(multiVarTransferObject, PmultiFactory.eINSTANCE.createFunctionBlockType());
            } else if (IEC1131Type.FUNCTION.getLiteral().equals(type)) {
                blockType = genType(multiVarTransferObject, PmultiFactory.eINSTANCE.createFunctionType());
            }
            // A null key stored here does no harm to hasTypeErrors, which already treats a null
            // type as erroneous.
            typeHasError.put(blockType, multiVarTransferObject.getStatus());
        }

        return blockType;
    }

    private IEC1131BlockType genType(MultiVarTransferObject multiVarTransferObject, IEC1131BlockType functionType) {
        final Safetytype safetytype = multiVarTransferObject.getSafetyType();
        final String language = multiVarTransferObject.getLanguage();
        final String name = multiVarTransferObject.getName();
        // The type id is the POU name, which lets getTypeFromId search the name-keyed cache.
        final String typeId = name;

        functionType.setName(name);
        functionType.setSafetyType(safetytype);
        // Icons stay null and every built type gets the ASPECT_BLOCK category.
        functionType.setLargeIcon(null);
        functionType.setSmallIcon(null);
        functionType.setTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral());
        functionType.setTypeId(typeId);
        functionType.setLanguage(language);
        functionType.setProject(_project.getName());

        final Collection<IMAbstractVariable> variables = multiVarTransferObject.getFullVarList();
        // Each variable is checked against the lists in a fixed order (inputs, located inputs,
        // outputs, located outputs) and goes to the first list that contains it; a variable in
        // none of them gets no interface. The full list's order is kept, and the extension lookup
        // in addInterface sees only interfaces added before the extending variable.
        for (IMAbstractVariable imAbstractVariable : variables) {
            if (multiVarTransferObject.getVarsIn().contains(imAbstractVariable)) {
                populateInputConnectionPoint(functionType.getInputParams(), imAbstractVariable);
            } else if (multiVarTransferObject.getLocatedInputVars().contains(imAbstractVariable)) {
                populateInputHardwarePoint(functionType.getInputParams(), imAbstractVariable);
            } else if (multiVarTransferObject.getVarsOut().contains(imAbstractVariable)) {
                populateOutputConnectionPoint(functionType.getOutputParams(), imAbstractVariable);
            } else if (multiVarTransferObject.getLocatedOutputVars().contains(imAbstractVariable)) {
                populateOutputHardwarePoint(functionType.getOutputParams(), imAbstractVariable);
            }
        }

        return functionType;
    }

    private void populateOutputHardwarePoint(EList<InterfaceDescription> params, IMAbstractVariable locatedOutputVars) {
        // The four populate helpers differ only in the category they pass; input versus output is
        // decided by the parameter list the caller hands in.
        final InterfaceCategory hardwarePoints = InterfaceCategory.HARDWARE_POINTS;
        addInterface(params, locatedOutputVars, hardwarePoints);
    }

    private void populateOutputConnectionPoint(EList<InterfaceDescription> params, IMAbstractVariable varsOut) {
        final InterfaceCategory connectionPoint = InterfaceCategory.CONNECTION_POINTS;
        addInterface(params, varsOut, connectionPoint);
    }

    private void populateInputHardwarePoint(EList<InterfaceDescription> params, IMAbstractVariable locatedInputVars) {
        final InterfaceCategory hardwarePoints = InterfaceCategory.HARDWARE_POINTS;
        addInterface(params, locatedInputVars, hardwarePoints);
    }

    private void populateInputConnectionPoint(EList<InterfaceDescription> params, IMAbstractVariable varsIn) {
        final InterfaceCategory connectionPoint = InterfaceCategory.CONNECTION_POINTS;
        addInterface(params, varsIn, connectionPoint);
    }

    private void addInterface(EList<InterfaceDescription> params, IMAbstractVariable imAbstractVariable,
            InterfaceCategory hardwarePoints) {

        // Plain variables become ordinary or array interfaces; extension variables become valid
        // descriptors tied to the interface they extend.
        if (!(imAbstractVariable instanceof IMAbstractVariableExtension)) {
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(_project.getName());
            String variableType = imAbstractVariable.getLink().getType();
            // Link to the variable's declared type, used to ask whether a complex type has nested
            // types.
            final Link complexTypeLink = (new LinkBuilder(Link.Domain.IEC1131)).add(variableType, variableType).toLink();

            // array variables are not handled as complex types
            if (StructUtils.isArray(imAbstractVariable.getDatatype())) {

                InterfaceCategory category = hardwarePoints;
                IfaceDataTypeArray arrayDatatype = (IfaceDataTypeArray) imAbstractVariable.getDatatype();
                AIfaceDataType arrayOfType = arrayDatatype.getArrayType();
                // Only one-dimensional arrays whose element type is neither an array nor
                // user-defined get an interface; multi-dimensional arrays and arrays of arrays or
                // user-defined types are skipped entirely.
                boolean isArrayOfComplexType = (arrayOfType instanceof IfaceDataTypeArray || arrayOfType instanceof IfaceDataTypeUserDefined);
                EList<String> arraySize = arrayDatatype.getArraySize();
                if (arraySize.size() == 1 && !isArrayOfComplexType) {
                    boolean isMultiArrayInterface = true;
                    String range = arraySize.get(0);
                    // The range is read as two space-separated integers, e.g. "0 7" gives
                    // lowerLimit 0 and upperLimit 7; a non-numeric token throws
                    // NumberFormatException, and a range with only one token throws
                    // ArrayIndexOutOfBoundsException.
                    int lowerLimit = Integer.valueOf(range.split(" ")[0].trim());
                    int upperLimit = Integer.valueOf(range.split(" ")[1].trim());
                    String arrayType = StructUtils.getInterfaceTypeString(arrayDatatype.getArrayType());
                    addArrayInterface(params, imAbstractVariable.getSafetytype(), false, isMultiArrayInterface,
                            imAbstractVariable.getDisplayName(), category, lowerLimit, upperLimit, arrayType,
                            imAbstractVariable.getInterfaceName());
                }
            } else if (!imAbstractVariable.isComplexVariable() || !LogicUtils.hasNestedTypes(pasProject, complexTypeLink, true)) {
                // Reached for non-array variables that are simple, or complex with a type that has
                // no nested types; complex variables whose type has nested types get no interface.
                addInterface(params, imAbstractVariable.getSafetytype(), false, true, imAbstractVariable.getDisplayName(),
                        StructUtils.getInterfaceTypeString(imAbstractVariable.getDatatype()), hardwarePoints,
                        imAbstractVariable.getInterfaceName());
            }
        } else if (imAbstractVariable instanceof IMAbstractVariableExtension) {
            InterfaceDescription extension = null;
            IMAbstractVariableExtension abstractVariableExtension = (IMAbstractVariableExtension) imAbstractVariable;
            // Searches the interfaces already added for one named like a variable this one
            // extends; the loops never stop early, so the last match wins.
            EList<IMAbstractVariable> eList = abstractVariableExtension.getExtendedFrom();
            for (IMAbstractVariable imAbstractVariable2 : eList) {
                String name = imAbstractVariable2.getDisplayName();
                for (InterfaceDescription interfaceDescription : params) {
                    if (interfaceDescription.getName().equals(name)) {
                        extension = interfaceDescription;
                    }
                }
            }
            // Extensions always use NON_INTERFACE_CONNECTION_POINT, whatever category the caller
            // passed.
            final ValidDescriptor valid = addValidInterface(params, imAbstractVariable.getSafetytype(), false, true,
                    imAbstractVariable.getDisplayName(), StructUtils.getInterfaceTypeString(imAbstractVariable.getDatatype()),
                    InterfaceCategory.NON_INTERFACE_CONNECTION_POINT, imAbstractVariable.getInterfaceName());
            if (extension != null) {
                valid.setExtendsFrom(extension);
            }
            return;
        }

    }

    @Override
    public Safetytype getSafetyFromType(AbstractBlock block) {
        // Throws ClassCastException if the block's type is not an IEC1131BlockType.
        return ((IEC1131BlockType) block.getType()).getSafetyType();
    }

    @Override
    public IFormatter getFormatter(AbstractBlock block, String parameterKey) {
        // These block types have no formatter; every parameter key yields null.
        return null;
    }

    public List<String> getNestedPousList(String name) {
        // Returns a new list that callers may change; an unknown name gives an empty list, and a
        // null name throws NullPointerException.
        List<String> nestedPous = new ArrayList<String>();
        List<String> list = nestedPouMap.get(name.toLowerCase());
        if (list != null) {
            nestedPous.addAll(list);
        }
        return nestedPous;
    }

}
