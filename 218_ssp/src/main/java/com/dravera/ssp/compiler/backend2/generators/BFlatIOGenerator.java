/*
 * Rewrites each instance template in a list so nested arrays and structs become a flat sequence of
 * leaf objects, each with a dotted path name and an absolute byte offset. flatten walks the
 * templates, copies each into a fresh output template, and hands non-UDP templates to the
 * recursive flattenObjects. flattenObjects descends through referenced templates looked up in the
 * aligned data's default templates. The recursion shares state through fields: the two path-name
 * stacks, the flag marking an expanded array element, and the edge, storage and symbol classes
 * plus instance path that are stamped onto leaves. Each pushed name is popped, or its list
 * restored, after the recursive call returns, so the stacks mirror the current nesting.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BFlatIOGenerator {

    /**
     * Output template for the template being processed; flattenObjects appends leaves to it and
     * flatten passes it to updateTemplate.
     */
    private BackendInstanceTemplate currentTemplate;

    private final IMscAlignedData alignedData;
    /**
     * Stack of full name segments (element names and index suffixes) for the current nesting
     * depth, joined with dots to name each leaf; shortPathNames runs in parallel but takes the
     * short element name where a storage class is defined.
     */
    private LinkedList<String> pathNames = new LinkedList<>();
    private LinkedList<String> shortPathNames = new LinkedList<>();
    /**
     * Offset added to every object of the template being processed.
     */
    private long baseOffset = 0;


    /**
     * Classes and instance path taken from the most recent array or struct whose storage class is
     * not UNDEFINED; copied onto each leaf that has a non-empty path.
     */
    private EdgeClassEnum edgeClass;
    private StorageClassEnum storageClass;
    private SymbolClassEnum symbolClass;
    private String instancePath;
    /**
     * Set just before a counted object is re-entered for one of its elements, so that call skips
     * index expansion; the struct/array and leaf branches clear it.
     */
    private boolean inIndexedElement = false;

    private final LinkedList<String> pendingNames = new LinkedList<>();

    public BFlatIOGenerator(IMscAlignedData alignedData) {

        this.alignedData = alignedData;
    }

    public void flatten(IBackendInstanceTemplateList<IInstanceTemplate> templates) {
        for (IInstanceTemplate template : templates.getElements()) {

            // A copy with cleared elements is filled instead of the input, so the input's object
            // list stays intact while it is read.
            currentTemplate= new BackendInstanceTemplate((BackendInstanceTemplate) template);
            currentTemplate.clearElements();


            // UDP consumption and production templates are not expanded: their objects are shifted
            // by baseOffset and added as they are, and setOffset is applied to the input objects
            // themselves.
            if(template.getInstanceTemplateType() == EInstanceTemplateType.UDP_CONSUMPTION
                    || template.getInstanceTemplateType() == EInstanceTemplateType.UDP_PRODUCTION){
                List<IInstanceObject> instanceObjects = template.getInstanceObjects();
                for (IInstanceObject instanceObject : instanceObjects) {
                    IBackendInstanceObject backendInstanceObject = (IBackendInstanceObject) instanceObject;
                    backendInstanceObject.setOffset(baseOffset + backendInstanceObject.getOffset());
                    currentTemplate.add(instanceObject);
                }
            }else {
                flattenObjects(template, baseOffset);
            }

            this.baseOffset += currentTemplate.getSize();

            templates.updateTemplate(currentTemplate);

            // Clears pendingNames and zeroes baseOffset, so the next template is again processed
            // from offset 0.
            resetState();
        }
    }

    private void flattenObjects(IInstanceTemplate template, long parentOffset) {
        flattenObjects(template, template.getInstanceObjects(), parentOffset);
    }

    /**
     * Handles three cases per object: a counted object not yet being expanded is repeated once per
     * index combination, an array or struct descends into its referenced template, and anything
     * else is emitted as a leaf.
     */
    private void flattenObjects(IInstanceTemplate template, List<IInstanceObject> instanceObjects, long parentOffset) {

        for (IInstanceObject instanceObject : instanceObjects) {
            if (instanceObject.getCount() != null && instanceObject.getCount().length != 0 && ! this.inIndexedElement) {
                long [] lengthLower = new long[instanceObject.getCount().length];
                long [] lengthUpper = new long[instanceObject.getCount().length];
                // Total element count is the product of each dimension's inclusive length; for
                // ranges 0..1 and 0..2 it is 2 * 3 = 6, and a dimension of length zero yields no
                // elements.
                long overallLength = 1;

                // initialize index
                int i = 0;
                for (IRange rng : instanceObject.getCount()) {
                    overallLength *= ( rng.upper() - rng.lower() + 1);
                    lengthLower[i] = rng.lower();
                    lengthUpper[i] = rng.upper();
                    i++;
                }

                // Current index tuple, starting at every lower bound; cloned so lengthLower stays
                // intact for wrap-around resets.
                long [] indexes = lengthLower.clone();



                // Used as the stride between elements: element j is placed j * dataSize bytes
                // after parentOffset.
                long dataSize = ((IBackendInstanceObject) instanceObject).getSize();

                for(long j = 0; j < overallLength; j++) {

                    // Snapshots of the path stacks, restored after the element is processed so the
                    // index suffix pushed below is dropped again.
                    LinkedList<String> pathNames_ = new LinkedList<>();
                    LinkedList<String> shortPathNames_ = new LinkedList<>();

                    pathNames_.addAll(pathNames);
                    shortPathNames_.addAll(shortPathNames);


                    // The suffix joins each dimension's current index with dots, so indexes [1, 2]
                    // give "1.2".
                    StringBuilder suffixBuilder = new StringBuilder();

                    for (long index : indexes) {
                        if(suffixBuilder.length() != 0){
                            suffixBuilder.append(".");
                        }
                        suffixBuilder.append(index);
                    }

                    pathNames.addLast(suffixBuilder.toString());
                    shortPathNames.addLast(suffixBuilder.toString());

                    // Odometer step taken after the suffix is recorded: the last dimension
                    // advances first and carries into the one before when it passes its upper
                    // bound. With ranges 0..1 and 0..2, [0, 2] becomes [1, 0], and after the final
                    // tuple [1, 2] it wraps to [0, 0], which is not used.
                    boolean wrapAround = true;
                    for(int k =  indexes.length -1; k >= 0; k--){

                        if(wrapAround){
                            indexes[k]++;
                        }

                        if(indexes[k] > lengthUpper[k]){
                            wrapAround  = true;
                            indexes[k] = lengthLower[k];
                        }else {
                            wrapAround = false;
                        }

                    }


                    // Marks the re-entry below so the same object takes the struct/array or leaf
                    // branch instead of expanding again.
                    this.inIndexedElement = true;

                    flattenObjects(template, Collections.singletonList(instanceObject), parentOffset + ( j * dataSize));

                    pathNames = pathNames_;
                    shortPathNames = shortPathNames_;

                }

            }else if(instanceObject.getTypeEnum() == ETypeData.ARRAY || instanceObject.getTypeEnum() == ETypeData.STRUCT) {
                int addedElements = 0;
                // An object with a defined storage class sets the classes and instance path for
                // the leaves beneath it. These values are not restored on return, so they stay in
                // effect for later leaves until another such object replaces them.
                if(instanceObject.getStorageClass() != StorageClassEnum.UNDEFINED) {
                    this.edgeClass = instanceObject.getEdgeClass();
                    this.storageClass = instanceObject.getStorageClass();
                    this.symbolClass = instanceObject.getSymbolClass();
                    this.instancePath = instanceObject.getInstancePath();

                    pathNames.addLast(instanceObject.getPureElementName());
                    shortPathNames.addLast(instanceObject.getShortElementName());
                    addedElements++;
                }else {

                    // Without a storage class, an array adds its pure name unless both it and the
                    // template are arrays. A struct adds its element name only when it is not an
                    // indexed element, where the index suffix already names it.
                    if(!(template.getTypeEnum() == ETypeData.ARRAY && instanceObject.getTypeEnum() == ETypeData.ARRAY)
                            && instanceObject.getTypeEnum() != ETypeData.STRUCT) {
                        pathNames.addLast(instanceObject.getPureElementName());
                        shortPathNames.addLast(instanceObject.getPureElementName());
                        addedElements++;
                    }
                    if(instanceObject.getTypeEnum() == ETypeData.STRUCT && !this.inIndexedElement) {
                        pathNames.addLast(instanceObject.getElementName());
                        shortPathNames.addLast(instanceObject.getElementName());
                        addedElements++;
                    }
                }


                this.inIndexedElement = false;

                // Children come from the default template named by the object's reference name and
                // are offset by this object's own offset plus parentOffset.
                IInstanceTemplate referenceTemplate = alignedData.getDefaultTemplates()
                        .getInstanceTemplateByName(instanceObject.getReferenceName());
                flattenObjects(referenceTemplate,
                        ((IBackendInstanceObject) instanceObject).getOffset() + parentOffset);

                // Pops exactly the segments pushed above, so the stacks return to their state
                // before this object.
                while (addedElements > 0) {
                    pathNames.removeLast();
                    shortPathNames.removeLast();
                    addedElements--;
                }



            } else {
                // Leaf: a copy is added to the output, and the input object is left unchanged.
                this.inIndexedElement = false;
                BackendInstanceObject flatInstanceObject = new BackendInstanceObject(instanceObject);

                // With both path lists empty, the copy keeps its own name, offset and classes, and
                // parentOffset is not applied.
                if (!pathNames.isEmpty() || !shortPathNames.isEmpty()) {

                    flatInstanceObject.setEdgeClass(this.edgeClass);
                    flatInstanceObject.setStorageClass(this.storageClass);
                    flatInstanceObject.setSymbolClass(this.symbolClass);
                    flatInstanceObject.setInstancePath(this.instancePath);

                    boolean isEnum = false;
                    // The leaf's pure name is appended unless it equals its type name, ignoring
                    // case, or the type is ENUM; isEnum records the push so it is popped after
                    // naming.
                    if(!flatInstanceObject.getTypeEnum().getTypeName().equalsIgnoreCase(flatInstanceObject.getPureElementName())
                            && flatInstanceObject.getTypeEnum() != ETypeData.ENUM) {
                        pathNames.addLast(instanceObject.getPureElementName());
                        shortPathNames.addLast(instanceObject.getPureElementName());
                        isEnum = true;
                    }

                    // Path [a, 1] plus leaf name b yields "a.1.b", and the offset becomes
                    // parentOffset plus the leaf's own offset.
                    flatInstanceObject.setElementName(joinPath(pathNames));
                    flatInstanceObject.setShortElementName(joinPath(shortPathNames));
                    flatInstanceObject.setOffset(parentOffset + flatInstanceObject.getOffset());

                    if(isEnum) {
                        pathNames.removeLast();
                        shortPathNames.removeLast();
                    }
                }

                // Ranges are cleared because the emitted leaf stands for a single element.
                flatInstanceObject.clearRanges();
                currentTemplate.add(flatInstanceObject);

            }
        }

    }

    /**
     * Joins segments with dots; an empty list yields an empty string.
     */
    private String joinPath(LinkedList<String> pathNames) {
        StringBuilder sb = new StringBuilder();

        for (String part : pathNames) {
            if (sb.length() != 0) {
                sb.append(".");
            }
            sb.append(part);
        }

        return sb.toString();
    }

    private void resetState(){
        this.pendingNames.clear();
        this.baseOffset = 0;
    }

}
