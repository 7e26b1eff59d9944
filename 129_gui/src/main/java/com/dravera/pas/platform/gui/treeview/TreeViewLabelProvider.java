package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The TreeViewLabelProvider class is used to manipulate the presentation of the
 * data in the tree
 */
public class TreeViewLabelProvider extends LabelProvider
{

	/**
	 * Returns the image
	 */
	@Override
	public Image getImage( Object obj )
	{
		if ( obj instanceof IPlatformInstanceTreeNode )
		{
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) obj;
			return node.getImage();
		}
		else
		{
			return null; // no image available
		}
	}

	/**
	 * Returns the label
	 */
	@Override
	public String getText( Object node )
	{
		// A null element yields "" rather than null, so the viewer always gets a string.
		String text = "";

		if ( node instanceof IPlatformInstanceTreeNode )
		{
			// The node label is returned as it is, which may be null.
			text = ((IPlatformInstanceTreeNode) node).getLabel();
		}
		else if ( node != null )
		{
			text = node.toString();
		}

		return text;
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#dispose()
	 */
	@Override
	public void dispose()
	{
	}

	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,java.lang.String)
	 */
	public boolean isLabelProperty( Object element, String property )
	{
		// Returning false means no property change ever triggers a label update.
		return false;
	}

}
