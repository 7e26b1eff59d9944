package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Aligns instance template objects according to their size. The size of an element,
 * limited to the maximal alignment, is taken as its alignment; structured objects are
 * aligned at the size of their largest element (also limited to the maximal alignment).
 */
public class InstanceTemplateAlignmentVisitor extends ALnsInstanceTemplateVisitor {
    private boolean inGlobals = false;      // flag that is set to true if we are
                                            // within the GLOBAL_VARIABLES template.
                                            // Objects in globals are instantiated
                                            // instead of being treated as pointers.
    private boolean inIoTemplate = false;   // flag that is set to true if we're within
                                            // an IO template. Objects in this template
                                            // are instantiated instead of being treated as pointers.
    private long offset = 0; 
    private long maxElementSize = 0;
    /**
     * Used to clamp every alignment; the round-up mask in alignOffset expects a power of two.
     */
    private long maxAlignment = 4;          // default maximal alignment is 4 bytes
    private final LinkedList<Long> offsetStack = new LinkedList<Long>();
    private final LinkedList<Long> sizeStack = new LinkedList<Long>();
    private final IBackendInstanceTemplateList<IInstanceTemplate> templateList;
    /**
     * Keyed by template name, so two templates with the same name are laid out once only.
     */
    private final HashSet<String> visitedTemplates = new HashSet<String>();     // track done layouts to avoid multiple layout calculations

    
    /**
     * Creates a new instance of the {@link InstanceTemplateAlignmentVisitor}.
     * 
     * @param templateList the list of templates to calculate the offset.
     */
    public InstanceTemplateAlignmentVisitor(IBackendInstanceTemplateList<IInstanceTemplate> templateList) {
        this(4, templateList);
    }
    
    /**
     * Creates a new instance of the {@link InstanceTemplateAlignmentVisitor}.
     * Use this constructor if you need the maximal alignment restricted to.
     * 
     * @param maxAlignment the maximal alignment to be used for all elements.
     * @param templateList the list of templates to calculate the offset.
     */
    public InstanceTemplateAlignmentVisitor(long maxAlignment, IBackendInstanceTemplateList<IInstanceTemplate> templateList) {
        this.maxAlignment = maxAlignment;
        this.templateList = templateList;
    }


    @Override
    public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(IInstanceTemplateList<T> list) {
        // Reset current-state-variables of the visitor
        this.resetState();
        
        return VisitorStateEnum.WORKING;
    }
    

