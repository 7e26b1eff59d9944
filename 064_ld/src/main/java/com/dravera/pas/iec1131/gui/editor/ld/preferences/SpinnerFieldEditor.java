/*
 * Plugs a Spinner into JFace's field editor protocol. The constructor stores the range before
 * calling init and createControl, because createControl runs doFillIntoGrid, which already uses
 * the bounds. Loading, loading the default and storing then move an int between the preference
 * store and the spinner.
 */
package com.dravera.pas.iec1131.gui.editor.ld.preferences;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * A preference field editor for a whole number chosen with a spinner between a minimum and a
 * maximum.
 */
public class SpinnerFieldEditor extends FieldEditor {

	private final int _min;
	private final int _max;
	private final int _increment;
	private final int _pageIncrement;
	private Spinner _spinner;

	public SpinnerFieldEditor(String name, String labelText, Composite parent, int min, int max, int increment,
			int pageIncrement) {
		_min = min;
		_max = max;
		_increment = increment;
		_pageIncrement = pageIncrement;
		init(name, labelText);
		createControl(parent);
	}

	/**
	 * Called when the page's column count changes. The spinner goes on spanning every column after
	 * the label.
	 */
	@Override
	protected void adjustForNumColumns(int numColumns) {
		((GridData) _spinner.getLayoutData()).horizontalSpan = numColumns - 1;
	}

	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		Label label = getLabelControl(parent);
		label.setLayoutData(new GridData());
		_spinner = new Spinner(parent, SWT.BORDER);
		// The spinner starts at the minimum with no decimal digits, until doLoad or doLoadDefault
		// sets the stored value.
		_spinner.setValues(_min, _min, _max, 0, _increment, _pageIncrement);
		GridData gd = new GridData();
		gd.horizontalSpan = numColumns - 1;
		_spinner.setLayoutData(gd);
	}

	@Override
	protected void doLoad() {
		// The spinner clamps a stored value outside min to max, and doStore later writes that
		// clamped value back.
		_spinner.setSelection(getPreferenceStore().getInt(getPreferenceName()));
	}

	@Override
	protected void doLoadDefault() {
		_spinner.setSelection(getPreferenceStore().getDefaultInt(getPreferenceName()));
	}

	@Override
	protected void doStore() {
		getPreferenceStore().setValue(getPreferenceName(), _spinner.getSelection());
	}

	@Override
	public int getNumberOfControls() {
		// Label and spinner: the label takes one grid column and the spinner the remaining
		// numColumns minus 1.
		return 2;
	}
}
