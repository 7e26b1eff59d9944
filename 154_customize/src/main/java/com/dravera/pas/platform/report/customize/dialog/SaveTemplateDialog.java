/*
 * A title-area dialog that shows the given objects in a check table, all checked, with select-all
 * and deselect-all buttons. Pressing OK copies the checked ones into selection, which the caller
 * reads after the dialog closes. The label provider and input are applied only when the dialog
 * area is built, so they must be set before the dialog opens. Closing any other way leaves
 * selection unchanged, an empty array at first.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.customize.resources.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks which of the templates with unsaved changes to save. All are ticked at first.
 */
public class SaveTemplateDialog extends TitleAreaDialog {

	private final String title;
	private final String message;
	private ILabelProvider labelProvider;
	/**
	 * Empty arrays, so an unset input shows an empty table and getSelection gives an empty array
	 * until OK is pressed.
	 */
	private Object[] input = new Object[0];
	private Object[] selection = new Object[0];
	private CheckboxTableViewer viewer;

	public SaveTemplateDialog(Shell parentShell, String title, String message) {
		super(parentShell);
		this.title = title;
		this.message = message;
	}

	public void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	public void setViewerInput(Object[] input) {
		this.input = input;
	}

	/**
	 * @return the templates ticked when the dialog was closed with OK
	 */
	public Object[] getSelection() {
		return selection;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// The window title repeats the dialog's title text.
		newShell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(title);
		setMessage(message);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		viewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
		viewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// Without a label provider the viewer keeps its default one.
		if (labelProvider != null) {
			viewer.setLabelProvider(labelProvider);
		}
		viewer.setInput(input);
		viewer.setAllChecked(true);

		// No validation is attached here, so OK stays enabled with nothing checked, and OK then
		// yields an empty selection.
		createCheckButton(composite, Messages.SaveTemplateDialog_Title_Name_SelectAll_Label, true);
		createCheckButton(composite, Messages.SaveTemplateDialog_Title_Name_DeSelectAll_Label, false);
		return area;
	}

	private void createCheckButton(Composite parent, String text, final boolean checked) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				viewer.setAllChecked(checked);
			}
		});
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			// Read before super.buttonPressed closes the dialog and disposes the table, after
			// which the viewer can no longer be asked.
			selection = viewer.getCheckedElements();
		}
		super.buttonPressed(buttonId);
	}
}