    @Override
    public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate template) {

        // A template already laid out keeps its size; its children are not visited again and its
        // end callback does nothing.
        if (visitedTemplates.contains(template.getName())) {
            return VisitorStateEnum.NO_TRAVERSAL;   // already done
        }
        
        IBackendInstanceTemplate template1 = toBackendTemplate(template);
        if (template1 == null) return VisitorStateEnum.COMPLETE;            // Unobvious error!

        if (template1.getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {
            inGlobals = true;
        } else {
            if (template1.isConsumptionTemplate() || template1.isProductionTemplate()) {
				inIoTemplate = true;
			}
        }
        
        // * Save offset and maximal element size
        offsetStack.push(Long.valueOf(offset));
        sizeStack.push(Long.valueOf(maxElementSize));
        offset = 0;
        maxElementSize = 0;

        // Enums must not be visited any further!!!
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        // An enum template is laid out as its first object only. If that object fails, COMPLETE is
        // returned; otherwise the children are skipped.
        if (template.getTypeEnum() == ETypeData.ENUM) {
            List<IInstanceObject> objList = template1.getInstanceObjects();
            if (objList.size() > 0) {
                vse = actOnBaseObjectBegin(objList.get(0));
            }
            if (vse == VisitorStateEnum.WORKING) {
                vse = VisitorStateEnum.NO_TRAVERSAL;
            }
        }
        return vse;
    }
  
    
    @Override
    public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        
        String name = template.getName();
        if (!visitedTemplates.contains(name)) {
            IBackendInstanceTemplate template1 = toBackendTemplate(template);
            if (template1 == null) {
                vse = VisitorStateEnum.COMPLETE;       // Unobvious error!
            } else {
                // Assign properties determined during traversal
                long size = alignOffset(maxElementSize, offset);
                template1.setSize(size);
                template1.setSizeOfLargestElement(maxElementSize);
                
                // * Restore offset and maxSize saved on diving into the leave - place the
                //   data type of the maximum element in maxSize.
                if (template1.getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {
                    inGlobals = false;
                }
                if (template1.isConsumptionTemplate() || template1.isProductionTemplate()) {
					inIoTemplate = false;
				}
                // Offset and largest element size of the enclosing template are restored here;
                // pushes in the begin callback and pops here must stay paired.
                offset = offsetStack.pop();
                maxElementSize = sizeStack.pop();
        
                // Propagates the largest element outward so the enclosing template aligns at least
                // as strictly as this nested one.
                long elementSize = template1.getSizeOfLargestElement();
                if (elementSize > maxElementSize) {
                    maxElementSize = elementSize;
                }
                
                vse = VisitorStateEnum.WORKING;
            }

            // Marked as done even when the cast failed, so a template is never laid out twice; a
            // later visit returns NO_TRAVERSAL from the begin callback.
            visitedTemplates.add(name);     // This template is done
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject object) {
        IBackendInstanceObject object1 = toBackendObject(object);
        if (object1 == null) {
            return VisitorStateEnum.COMPLETE;                   // Unobvious error
        }
        
        layoutObject(object1);
                
        return VisitorStateEnum.WORKING;
    }


    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject object) {
        VisitorStateEnum vse;

        if (object.getTypeEnum() == ETypeData.FB_PTR || object.getTypeEnum() == ETypeData.FCT_PTR) {
            vse = VisitorStateEnum.NO_TRAVERSAL;
        } else {
            vse = VisitorStateEnum.WORKING;         // continue processing!
        }
        
        // * Input and output variables must not be traversed - it is a pointer to the TBI template
        if ((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) && object.getSymbolClass() != SymbolClassEnum.GLOBAL
                && object.getSymbolClass() != SymbolClassEnum.GLOBAL_POU && object.getSymbolClass() != SymbolClassEnum.GLOBAL_RES && !inIoTemplate) {
            vse = VisitorStateEnum.NO_TRAVERSAL;
        }        
        
        return vse;
    }
    
    
    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject object) {
        VisitorStateEnum vse;
        IBackendInstanceObject object1 = toBackendObject(object);
        
        if (object1 == null) {
            vse = VisitorStateEnum.COMPLETE;
        } else{
            // This has to mirror the begin callback's test exactly; otherwise a skipped object
            // would take its size from a template that was never entered.
            if (object1.getTypeEnum() == ETypeData.FB_PTR || object1.getTypeEnum() == ETypeData.FCT_PTR
                    || ((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)
                            && object.getSymbolClass() != SymbolClassEnum.GLOBAL && object.getSymbolClass() != SymbolClassEnum.GLOBAL_POU
                            && object.getSymbolClass() != SymbolClassEnum.GLOBAL_RES && !inIoTemplate)) {
                        // The object was not traversed, so it is laid out as a single element
                layoutObject(object1);
                vse = VisitorStateEnum.WORKING;
            } else {
                // * Try to get template that describes the object in order to get its size
                IInstanceTemplate template = templateList.getInstanceTemplateByName(object1.getReferenceName());
                
                IBackendInstanceTemplate template1 = toBackendTemplate(template);
                if (template1 == null) {
                    vse = VisitorStateEnum.COMPLETE;
                } else {
                    // calculate number of elements in the array
                    long count = 1;
                    // The element count is the product of (upper - lower + 1) over all dimensions.
                    // Example: [0..3, 1..2] gives 4 * 2 = 8.
                    IRange[] ranges = object1.getCount();
                    if (ranges != null) {
                        for (IRange range : ranges) {
                            count = count * (range.upper() - range.lower() + 1);
                        }
                    }
                    
                    long size = template1.getSize();
                    long sizeOfLargestElement = template1.getSizeOfLargestElement();

                    // Outside globals and IO templates, global and IO objects are not instantiated
                    // and take 8 bytes as a pointer.
                    if (!inIoTemplate && !inGlobals) {
                        if (object1.isGlobalSymbol() || object1.isIoObject()) {
                            size = 8;                   // pointer to the object
                            sizeOfLargestElement = 8;   // align at 8
                        }
                    }
                    // IN_OUT overrides the pointer rule above, because it is checked afterwards.
                    if (object.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                        // Variable in/out is a pointer automatically.
                        size = ETypeData.VAR_IN_OUT_PTR.getSize();
                        sizeOfLargestElement = ETypeData.VAR_IN_OUT_PTR.getSize();
                    }
                    
                    // * Align object
                    offset = alignOffset(sizeOfLargestElement, offset);
                                    
                    
                    // * Set objects size (might be smaller than the biggest element of the actual template)
                    // * and objects offset
                    object1.setSize(size);
                    object1.setOffset(offset);

                    // * Shift to next free spot in the frame (the objects size is multiplied by the count of elements)
                    offset += object1.getSize() * count;
                    
                    // * Is the size of the largest element bigger?
                    if (sizeOfLargestElement > maxElementSize) {
                        maxElementSize = sizeOfLargestElement;
                    }
                    vse = VisitorStateEnum.WORKING;
                }
            }
        }
        
        return vse;
    }
    
    private IBackendInstanceTemplate toBackendTemplate(IInstanceTemplate template) {
        IBackendInstanceTemplate template1 = null;
        try {
            template1 = InstanceDataConverter.castInstanceTemplate(template);
        } catch (InternalCompilerBackendException e) {
            this.addError(e);
        }
        return template1;
    }
    private IBackendInstanceObject toBackendObject(IInstanceObject object) {
        IBackendInstanceObject object1 = null;
        try {
            object1 = InstanceDataConverter.castInstanceObject(object);
        } catch (InternalCompilerBackendException e) {
            this.addError(e);
        }
        return object1;
    }
    
    
    private long alignOffset(long alignValue, long offsetValue) {
        // Clamp to the configured maximum, so an 8-byte element is placed on a 4-byte boundary
        // when the maximum is 4.
        if (alignValue > maxAlignment) {
            alignValue = maxAlignment;
        }
        
        long offsetRes;
        // An alignment of 0 or 1 leaves the offset unchanged, so zero-sized or byte-sized elements
        // add no padding.
        if (alignValue <= 1) {
            offsetRes = offsetValue;
        } else {
            // round up to the next multiple of alignValue
            offsetRes = (offsetValue + alignValue - 1) & -alignValue;
        }
        return offsetRes;
    }

    
    
    private void layoutObject(IBackendInstanceObject object) {
        // calculate size of the object
        long size;
        if (object.getTypeEnum() == ETypeData.PACKED_ARRAY) {
            // The reference name must match an ETypeData constant in upper case, or valueOf throws
            // IllegalArgumentException.
            size = ETypeData.valueOf(object.getReferenceName().toUpperCase()).getSize();
        } else {
            size = object.getTypeEnum().getSize();
        }
        long count = 1;                                     // count of array elements
        IRange[] ranges = object.getCount();
        if (ranges != null) {
            for (IRange range : ranges) {
                count = count * (range.upper() - range.lower() + 1);
            }
        }
        if (!inIoTemplate && !inGlobals) {
            // Here the element size is also the alignment, so a pointer is aligned at 8, clamped
            // by maxAlignment.
            if (object.isGlobalSymbol() || object.isIoObject()) {
                size = 8;                           // We treat the object as a pointer 
                                                    // because it is not instantiated
            }
        }
        
        if (object.getSymbolClass() == SymbolClassEnum.IN_OUT) {
            // Variable in/out is a pointer automatically.
            size = ETypeData.VAR_IN_OUT_PTR.getSize();
        }
        
        // * Align object
        offset = alignOffset(size, offset);
        
        
        object.setOffset(offset);
        object.setSize(size);
        
        
        // * Shift to next free spot in the frame (the objects size is multiplied by the 
        // count of elements)
        offset += size * count;

        // * Save data type of biggest element ...
        if (maxElementSize < size) {
            maxElementSize = size;
        }
    }


    /**
     * Resets all state information of current walking action
     */
    private void resetState() {
        offsetStack.clear();
        sizeStack.clear();
        offset = 0;
        maxElementSize = 0;
        
        inGlobals = false;
        inIoTemplate = false;

        this.clearErrors();

    }
    
}
