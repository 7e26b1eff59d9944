/*
 * Spinner with the property sheet's white background and black text, as the other property widgets
 * have.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

/**
 * Spinner of the property sheet, with the property widgets' colours.
 */
public class MultiSpinner extends Spinner {

	public MultiSpinner(Composite parent) {
		this(parent, SWT.BORDER);
	}

	public MultiSpinner(Composite parent, int style) {
		super(parent, style);
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
	}

	@Override
	protected void checkSubclass() {
		// subclassing the spinner is intended
	}
}
