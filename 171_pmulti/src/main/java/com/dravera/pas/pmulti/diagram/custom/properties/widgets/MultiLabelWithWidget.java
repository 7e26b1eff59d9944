/*
 * Composite that puts a label and a caller-built widget side by side in a two-column grid. The
 * label keeps its natural size at the top left, and the widget takes the rest of the space.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A label at the top left with a widget to its right, which takes the remaining space; the widget
 * is moved into this composite.
 */
public class MultiLabelWithWidget extends MultiComposite {

	private final MultiLabel _label;

	private final Composite _widget;

	public MultiLabelWithWidget(Composite parent, String labelText, Composite widget) {
		super(parent, SWT.NONE);
		// Two unequal columns: the label's column is only as wide as the label, and the widget's
		// column grows.
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		_label = new MultiLabel(this);
		_label.setText(labelText);
		_label.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		_widget = widget;
		// Moves the caller's widget out of its old parent into this composite, as the second grid
		// cell.
		_widget.setParent(this);
		_widget.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	public MultiLabel getLabel() {
		return _label;
	}

	public Composite getWidget() {
		return _widget;
	}
}
