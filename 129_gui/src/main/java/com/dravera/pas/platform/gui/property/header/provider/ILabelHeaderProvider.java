package com.dravera.pas.platform.gui.property.header.provider;

import org.eclipse.swt.graphics.Image;

/**
 * Supplies the text and image shown as the label in a property header for a given element.
 */
public interface ILabelHeaderProvider {

	//
	//	Specification
	//
	
	/**
	 * Return the text to be displayed in the header as label.
	 */
	public String getText(Object element);

	/**
	 * Return the image to be displayed in the header as label.
	 */
	public Image getImage(Object element);

}
