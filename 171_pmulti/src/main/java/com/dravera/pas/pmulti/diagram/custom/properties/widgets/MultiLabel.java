/*
 * Wraps a CLabel in a FillLayout composite, so the label fills it and shows text and an image
 * together. The overridden setters forward each value to the inner label as well as the composite.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Label of the property sheet: a composite holding one CLabel, so that a text and an image (a
 * warning, for instance) can be shown side by side.
 */
public class MultiLabel extends Composite {

	private final CLabel _label;

	public MultiLabel(Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		// Created before the colour calls below, because the overridden setBackground and
		// setForeground also write to _label and would otherwise meet a null.
		_label = new CLabel(this, SWT.NONE);
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
	}

	public CLabel getCLabel() {
		return _label;
	}

	public void setText(String text) {
		_label.setText(text);
		// layout(true) makes the composite re-measure the CLabel, so a longer text or a new image
		// is not clipped to the old size.
		layout(true);
	}

	public String getText() {
		return _label.getText();
	}

	public void setImage(Image image) {
		_label.setImage(image);
		layout(true);
	}

	public void setToolTipText(String text) {
		super.setToolTipText(text);
		_label.setToolTipText(text);
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		_label.setBackground(color);
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		_label.setForeground(color);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		_label.setEnabled(enabled);
		// Sets the text colour explicitly besides disabling, so a disabled label shows dark grey.
		_label.setForeground(enabled ? MultiComposite.DEFAULT_ENABLE_COLOR : MultiComposite.DEFAULT_DISABLE_COLOR);
	}
}
