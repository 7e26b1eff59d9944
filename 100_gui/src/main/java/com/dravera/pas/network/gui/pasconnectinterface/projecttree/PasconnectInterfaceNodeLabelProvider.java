/*
 * Gives PASconnect interface nodes their fixed icon and label text. Any other element falls back
 * to the LabelProvider defaults, which are no image and the element's toString text.
 */
package com.dravera.pas.network.gui.pasconnectinterface.projecttree;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PasconnectInterfaceNodeLabelProvider extends LabelProvider
{

	@Override
	public Image getImage(final Object element)
	{
		if (element instanceof PasconnectInterfaceNode)
		{
			return PasconnectInterfaceImageUtils.getPasconnectInterfaceImage();
		}
		return super.getImage(element);
	}

	@Override
	public String getText(final Object element)
	{
		if (element instanceof PasconnectInterfaceNode)
		{
			return PasconnectInterfaceMessages.PasconnectInterface_NodeLabel;
		}
		return super.getText(element);
	}
}
