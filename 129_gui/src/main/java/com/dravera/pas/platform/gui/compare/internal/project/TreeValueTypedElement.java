/*
 * Wraps a plain string as a compare input of type "TreeValue" with no icon, so the compare
 * framework can choose a viewer by that type.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

public class TreeValueTypedElement implements ITypedElement{
	private final String _name;

	public TreeValueTypedElement(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public Image getImage() {
		return null;
	}

	public String getType() {
		return "TreeValue";
	}

}
