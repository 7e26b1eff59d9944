/*
 * Radio-button variant of MultiButton; selections run the factory's command like any MultiButton.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Radio button of the property sheet.
 */
public class MultiRadioButton extends MultiButton {

	public MultiRadioButton(Composite parent, String text) {
		super(parent, SWT.RADIO);
		setText(text);
	}
}
