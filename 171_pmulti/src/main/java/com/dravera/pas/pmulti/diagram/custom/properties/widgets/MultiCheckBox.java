/*
 * Check-box variant of MultiButton that adds the CHECK style and sets the label text.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Check box of the property sheet.
 */
public class MultiCheckBox extends MultiButton {

	public MultiCheckBox(Composite parent, String text) {
		this(parent, text, SWT.NONE);
	}

	/**
	 * @param wrap see SWT.WRAP
	 */
	public MultiCheckBox(Composite parent, String text, int wrap) {
		// Callers may add SWT.WRAP here so that long text breaks over several lines; SWT.NONE adds
		// nothing.
		super(parent, SWT.CHECK | wrap);
		setText(text);
	}
}
