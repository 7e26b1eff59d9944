/*
 * Lays out initializer templates in memory as a visitor. Each base or pointer object gets an
 * offset aligned to its size, capped at maxAlignment, and each template gets a total size padded
 * to its largest element. Entering a template saves the running offset and largest-element size on
 * two parallel stacks and restarts from zero. Leaving it writes the size, restores the enclosing
 * state and merges the child's largest element into it. Structure members are placed using the
 * size stored on the template they name, and conversion failures are recorded with addError and
 * answered with COMPLETE.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.LinkedList;

/**
 * This visitor calculates the size of nested initializer templates and their offset to the parent and offset of their members to their
 * container.
 */
public class InitializerTemplateAlignmentVisitor extends ALnsInstanceTemplateVisitor
{
    // Current position within the template being laid out
    private long currentOffset = 0L;
    /**
     * Largest alignment unit seen so far in the current template; the final size is padded to it
     * and it is stored as the template's largest element.
     */
    private long largestElementSize = 0L;
    /**
     * Upper bound on alignment: larger sizes align only to this value, so with 4 an 8-byte pointer
     * lands on a 4-byte boundary.
     */
    private long maxAlignment = 4;
    /**
     * Hold the enclosing templates' offset and largest element; both are pushed on template begin
     * and popped on template end, so they stay in step.
     */
    private final LinkedList<Long> offsetStack = new LinkedList<Long>();
	private final LinkedList<Long> sizeStack   = new LinkedList<Long>();
    /**
     * Resolves a structure member's reference name to the template whose computed size the member
     * takes.
     */
    private final IBackendInstanceTemplateList<IInitializerTemplate> templateList;


    
    public InitializerTemplateAlignmentVisitor(IBackendInstanceTemplateList<IInitializerTemplate> templateList)
    {
    	// Uses an alignment cap of 4 bytes.
    	this(4,templateList);
    }
    
    public InitializerTemplateAlignmentVisitor(long maxAlignment, IBackendInstanceTemplateList<IInitializerTemplate> templateList)
    {
    	this.maxAlignment          = maxAlignment;
        this.templateList 		   =templateList;
    }

    
    @Override
    public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(IInstanceTemplateList<T> template)
    { 
    	// Clears stacks, offsets and errors so one visitor can lay out several template lists in
    	// turn.
    	resetState();
    	return VisitorStateEnum.WORKING;
	}

