/*
 * Tree node that keeps a wrapped object together with the label, name and image to display, and
 * gets its link from the wrapped object.
 */
package com.dravera.pas.pmulti.pmultiModel.instancetree;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

/**
 * Node of the multi instance tree: it wraps a block instance, an interface instance, a block or a
 * variable, and its link is the link of what it wraps.
 */
public class MultiInstanceTreeNode extends PlatformInstanceTreeNode
{
	public MultiInstanceTreeNode(Object node, String label, String name, Image image)
	{
		super(node);
		_label = label;
		_name = name;
		_image = image;
	}

	@Override
	public void setLabel(String label)
	{
		// Only the label changes here; the name and image given to the constructor stay as they
		// were.
		_label = label;
	}

	@Override
	public Link getLink()
	{
		// Only wrapped objects that implement ILinkable have a link. Any other object, including a
		// null one, gives null, so callers must handle a missing link.
		if (_innerNode instanceof ILinkable)
		{
			return ((ILinkable) _innerNode).getLink();
		}
		return null;
	}
}
