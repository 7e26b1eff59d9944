/*
 * Shows one text field in a title-area dialog. createDialogArea builds the field and runs
 * validateInput on every change. createButtonsForButtonBar makes a first check once the OK button
 * exists. okPressed copies the text into _value before the dialog closes, so getValue still has it
 * afterwards.
 */
package com.dravera.pas.platform.core.properties.util;

import com.dravera.pas.platform.core.internal.PASMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to edit one text value. Each change is checked by the value handler; its message is
 * shown in the title area and OK is disabled while the text is not valid.
 */
public class InputDialog extends TitleAreaDialog {

	private final String _title;
	private String _value;
	private final CoreTypeValueHandler _validator;
	private Text _text;

	/**
	 * @param validator
	 *            checks the text, or null if any text is accepted
	 */
	public InputDialog(Shell parentShell, String dialogTitle, String initialValue, CoreTypeValueHandler validator) {
		super(parentShell);
		_title = dialogTitle;
		// Null becomes "" because the SWT text field does not accept null text.
		_value = initialValue == null ? "" : initialValue; //$NON-NLS-1$
		_validator = validator;
	}

	/**
	 * The text the user confirmed with OK, or the initial value before that.
	 */
	public String getValue() {
		return _value;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (_title != null) {
			shell.setText(_title);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setMessage(PASMessages.InputDialog_TitleAreaMessage, IMessageProvider.INFORMATION);
		Composite area = (Composite) super.createDialogArea(parent);

		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		_text = createText(composite);
		// The text is set before the listener is added, so the initial value triggers no check
		// here; the check after the buttons are created covers it.
		_text.setText(_value);
		_text.addModifyListener(e -> validateInput());
		_text.setFocus();
		return area;
	}

	/**
	 * Creates the single-line field; subclasses create other kinds of field.
	 */
	protected Text createText(Composite composite) {
		Text text = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// The width in dialog units gives the field the minimum width JFace uses for message
		// areas.
		data.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
		text.setLayoutData(data);
		return text;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The OK button is created only after the dialog area, so this is the first point where an
		// invalid initial value can disable it.
		validateInput();
	}

	private void validateInput() {
		String errorMessage = null;
		// A missing validator, or a field not yet created or already disposed, leaves the error
		// message null.
		if (_validator != null && _text != null && !_text.isDisposed()) {
			errorMessage = _validator.isValid(_text.getText());
		}
		// Null clears the error and brings back the information message set in createDialogArea.
		setErrorMessage(errorMessage);
		Button ok = getButton(IDialogConstants.OK_ID);
		// Before the button bar exists there is no OK button to update.
		if (ok != null) {
			ok.setEnabled(errorMessage == null);
		}
	}

	@Override
	protected void okPressed() {
		// Read before the dialog closes, since the field is disposed with it.
		_value = _text.getText();
		super.okPressed();
	}
}