    /**
     * Saves the layout state of the enclosing template and starts a fresh
     * layout for the given template.
     */
    @Override
    public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate instanceTemplate)
    {

    	IBackendInitializerTemplate itemplate=toBackendTemplate(instanceTemplate);
    	if(itemplate==null)
        {
        	return VisitorStateEnum.COMPLETE;
        }
    	
        // Save the parent's progress; a nested template starts at offset 0 because member offsets
        // are relative to their own container.
        offsetStack.push(currentOffset);
        sizeStack.push(largestElementSize);
        currentOffset         = 0L;
        largestElementSize    = 0L;

        return VisitorStateEnum.WORKING;
    }


    @Override
    public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate instanceTemplate)
    {
    	IBackendInitializerTemplate itemplate=toBackendTemplate(instanceTemplate);
    	if(itemplate==null)
        {
        	return VisitorStateEnum.COMPLETE;
        }
        
        // Pad the end to the largest element: an int (4) then a byte (1) leave currentOffset at 5,
        // which rounds to size 8.
        itemplate.setSize(alignOffset(largestElementSize, currentOffset));
        
        itemplate.setSizeOfLargestElement(largestElementSize);


        // The parent's offset is restored unchanged; a nested template takes space in its parent
        // only where a structure object referring to it is placed.
        this.currentOffset         = offsetStack.pop();
        this.largestElementSize    = sizeStack.pop();
        
        
        long size=itemplate.getSizeOfLargestElement();
        
        // Raise the parent's largest element to the child's, so the parent's end padding also
        // covers nested members.
        if(size>largestElementSize)
        {
        	largestElementSize=size;
        }

        return VisitorStateEnum.WORKING;
    }


    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject baseObject)
    {
    	IBackendInitializerObject bObj=toBackendObject(baseObject);
    	if(bObj==null)
        {
        	return VisitorStateEnum.COMPLETE;
        }

        placeObject(bObj);

        return VisitorStateEnum.WORKING;
    }


    /**
     * Function block and function pointer members answer NO_TRAVERSAL so their contents are not
     * visited; actOnStructureObjectEnd then places them as single scalars.
     */
    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject callObject)
    {
        // Skip FB entry:
        return ((callObject.getTypeEnum() == ETypeData.FB_PTR) || (callObject.getTypeEnum() == ETypeData.FCT_PTR)) ?
        		VisitorStateEnum.NO_TRAVERSAL : VisitorStateEnum.WORKING;
    }


    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject baseObject)
    {
    	
    	IBackendInitializerObject bObj=toBackendObject(baseObject);
    	if(bObj==null)
        {
        	return VisitorStateEnum.COMPLETE;
        }

        // FB and function pointers are placed like base objects:
        if((bObj.getTypeEnum() == ETypeData.FB_PTR) || (bObj.getTypeEnum() == ETypeData.FCT_PTR))
        {
            placeObject(bObj);

            return VisitorStateEnum.WORKING;
        }
        
        
        // Takes the size and largest element that actOnInitializerTemplateEnd stored on the
        // referenced template.
        IInitializerTemplate sub=templateList.getInstanceTemplateByName(bObj.getReferenceName());
        IBackendInitializerTemplate ibTemplate=toBackendTemplate(sub);
        
        if(ibTemplate==null)
        {
        	return VisitorStateEnum.COMPLETE;
        }

        // Place sub structure within it's container:
        
        long size=ibTemplate.getSize();
       

        long align=ibTemplate.getSizeOfLargestElement();
       
        // A pointer to the structure takes 8 bytes and aligns to 8, subject to the cap, whatever
        // the structure's own size.
        if(baseObject.getTypeEnum()== ETypeData.PTR)
        {
        	size=8L;
        	align=size;
        }
        
        currentOffset = alignOffset(align, currentOffset);
        bObj.setSize(size);
        bObj.setOffset(currentOffset);
        // Arrays reserve size times element count: 3 elements of 12 bytes placed at offset 4 move
        // currentOffset to 40.
        long elemCount = bObj.getRange().size();
        currentOffset += bObj.getSize() * elemCount;
        
        // Only the alignment unit, not the whole structure size, counts toward the container's
        // largest element.
        if(align>largestElementSize)
        {
        	largestElementSize=align;
        }

        return VisitorStateEnum.WORKING;
    }

    
    /**
     * Returns null after recording the conversion error; each caller turns that null into
     * COMPLETE.
     */
    private IBackendInitializerTemplate toBackendTemplate(IInitializerTemplate instanceTemplate)
    {
    	IBackendInitializerTemplate bInitializerTemplate =null;
    	try
    	{
    		bInitializerTemplate = InstanceDataConverter.castInitializerTemplate(instanceTemplate);
    	}
    	catch(InternalCompilerBackendException e)
    	{
    		addError(e);
    	}
        return bInitializerTemplate;
    }
    
    private IBackendInitializerObject toBackendObject(IInitializerObject object)
    {
    	IBackendInitializerObject bInitilizerObject =null;
    	try
    	{
    		bInitilizerObject = InstanceDataConverter.castInitializerObject(object);
    	}
    	catch(InternalCompilerBackendException e)
    	{
    		addError(e);
    	}
        return bInitilizerObject;
    }
    
    // Rounds currentOffset up to a multiple of objectSize, capped at maxAlignment
    private long alignOffset(long objectSize, long currentOffset)
    {
    	if(objectSize>maxAlignment)
    	{
    		objectSize= maxAlignment;
    	}
    	
    	
        // The mask -objectSize rounds up correctly only when the capped size is a power of two:
        // for 4 and offset 5, (5+3)&-4 gives 8, while sizes 0 and 1 leave the offset as it is.
        long aligned = (objectSize <= 1L) ? currentOffset : (currentOffset + objectSize - 1L) & -objectSize;

        return aligned;
    }

    private void placeObject(IBackendInitializerObject bObj)
    {
        // Example: a 4-byte type at offset 2 with a range of 2 elements gets offset 4 and moves
        // currentOffset to 12.
        long objSize = bObj.getTypeEnum().getSize();
        if(bObj.getTypeEnum()== ETypeData.PTR)
        {
        	objSize=8L;
        }

        // Align object correctly within initializer entry
        currentOffset = alignOffset(objSize, currentOffset);
        bObj.setOffset(currentOffset);
        bObj.setSize(objSize);
        long elemCount = bObj.getRange().size();
        currentOffset += objSize * elemCount;

        if(largestElementSize < objSize)
        {
        	largestElementSize = objSize;
        }
    }
    
    

    private void resetState() 
    {
    	offsetStack.clear();
    	sizeStack.clear();
    	currentOffset = 0L;
        largestElementSize = 0L;
        this.clearErrors();		
	}
}
