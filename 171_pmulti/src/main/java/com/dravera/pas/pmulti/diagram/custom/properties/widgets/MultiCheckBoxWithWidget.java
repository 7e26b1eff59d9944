/*
 * Composite that stacks a check box above a caller-built widget in a one-column grid. It moves the
 * widget into itself and ties the widget's enabled state to the box.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A check box with a widget below it, both on the left; the widget is moved into this composite
 * and is enabled only while the box is checked.
 */
public class MultiCheckBoxWithWidget extends MultiComposite {

	private final MultiCheckBox _checkBox;

	private final Composite _widget;

	public MultiCheckBoxWithWidget(Composite parent, String checkBxText, Composite widget) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		_checkBox = new MultiCheckBox(this, checkBxText);
		_checkBox.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		_widget = widget;
		// Re-parents the caller's widget; it must be a control that supports setParent, and it
		// leaves its old parent.
		_widget.setParent(this);
		_widget.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Raw SWT listener on the box; it runs alongside any command the box executes through
		// MultiButton.
		_checkBox.addListener(SWT.Selection, e -> _widget.setEnabled(_checkBox.getSelection()));
		// Syncs the start state: a new box is unchecked, so the widget starts disabled. A later
		// programmatic setSelection fires no Selection event, so the widget would not follow it.
		_widget.setEnabled(_checkBox.getSelection());
	}

	public MultiCheckBox getCheckBox() {
		return _checkBox;
	}

	public Composite getWidget() {
		return _widget;
	}
}
