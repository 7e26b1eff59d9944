/*
 * Asks for the password of an encrypted backup file. OK starts disabled, and each edit of the
 * password field runs the backup-copy password validator, which returns an error text or null.
 * Only null enables OK; any error text is shown. On OK, the typed text is checked against the
 * backup file through BackupManager. A wrong password keeps the dialog open with an error. A right
 * one is stored so getPassword can return it after the dialog closes.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.util.BackupCopyPasswordValidator;

import org.apache.log4j.Logger;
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

public class EncryptedBackupPasswordDialog extends TitleAreaDialog
{
	private Text _passwordField;
	private String _password;
	private String _backupFilePath;

	private static Logger logger = null;

	public static Logger getLogger()
	{
		// Created on the first call and reused on later calls.
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(EncryptedBackupPasswordDialog.class);

		return logger;
	}

	public EncryptedBackupPasswordDialog(Shell parentShell, String backupPath)
	{
		super(parentShell);
		_backupFilePath = backupPath;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		getShell().setText(PASMessages.DefaultDialogHeader_TITLE);

		setMessage(PASMessages.EncryptedBackupPasswordDialog_Message, IMessageProvider.INFORMATION);

		parent.setLayout(new GridLayout());

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		container.setLayoutData(gridData);

		Label passwordLabel = new Label(container, SWT.NONE);
		passwordLabel.setText(PASMessages.EncryptedBackupPasswordDialog_PasswordLabel);

		_passwordField = new Text(container, SWT.BORDER | SWT.PASSWORD);
		_passwordField.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));



		_passwordField.setFocus();
		_passwordField.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e)
			{
				Text passwordField = (Text) e.getSource();
				String password = passwordField.getText();
				// A null result means the text is acceptable and enables OK; otherwise the result
				// is the error shown in the title area.
				setPageComplete(BackupCopyPasswordValidator.validatePassword(password));
			}
		});

		return parent;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		// OK is off until the first valid edit, so an untouched empty field cannot be confirmed.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	public void setPageComplete(String errorMessage)
	{
		// Depends on the button bar already existing; it is first called from the modify listener
		// after the dialog is built.
		getButton(IDialogConstants.OK_ID).setEnabled((errorMessage == null));
		setErrorMessage(errorMessage);
	}

	public String getPassword()
	{
		// Null until okPressed has accepted a correct password.
		return _password;
	}

	@Override
	protected void okPressed()
	{
		// Reads the live field text, because _password is assigned only after this check succeeds.
		if (!BackupManager.isCorrectPassword(_backupFilePath, _passwordField.getText()))
		{
			setErrorMessage(PASMessages.EncryptedBackupPasswordDialog_InvalidPassword);
			return;
		}
		_password = _passwordField.getText();
		super.okPressed();
	}
}
