/*
 * Changes a project user's password through a title-area dialog with three masked fields: old
 * password, new password and confirmation. The new and confirmation fields are checked on every
 * edit against the project's password policy and then by UserController's validation. On OK, the
 * old password is re-encrypted with the user's salt and compared with the stored value before
 * anything is written. The new password is written through UserController, and any open user
 * management editor for the same project is reloaded. The caller can read the accepted password
 * back with newPassword().
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ChangePasswordDialog extends PilzTitleAreaDialog {

	Text _oldPasswordText;
	Text _newPasswordText;
	Text _confirmPasswordText;
	
	/**
	 * Set only after every check and the save succeed, so it stays null when the dialog is
	 * cancelled or any step fails.
	 */
	String _newPassword;
	DefinedUser _user; // the user for which the password is changed.
	IPasProject _pasproject;
	/**
	 * Information text that replaces error messages whenever both live checks pass.
	 */
	String _message;
	ProjectUserManagement _projectDatabase;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public ChangePasswordDialog(Shell parentShell, IPasProject pasproject, ProjectUserManagement projectDatabase, DefinedUser user) {
		super(parentShell, UserManagementGUIMessages.CHANGEPASSWORD_TITLE);
		_user = user;
		_projectDatabase = projectDatabase;
		_pasproject = pasproject;
		_message = UserManagementGUIMessages.CHANGEPASSWORD_MESSAGE;
	}


	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) {

		Composite mainPanel = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginLeft = 20;
		gridLayout.marginTop = 20;
		gridLayout.numColumns = 2;
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// One GridData instance is shared by all three text fields, so each gets the same
		// 260-pixel width hint.
		GridData gridData = new GridData();
		gridData.widthHint = 260;
		
		// Old Password Label
		Label oldPPasswordLabel = new Label(mainPanel, SWT.NONE);
		oldPPasswordLabel.setLayoutData(new GridData());
		oldPPasswordLabel.setText(UserManagementGUIMessages.CHANGEPASSWORD_OLDPASSWORD);

		// Old Password Edit Field
		_oldPasswordText = new Text(mainPanel, SWT.BORDER | SWT.PASSWORD);
		_oldPasswordText.setLayoutData(gridData);
		
		// if the password is an empty password 
		// and the 'force password' flag is true
		// then user doesn't need to provide the oldpassword.
		_oldPasswordText.setEnabled(isOldPasswordFieldEnabled());
		
		// New Password Label
		Label newPasswordLabel = new Label(mainPanel, SWT.NONE);
		newPasswordLabel.setLayoutData(new GridData());
		newPasswordLabel.setText(UserManagementGUIMessages.CHANGEPASSWORD_NEWPASSWORD);

		// New Password Edit Field
		_newPasswordText = new Text(mainPanel, SWT.BORDER | SWT.PASSWORD);
		_newPasswordText.setLayoutData(gridData);
		// Only the new and confirmation fields revalidate on each keystroke; the old password is
		// checked only when OK is pressed.
		_newPasswordText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				verifyPasswords();
			}});
		
		// Confirm Password Label
		Label confirmPasswordLabel = new Label(mainPanel, SWT.NONE);
		confirmPasswordLabel.setLayoutData(new GridData());
		confirmPasswordLabel.setText(UserManagementGUIMessages.CHANGEPASSWORD_CONFIRMPASSWORD);

		// Confirm Password Edit Field
		_confirmPasswordText = new Text(mainPanel, SWT.BORDER | SWT.PASSWORD);
		_confirmPasswordText.setLayoutData(gridData);
		_confirmPasswordText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				verifyPasswords();
			}});

		return mainPanel;
	}

	/*
	 * if the password is an empty password and the 'force password' flag is true then user doesn't need to provide the old password.
	 */
	private boolean isOldPasswordFieldEnabled() {
		// Hashes an empty string with the user's own salt and compares it with the stored value,
		// which tells whether the account currently has an empty password.
		boolean isEmptyStringPassword = EncryptionUtils.encryptPassword("", _user.getSalt()).equals(_user.getPassword());  
		boolean isForcePassword = _user.isForcePassword();
		// Example: an empty stored password with the force flag set gives !true || !true = false,
		// so the field is disabled; if either condition is false, the field is enabled.
		return !isEmptyStringPassword || !isForcePassword;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Runs after super has built the buttons, so the initial completion state reflects the
		// empty fields; the setMessage that follows then replaces any error that check posted, so
		// the dialog opens showing the information text.
		verifyPasswords();
		setMessage(_message, IMessageProvider.INFORMATION);
	}

	private void verifyPasswords() {
		
		// The policy check runs first and returns on failure, so only one error shows at a time;
		// the UserController check runs only once the new text passes the policy.
		String validatePassword = PasswordPolicyController.validatePassword(_projectDatabase, _newPasswordText.getText(), _user.getName());
		if (!validatePassword.isEmpty()) {
		    setPageComplete(false);
		    setMessage(validatePassword, IMessageProvider.ERROR);
			return;
		}
		
		validatePassword = UserController.validatePassword(_newPasswordText.getText(), _confirmPasswordText.getText(), _user.getName());
		if (!validatePassword.isEmpty()) {
		    setPageComplete(false);
		    setMessage(validatePassword, IMessageProvider.ERROR);
			return;
		}
		
		setPageComplete(true);
		setMessage(_message, IMessageProvider.INFORMATION);
	}

	@Override
	protected void okPressed() {
		
		String password = _user.getPassword();
		// When the old field is disabled its text is empty, so this yields the same empty-string
		// hash that isOldPasswordFieldEnabled found stored, and the comparison below passes.
		String encryptedPassword = EncryptionUtils.encryptPassword(_oldPasswordText.getText(), _user.getSalt());
		
		// A null stored password skips the old-password comparison entirely.
		if (password != null && !encryptedPassword.equals(password)) {
			String errorMessage = NLS.bind(UserManagementGUIMessages.CHANGEPASSWORD_INCORRECTPASSWORD, _user.getName());
		    setMessage(errorMessage, IMessageProvider.ERROR);
			return;
		}

		String errormessage = UserController.validatePassword(_newPasswordText.getText(), _confirmPasswordText.getText(), _user.getName());
		if(!errormessage.isEmpty()){
			setMessage(errormessage, IMessageProvider.ERROR);
			return;
		}
		
		errormessage = PasswordPolicyController.validatePassword(_projectDatabase, _newPasswordText.getText(), _user.getName());
		if(!errormessage.isEmpty()){
			setMessage(errormessage, IMessageProvider.ERROR);
			return;
		}
		errormessage = PasswordPolicyController.validatePassword(_projectDatabase, _confirmPasswordText.getText(), _user.getName());
		if(!errormessage.isEmpty()){
			setMessage(errormessage, IMessageProvider.ERROR);
			return;
		}

		
		// Saving happens before the editor reload and before _newPassword is set; an exception
		// from either step propagates out of okPressed, leaving the dialog open and _newPassword
		// null.
		setInUserManagementDatabase();
		reloadUserDefinedEditor();
		
		_newPassword = _newPasswordText.getText();
		super.okPressed();
	}

	private void setInUserManagementDatabase(){
		
		BusyIndicator.showBusy();
			
		// Remembers whether the project was already open, so the finally block closes it only if
		// this method opened it.
		boolean modelOpened = _pasproject.isEclipseProjectOpen();
		
		if(!modelOpened){
			_pasproject.open();
			_pasproject.getModel();
		}
		
		try {
			UserController controller = new UserController();
			controller.setUserPassword(_pasproject, _user.getName(), _newPasswordText.getText());
			
			// The force-password flag is cleared here only for the account named FS_User; every
			// other user keeps its flag.
			if (_user.getName().equals("FS_User") && _user.isForcePassword())
				controller.setForcePassword(_pasproject, _user.getName(), false);
			
		} finally {
			if (!modelOpened)
				_pasproject.close();
		}
		BusyIndicator.showFree();
	}

	/*
	 *  Called to reload user defined editor input while dialog is active.
	 */
	private void reloadUserDefinedEditor() {
		
		// Walks every editor in the active page; only editors whose input is a
		// UserManagementEditorInput for this same project are reloaded.
		IEditorReference[] editors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		
		for (IEditorReference editorReference : editors) {
			try {
				if (editorReference.getEditorInput() instanceof UserManagementEditorInput) {
					UserManagementEditorInput eidotrInput = (UserManagementEditorInput) editorReference.getEditorInput();
					if (eidotrInput.getPasProject().equals(_pasproject)) {
						// getEditor(true) restores the editor part if it was not yet instantiated,
						// which is where PartInitException can arise.
						UserManagementEditor editor = (UserManagementEditor) editorReference.getEditor(true);
						editor.reloadFromFileAndSave();
						editor.refresh(editor);
					}
				}
			} catch (PartInitException e) {
				// The exception is logged and rethrown unchecked, which stops the loop and,
				// through okPressed, keeps the dialog from closing.
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}


	/*
	 * Return the new password
	 */
	public String newPassword() {
		return _newPassword;
	}
}
