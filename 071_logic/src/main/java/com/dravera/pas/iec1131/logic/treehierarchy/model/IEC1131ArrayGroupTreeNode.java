package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

/**
 * A {@link PlatformInstanceTreeNode} with the label like {[lowerRange..upperRange] name}
 * 
 */
public class IEC1131ArrayGroupTreeNode extends IEC1131InstanceTreeNode
{
	private String _name;
	private int _lowerRange;
	private int _upperRange;
	
	public IEC1131ArrayGroupTreeNode(IEC1131InstanceTreeNode instNode, String name, int lowerRange, int upperRange)
	{
		// Shares the inner node of the instance it groups, so type and AST lookups resolve against
		// that instance rather than the group.
		super(instNode.getNode());
		_name = name;
		_lowerRange = lowerRange;
		_upperRange = upperRange;
	}
	
	@Override
	public String getLabel()
	{
		// Ranges with an upper bound of 10000 or more get a short label that ends in
		// ResourceMessages.LastUpperArrayRange and omits the name, e.g. "[10000" followed by that
		// text.
		if (_upperRange < 10000)
		{
			return "[" + getLowerRange() + ".." + getUpperRange() + "] : " + _name; //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
		{
			return "[" + getLowerRange() + ResourceMessages.LastUpperArrayRange + "]";  //$NON-NLS-1$
		}
	}

	/**
	 * @return the lower Range
	 */
	public int getLowerRange()
	{
		return _lowerRange;
	}
	
	/**
	 * @return the upper range
	 */
	public int getUpperRange()
	{
		return _upperRange;
	}

	@Override
	public Image getImage()
	{
		String imageName = "images.pbaseobject.gif"; //$NON-NLS-1$
		return Activator.getDefault().getImageRegistry().get(imageName);
	}
	
	@Override
	public String getName()
	{
		// Unlike the label, the name always shows both bounds, e.g. "[0..99]", whatever the size
		// of the range.
		return "[" + getLowerRange() + ".." + getUpperRange() + "]";  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Group nodes have no link of their own.
	 */
	@Override
	public Link getLink()
	{
		// A child under a group therefore builds its link from the group's parent, not from this
		// node.
		return  null;
	}

}
