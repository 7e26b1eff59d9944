package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.PasswordPolicyController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;
import java.util.Objects;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

/**
 * The internal user user password editing support for the internal user table
 * 
 * 
 */
public class EditingSuppotInternalUsersTablePwd extends EditingSupportInternal {

	private CellEditor editor;
	private final UserController uc = new UserController();
	private String originalPassword;
	private boolean originalForcePassword;
	private String originalError;

	/**
	 * Instantiates a new editing support internal users table password object
	 * 
	 * @param _viewer
	 *            the related table viewer
	 * @param _pasProject
	 *            the related PAS project
	 * @param _feedbackForm
	 *            the feedback form of this editing support
	 * @param _managedForm
	 *            the associated managed form
	 * @param _usersSectionPart
	 *            the users section part
	 * @param _errorMapForPasswordPolicy
	 *            the error map for password policy
	 */
	public EditingSuppotInternalUsersTablePwd(TableViewer _viewer, final IPasProject _pasProject, Form _feedbackForm,
			final IManagedForm _managedForm, final SectionPart _usersSectionPart,
			final HashMap<PObject, String> _errorMapForPasswordPolicy) {
		super(_viewer, _pasProject, _feedbackForm, _managedForm, _errorMapForPasswordPolicy);
		// One editor instance is shared by all rows; the listener below writes to the row being
		// edited.
		editor = new TextCellEditor(_viewer.getTable());
		Text text = (Text) editor.getControl();
		// The password is masked with '*' while typing.
		text.setEchoChar('*');

		editor.addListener(new ICellEditorListener() {

			@Override
			public void editorValueChanged(boolean old, boolean newState) {
				// When the new state is invalid, an empty string is written and validated instead
				// of the editor content.
				String value = newState ? (String) editor.getValue() : "";
				// Each keystroke writes to the row being edited.
				Object selection = edited;
		
				if (selection instanceof DefinedUser) {
					DefinedUser user = (DefinedUser) selection;
					// The password is stored on every change before validation, so the model and
					// error map always reflect the text being typed.
					uc.setUserPasswordNoSave(_pasProject, user, value);
					
					//Validate password policy when editing
					ProjectUserManagement userManagement = ProjectUserManagementController.getProjectDatabase(_pasProject);
					String errorMessage = PasswordPolicyController.validatePassword(userManagement, value,
							user.getName());
					// An empty message means the password meets the policy, so any earlier error
					// for this user is cleared; otherwise the message replaces the previous entry.
					if (errorMessage.isEmpty()) {
						_errorMapForPasswordPolicy.remove(user);
					}else {
						_errorMapForPasswordPolicy.put(user, errorMessage);
					}

					// Check the map
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, selection,
							feedbackForm, managedForm, user.getName());
					
					// Typing marks the section dirty even when the value ends up unchanged.
					if(!_usersSectionPart.isDirty()) {
						_usersSectionPart.markDirty();
					}
				}
			}

			@Override
			public void cancelEditor() {
				if (edited instanceof DefinedUser) {
					DefinedUser user = (DefinedUser) edited;
					if (!Objects.equals(originalPassword, user.getPassword())) {
						uc.setUserPasswordAndSaltNoSave(_pasProject, user, originalPassword, user.getSalt());
						uc.setForcePasswordNoSave(_pasProject, user, originalForcePassword);
					}
					if (originalError == null) {
						_errorMapForPasswordPolicy.remove(user);
					} else {
						_errorMapForPasswordPolicy.put(user, originalError);
					}
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, user,
							feedbackForm, managedForm, null);
					viewer.update(user, null);
				}
			}

			@Override
			public void applyEditorValue() {
				// A full refresh on apply redraws every row, since feedback for other rows may
				// have changed too.
				viewer.refresh();
			}

		});
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {
		edited = element;
		if (element instanceof DefinedUser) {
			originalPassword = ((DefinedUser) element).getPassword();
			originalForcePassword = ((DefinedUser) element).isForcePassword();
			originalError = errorMapForPasswordPolicy.get(element);
		}
		return editor;
	}

	
	/**
	 * @{inheritDoc
	 */
	@Override
	protected Object getValue(Object element) {

		DefinedUser user = (DefinedUser) element;
		// The cell shows a display form of the stored password produced by UserManagementUtils,
		// not necessarily the raw value.
		String password = UserManagementUtils.getPasswordToDisplay(user.getPassword());
	
		return password;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void setValue(Object element, Object value) {

		DefinedUser user = (DefinedUser) element;
		// The final value is stored again on apply; the listener has already stored each
		// intermediate value.
		uc.setUserPasswordNoSave(pasProject, user, (String) value);
		viewer.update(element, null);
	}
}
