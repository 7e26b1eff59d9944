package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.EAlignment;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.List;

/**
 * Generates a mapping of the element in memory.
 * <p>
 * The alignment is aligned on a specified byte offset. The function for calculation the place of the element is <code>offset % sizeof(element)
 * == 0</code>. An element mapping is only done on elements of the type enum, primitive, array (only with fixed length), or user defined
 * structs. The absolute size of a user defined structure is according to the largest element of the structure aligned to the offset.
 * <p>
 * The generator calculates the relative offset depending on the specified sizes of the elements. The offset of before aligned elements will
 * be added to the following element. The offset to the end of the previous element is calculated according to the size of the element plus
 * the offset of the previous element. If an element size requires a specified alignment the new offset will be aligned so it is correct
 * mapped in memory. 
 * 
 */
public class AlignmentGenerator {

    /**
     * Running byte offset across all members; a generator instance is meant for one template,
     * since align does not reset it.
     */
    long                currentOffset    = 0;
    ETypeData           templateType     = ETypeData.UNDEFINED;
    AlignmentData       alignmentData    = null;
    IAlignmentCallback  callback         = null;
    /**
     * Upper bound on padding: an element is aligned to the smaller of this value and its own size.
     */
    int                 alignment        = EAlignment.FOUR_BYTE_ALIGN.getAlign();

    /**
     * Creates a new instance of the alignment generator.
     * <p>
     * @param callback Specifies the callback to obtain the information of the sub items.
     * @param alignment Specifies the alignment which has to be used for generating the data.
     */
    public AlignmentGenerator(IAlignmentCallback callback, int alignment) {
        this.callback = callback;
        this.alignment = alignment;
    }

    /**
     * To align the elements in memory the alignment controller gets the template and its elements.
     * <p>
     * According to the order in the template and the expected element types in memory the alignment data is generated.
     * <p>
     * @param template Specifies the template model which has to be aligned and mapped to the memory model of the according language.
     * @return Returns the template mapping to memory or null if no template is given.
     */
    public AlignmentData align(IInstanceTemplate template) {
        long elementSize = 0;
        ETypeData typeEnum = null;
        ElementAlignment element = null;

        if (template == null) {
            return null;
        }

        templateType = template.getTypeEnum();
        alignmentData = new AlignmentData(template); // initialize new alignment

        List<? extends IInstanceObject> instanceObjects = template.getInstanceObjects();
        for (IInstanceObject instanceObject : instanceObjects) { // scan every object of the template description

            typeEnum = instanceObject.getTypeEnum();

            // IO locations are referenced by pointer unless the template produces or consumes them
            if (((instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION))
                    && !((BackendInstanceTemplate) template).isProductionTemplate() && !((BackendInstanceTemplate) template).isConsumptionTemplate()) {
                typeEnum = ETypeData.PTR;
            } else if (instanceObject.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                typeEnum = ETypeData.VAR_IN_OUT_PTR;
            }

            // Checked after the IO test so an external symbol is always stored as an external
            // pointer, whatever its location.
            if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                typeEnum = ETypeData.EXTERNAL_PTR;
            }

            element = new ElementAlignment();
            alignmentData.addElement(element);

            // set the name of the current element
            element.setName(instanceObject.getElementName());

            elementSize = 0; // set default element size (for unknown types)
            switch (typeEnum) {
                case ENUM: {
                    elementSize = typeEnum.getSize();
                    element.setSize(elementSize);
                    break;
                }

                case PACKED_ARRAY: // calculate the size of the primitive type stored in the array
                    // The reference name must match an ETypeData constant in any case, otherwise
                    // valueOf throws IllegalArgumentException.
                    ETypeData underlyingType = ETypeData.valueOf(instanceObject.getReferenceName().toUpperCase()); // underlying type of the packed array of bytes

                    element.setNumberOfElements(instanceObject.getNumberOfElements()); 

                    elementSize = underlyingType.getSize();
                    element.setSize(elementSize);
                    break;
                case STRUCT: // (user defined datatypes aligned with the size of the biggest element)
                case REDEFINED:
                case DIAG_ITEM:
                case ARRAY:
                case SUBRANGE: {
                    String referenceName = instanceObject.getReferenceName();  

                    AlignmentData structAlignment = callback.calculateNestedTemplate(referenceName);
                    if (structAlignment != null) {
                        // The nested template's largest element sets the alignment, while its full
                        // size is what the member occupies.
                        elementSize = (structAlignment.getLargestElement());
                        element.setSize(structAlignment.getTemplateSize()); 
                    } 
                    break;
                }

                case PTR:
                    // A pointer always takes 8 bytes here, independent of its type's own size.
                    elementSize = (8);
                    element.setSize(elementSize);
                    break;

                default:
                    elementSize = typeEnum.getSize();
                    element.setSize(elementSize);
                    break;
            }

            // If elementSize is zero (unresolved nested template) the modulo in alignOffset
            // divides by zero and throws ArithmeticException.
            currentOffset = alignOffset(currentOffset, elementSize); // align the current offset according to the element size

            element.setOffset(currentOffset); 

            // A packed array takes the space of all its elements.
            currentOffset += element.getCombinedSize(); // next offset update

            alignmentData.setLargestElement(Math.max(alignmentData.getLargestElement(), elementSize));

            // An enum template keeps just its first member, so its size is that one member.
            if(alignmentData.getTemplateType() == ETypeData.ENUM) { 
                break;
            }
        }

