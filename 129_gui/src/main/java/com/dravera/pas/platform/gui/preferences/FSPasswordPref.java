package com.dravera.pas.platform.gui.preferences;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.fslogin.FSLoginValidator;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for setting a new password, editable only when FS mode was on at construction
 * time.
 */
public class FSPasswordPref extends FieldEditorPreferencePage implements IWorkbenchPreferencePage, IValidator {

	private PasswordStringFieldEditor _newPassword;
	private PasswordStringFieldEditor _newPasswordConfirm;

	private FSLoginValidator _validator = new FSLoginValidator();
	private boolean _fsLogIn = false;

	public FSPasswordPref() {
		super(GRID);
		setPreferenceStore(PlatformUIPlugin.getDefault().getPreferenceStore());
		setDescription("");

		// The mode is read once here; later changes take effect only on a new page.
		if (!FSModeStateManager.get().isInFsMode()) {
			setMessage(PASMessages.PreferencesFS_MESSAGE_LoginFirst, WARNING);
		} else {
			_fsLogIn = true;
		}
		noDefaultAndApplyButton();



	}

	@Override
	public void createFieldEditors() {

		_newPassword = new PasswordStringFieldEditor("NEW_PASSWORD_FIELD_ID1",
				PASMessages.PreferencesFS_LABEL_Password, getFieldEditorParent(), this);
		_newPassword.setValidateStrategy(StringFieldEditor.VALIDATE_ON_FOCUS_LOST);

		_newPasswordConfirm = new PasswordStringFieldEditor("NEW_PASSWORD_FIELD_ID2",
				PASMessages.PreferencesFS_LABEL_ConfirmPassword, getFieldEditorParent(), this);
		_newPasswordConfirm.setValidateStrategy(StringFieldEditor.VALIDATE_ON_FOCUS_LOST);

		addField(_newPassword);
		addField(_newPasswordConfirm);

		if (!_fsLogIn) {
			_newPassword.setEnabled(false, getFieldEditorParent());
			_newPasswordConfirm.setEnabled(false, getFieldEditorParent());
		} else {
			// Both fields start empty, so the page is valid without typing and keeps the password:
			// the stored one is a hash, which must not come back as the new password.
			_newPassword.setStringValue("");
			_newPasswordConfirm.setStringValue("");
		}
	}

	/**
	 * True when either field has a space; other whitespace is not checked.
	 */
	private boolean doesEitherFieldContainBlanks() {
		if ((_newPassword.getStringValue().indexOf(' ') == -1)
				&& (_newPasswordConfirm.getStringValue().indexOf(' ') == -1)) {
			return false; // no blanks, so field is ok

		} else {
			return true; // blanks found, so invalid
		}
	}

	@Override
	public void validateAllFields() {
		if (doesEitherFieldContainBlanks()) {
			setErrorMessage(PASMessages.PreferencesFS_MESSAGE_InvalidBlanks);
			setValid(false);
		} else if (_newPassword.getStringValue().equals("")
				|| !_newPassword.getStringValue().equals(_newPasswordConfirm.getStringValue())) {
			setErrorMessage(PASMessages.PreferencesFS_MESSAGE_EnterNewPassword);
			setValid(false);
		} else {
			setErrorMessage(null);
			setMessage(PASMessages.FSLoginDialog_MESSAGE_ClickOkToComplete, INFORMATION);
			setValid(true);
		}
	}

	/**
	 * Left empty so the field editors' own checks do not override the result of validateAllFields.
	 */
	@Override
	protected void checkState() {
	}

	@Override
	public void init(IWorkbench workbench) {
	}

	/**
	 * An empty field stores nothing; a password that fails validateAllFields (one pasted without a
	 * key stroke is not yet checked) is not stored and keeps the page open.
	 */
	@Override
	public boolean performOk() {
		if (!_newPassword.getStringValue().equals("")) {
			validateAllFields();
			if (!isValid())
				return false;
			_validator.storeNewPassword(_newPassword.getStringValue());
		}

		return true;
	}

}
