/*
 * Computes byte offsets and the total size for the objects of an initializer template and returns
 * them as AlignmentData. align walks the objects in order, sizes each one by its type, pads the
 * running offset with alignOffset and advances it by size times range count. Struct-like types are
 * resolved through the callback, which may align the nested template first. calculateTemplateSize
 * then takes the end of the last element as the template size.
 */
package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EAlignment;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.List;

public class InitializerAlignmentGenerator {

    /**
     * Running offset kept across calls to align, so each template needs a fresh generator, as
     * InitializerAlignmentController creates one per template.
     */
    long                currentOffset    = 0;
    ETypeData           templateType     = ETypeData.UNDEFINED;
    AlignmentData       alignmentData    = null;
    IAlignmentCallback  callback         = null;

    public InitializerAlignmentGenerator(IAlignmentCallback callback) {
        this.callback = callback;
    }

    /**
     * The object's range size becomes the element count, which getCombinedSize multiplies with the
     * element size.
     */
    private int getRangeSize(IInitializerObject initializerObject) {
        return (int) initializerObject.getRange().size();
    }

    public AlignmentData align(IInitializerTemplate template) {
        long elementSize = 0;
        ETypeData typeEnum = ETypeData.UNDEFINED;

        if (template == null) {
            return null;
        }

        templateType = template.getTypeEnum();
        alignmentData = new AlignmentData(template); // initialize new alignment

        List<? extends IInitializerObject> instanceObjects = template.getInitializerObjects();
        for (IInitializerObject curObject : instanceObjects) { 

            typeEnum = curObject.getTypeEnum();

            ElementAlignment element = new ElementAlignment();
            element.setNumberOfElements(getRangeSize(curObject));
            element.setName(curObject.getElementName());
            alignmentData.addElement(element);

            elementSize = 0; // set default element size (for unknown types)
            switch (typeEnum) {

                case ENUM: {
                    elementSize = typeEnum.getSize();
                    element.setSize(elementSize);
                    break;
                }

                // For nested types the alignment unit is the nested template's largest element,
                // while the stored size is its whole template size. If the callback returns null,
                // both stay 0, and alignOffset then adds no padding.
                case STRUCT: // (user defined datatypes aligned with the size of the biggest element)
                case REDEFINED:
                case DIAG_ITEM:
                case ARRAY:
                case SUBRANGE: {
                    String referenceName = curObject.getReferenceName();

                    AlignmentData structAlignment = callback.calculateNestedTemplate(referenceName);
                    if (structAlignment != null) {
                        elementSize = (structAlignment.getLargestElement());
                        element.setSize(structAlignment.getTemplateSize());
                    } 
                    break;
                }

                // A pointer is always sized as 8 bytes, but it is still aligned to at most four
                // bytes.
                case PTR:
                    elementSize = (8);
                    element.setSize(elementSize);
                    break;
                default:
                    elementSize = typeEnum.getSize(); 
                    element.setSize(elementSize);
                    break;
            }

            currentOffset = alignOffset(currentOffset, elementSize); // align the current offset according to the element size

            element.setOffset(currentOffset); 

            // In an ENUM template the offset never advances, so every element starts at offset 0.
            if((alignmentData.getTemplateType() != ETypeData.ENUM)) {
                currentOffset += element.getCombinedSize(); // all member
            }

            alignmentData.setLargestElement(Math.max(alignmentData.getLargestElement(), elementSize));
        }

        this.calculateTemplateSize(alignmentData);
        return alignmentData;
    }

    private void calculateTemplateSize(AlignmentData totalAlignment) {

        long offset = 0;
        int numberOfElements = totalAlignment.getNumberOfElements();
        if(numberOfElements == 0) {
            return;
        }

        ElementAlignment lastMember = totalAlignment.getElement(numberOfElements - 1);

        offset = lastMember.getOffset(); // get the relative offset for the last member
        offset += lastMember.getCombinedSize();

        // Pads the end to the largest element. Example: a 4-byte member at 0 and a 1-byte member
        // at 4 end at 5, which is padded to 8.
        if( (totalAlignment.getTemplateType() == ETypeData.STRUCT) || (totalAlignment.getTemplateType() == ETypeData.POU)) {
            offset = alignOffset(offset, totalAlignment.getLargestElement());
        }

        totalAlignment.setTemplateSize(offset); // cumulated template size
    }

    private long alignOffset(long offset, long elementSize) {
        // Alignment is capped at four bytes. Example: offset 5 with an 8-byte element gives align
        // 4 and padding 1, so the offset moves to 8. The check against 0 avoids a modulo by zero
        // for zero-sized elements.
        long expectedAlign = java.lang.Math.min(EAlignment.FOUR_BYTE_ALIGN.getAlign(), elementSize);
        long currentPadding = 0;

        if(expectedAlign > 0) {
            currentPadding = offset % expectedAlign;
        } 
        
        if (currentPadding != 0) {
            offset += expectedAlign - currentPadding; // align in step of four or less
        }
        return offset;
    }
}
