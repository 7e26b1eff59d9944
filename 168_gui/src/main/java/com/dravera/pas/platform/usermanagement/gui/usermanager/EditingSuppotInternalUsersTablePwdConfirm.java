package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;

import java.util.HashMap;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

/**
 * The internal user confirm user password editing support for the internal user
 * table
 * 
 */
public class EditingSuppotInternalUsersTablePwdConfirm extends EditingSupportInternal {

	private CellEditor editor;
	private final UserController uc = new UserController();

	/**
	 * Instantiates a new editing support internal users table confirm password
	 * object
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
	public EditingSuppotInternalUsersTablePwdConfirm(TableViewer _viewer, final IPasProject _pasProject,
			Form _feedbackForm, IManagedForm _managedForm, final SectionPart _usersSectionPart,
			final HashMap<PObject, String> _errorMapForPasswordPolicy) {
		super(_viewer, _pasProject, _feedbackForm, _managedForm, _errorMapForPasswordPolicy);
		// One editor instance is shared by all rows; the listener writes to the row being edited.
		editor = new TextCellEditor(_viewer.getTable());
		Text text = (Text) editor.getControl();
		// The confirmation is masked with '*' like the password field.
		text.setEchoChar('*');

		editor.addListener(new ICellEditorListener() {

			@Override
			public void editorValueChanged(boolean old, boolean newState) {
				// When the new state is invalid, an empty string is stored instead of the editor
				// content.
				String value = newState ? (String) editor.getValue() : "";
				Object selection = edited;
				if (selection instanceof DefinedUser) {
					DefinedUser user = (DefinedUser) selection;
					// Unlike the password column, no policy validation runs here; only the shared
					// feedback is refreshed.
					uc.setUserConfirmPasswordNoSave(_pasProject, user, value);

					// Check the map
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, selection,
							feedbackForm, managedForm, user.getName());
					// Typing marks the section dirty even when the value ends up unchanged.
					if (!_usersSectionPart.isDirty()) {
						_usersSectionPart.markDirty();
					}

				}
			}

			@Override
			public void cancelEditor() {
			}

			@Override
			public void applyEditorValue() {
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
		return editor;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Object getValue(Object element) {

		DefinedUser user = (DefinedUser) element;
		// The confirmation cell starts from the stored password, not from a stored confirmation
		// value, so both columns show the same display form.
		String password = UserManagementUtils.getPasswordToDisplay(user.getPassword());
		return password;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void setValue(Object element, Object value) {

		DefinedUser user = (DefinedUser) element;
		// The final value is stored again on apply after the per-keystroke updates.
		uc.setUserConfirmPasswordNoSave(pasProject, user, (String) value);
		viewer.update(element, null);
	}
}
