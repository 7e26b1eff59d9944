package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.swt.widgets.Display;

/**
 * This diff node is responsible for comparing the mappings.
 */
public class MappingsCompareDiffNode extends DiffNode
{

	/**
	 * Instantiates a new mapping compare diff node.
	 *
	 * @param left the left item
	 * @param right the right item
	 */
	public MappingsCompareDiffNode(MappingsCompareItem left, MappingsCompareItem right)
	{
		super(left, right);
	}

	@Override
	public MappingsCompareItem getLeft()
	{
		return (MappingsCompareItem) super.getLeft();
	}
	
	@Override
	public MappingsCompareItem getRight()
	{
		return (MappingsCompareItem) super.getRight();
	}
	
	/**
	 * Fires change in UI thread.
	 */
	@Override
	public void fireChange()
	{
	    // A null current display means the caller is off the UI thread. The listeners are then
	    // notified asynchronously on the default display, so the change is delivered later rather
	    // than before this method returns.
	    if (Display.getCurrent() == null)
        {
            Display.getDefault().asyncExec(new Runnable() 
            {
                @Override
                public void run()
                {
                	MappingsCompareDiffNode.super.fireChange();
                }
            });
        }
        else
        {
        	super.fireChange();
        }
	}
}
