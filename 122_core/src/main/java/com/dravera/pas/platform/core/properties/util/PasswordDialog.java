/*
 * Dialog that asks for a password twice in masked fields and keeps it only when the handler
 * accepts it and both entries match. Each keystroke re-runs validation, which sets the error
 * message and enables or disables OK. okPressed repeats the check before storing the password,
 * which the caller reads with getPassword after open returns OK.
 */
package com.dravera.pas.platform.core.properties.util;

import com.dravera.pas.platform.core.internal.PASMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PasswordDialog extends TitleAreaDialog {
	private String _title;
	/**
	 * Stays null unless the dialog was closed with OK.
	 */
	private String _password;
	private Text _passwordField;
	private Text _confirmPasswordField;
	protected CoreTypeValueHandler _valueHandler;

	public PasswordDialog(Shell parentShell, String dialogTitle, CoreTypeValueHandler valueHandler) {
		super(parentShell);
		_title = dialogTitle;
		_valueHandler = valueHandler;
	}
	
	public String getPassword() {
		return _password;
	}
	
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// Without a title the shell keeps its default text.
		if (_title != null)
		{
			shell.setText(_title);
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setMessage(PASMessages.PasswordDialog_TitleAreaMessage, IMessageProvider.INFORMATION);

		Composite composite = new Composite(parent, SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		composite.setLayoutData(gridData);
		
		Label passwordLabel = new Label(composite, SWT.NONE);
		passwordLabel.setText(PASMessages.PasswordDialog_PasswordTextField);
		
		_passwordField = new Text(composite, SWT.PASSWORD | SWT.BORDER);
		_passwordField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		_passwordField.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				Text passwordField = (Text)e.getSource();
				String password = passwordField.getText();
				
				// The handler checks only the field that changed; setPageComplete then compares
				// the two fields.
				String errorMsg = _valueHandler.isValid(password);
				setPageComplete(errorMsg);
			}
		});
		_passwordField.setFocus();
		
		Label confirmPasswordLabel = new Label(composite, SWT.NONE);
		confirmPasswordLabel.setText(PASMessages.PasswordDialog_ConfirmPasswordTextField);
		
		_confirmPasswordField = new Text(composite, SWT.PASSWORD | SWT.BORDER);
		_confirmPasswordField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		_confirmPasswordField.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				Text passwordField = (Text)e.getSource();
				String password = passwordField.getText();
				
				String errorMsg = _valueHandler.isValid(password);
				setPageComplete(errorMsg);
			}
		});
		
		return composite;
	}
	
	/**
	 * A handler error takes priority, and the match test runs only when there is none. So if the
	 * handler accepts both "abc" and "ab", entering them gives the mismatch message. OK is enabled
	 * exactly when no message is left, and a null message clears the error line.
	 */
	public void setPageComplete(String errorMessage)
	{
		if (errorMessage == null && !_confirmPasswordField.getText().equals(_passwordField.getText()))
		{
			errorMessage = PASMessages.PasswordDialog_PasswordNotMatchingMessage;
		}	

		getButton(IDialogConstants.OK_ID).setEnabled(errorMessage == null);
		
		setErrorMessage(errorMessage);
	}	

	@Override
	protected void okPressed() {
		// OK starts enabled before any typing, so the password field is validated again here, and
		// closing is refused if that disables OK.
		setPageComplete(_valueHandler.isValid(_passwordField.getText()));
		if (!getButton(IDialogConstants.OK_ID).isEnabled())
		{
			return;
		}
		_password = _passwordField.getText();
		super.okPressed();
	}

}
