package com.dravera.pas.hwconfig.ui.compare;

import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

/**
 * A side of a compare tree node that shows only its value (the display value of a module or
 * property), used where the filter replaces the original elements of a difference.
 */
public class TreeValueTypeElement implements ITypedElement {

	private final String value;

	public TreeValueTypeElement(String value) {
		this.value = value;
	}

	@Override
	public String getName() {
		return value;
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public String getType() {
		return ITypedElement.UNKNOWN_TYPE;
	}
}