        // calculate the template size
        long numberOfTemplate = 1;
        // For an array template the size of one element layout is multiplied by the element count
        // of the first object's ranges; an empty range list leaves the count at 1.
        if(template.getTypeEnum() == ETypeData.ARRAY) {  
            IInstanceObject first = instanceObjects.get(0);

            IRange[] count = first.getCount();
            if(count.length > 0) {
                numberOfTemplate = ArrayIndexHandler.getElements(count);
            }
        }

        calculateTemplateSize(alignmentData, numberOfTemplate);
        return alignmentData;
    }

    /**
     * Calculate the size of the full template
     * <p>
     * Depending on the whole size of the template the align data object will be updated. In case the templateData element is of the type
     * struct, pou or undefined then the size of the template will be aligned according to the largest element.
     * <p>
     * @param templateData
     * @param numberOfTemplate  
     */
    private void calculateTemplateSize(AlignmentData templateData, long numberOfTemplate) {

        long offset = 0;
        int numberOfElements = templateData.getNumberOfElements();
        if(numberOfElements == 0) {
            return;
        }

        ElementAlignment lastMember = templateData.getElement(numberOfElements - 1);

        offset = lastMember.getOffset(); // get the relative offset for the last member
        offset += lastMember.getCombinedSize();

        if( (templateData.getTemplateType() == ETypeData.STRUCT) || (templateData.getTemplateType() == ETypeData.POU) || (templateData.getTemplateType() == ETypeData.UNDEFINED)) {
            // Trailing padding so that arrays of this struct keep every member aligned, e.g.
            // members 4 and 1 give 5, padded to 8.
            offset = alignOffset(offset, templateData.getLargestElement());
        }

        templateData.setTemplateSize(offset * numberOfTemplate); // cumulated template size
    }

    /**
     * Align the current offset to the specified element size.
     * <p>
     * @param offset Specifies the offset which has to be aligned.
     * @param elementSize Specifies the size of the element.
     * @return Returns the new offset in memory.
     */
    private long alignOffset(long offset, long elementSize) {
        // Example with 4-byte alignment: offset 5 and an 8-byte element give align 4 and padding
        // 1, so the result is 8.
        long expectedAlign = java.lang.Math.min(alignment, elementSize);
        long currentPadding = offset % expectedAlign;
        
        if (currentPadding != 0) {
            offset += expectedAlign - currentPadding;
        }
        return offset;
    }
}
