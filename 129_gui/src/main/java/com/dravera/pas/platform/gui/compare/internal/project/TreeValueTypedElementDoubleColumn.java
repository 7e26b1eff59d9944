/*
 * Works like the single-column element but reports the type "TreeValueDouble" with no icon, so the
 * compare framework can tell two-column tree inputs apart by type.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

public class TreeValueTypedElementDoubleColumn implements ITypedElement{
	private final String _name;

	public TreeValueTypedElementDoubleColumn(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public Image getImage() {
		return null;
	}

	public String getType() {
		return "TreeValueDouble";
	}

}
