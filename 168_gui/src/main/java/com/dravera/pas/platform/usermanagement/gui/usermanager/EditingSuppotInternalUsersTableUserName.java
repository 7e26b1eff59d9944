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
 * The internal user name editing support for the internal user table
 * 
 */
public class EditingSuppotInternalUsersTableUserName extends EditingSupportInternal {

	private CellEditor editor;
	private final UserController uc = new UserController();
	private String originalName;

	/**
	 * Instantiates a new editing support internal users table name object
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
	public EditingSuppotInternalUsersTableUserName(TableViewer _viewer, final IPasProject _pasProject,
			Form _feedbackForm, IManagedForm _managedForm, final SectionPart _usersSectionPart,
			final HashMap<PObject, String> _errorMapForPasswordPolicy) {
		super(_viewer, _pasProject, _feedbackForm, _managedForm, _errorMapForPasswordPolicy);
		// One editor instance is shared by all rows; the listener writes to the row being edited.
		editor = new TextCellEditor(_viewer.getTable());
		Text text = (Text) editor.getControl();
		// Input is capped at 64 characters by the text widget itself.
		text.setTextLimit(64);
		editor.addListener(new ICellEditorListener() {

			@Override
			public void editorValueChanged(boolean old, boolean newState) {

				// When the new state is invalid, an empty name is written instead of the editor
				// content.
				String value = newState ? (String) editor.getValue() : "";
				Object selection = edited;
				if (selection instanceof DefinedUser) {
					DefinedUser user = (DefinedUser) selection;
					// The name is written on every keystroke, so the feedback below already uses
					// the new name.
					uc.setUserNameNoSave(_pasProject, user, value);

					// Check the map
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, selection,
							feedbackForm, managedForm, user.getName());

					// Typing marks the section dirty even when the name ends up unchanged.
					if (!_usersSectionPart.isDirty()) {
						_usersSectionPart.markDirty();
					}
				}
			}

			@Override
			public void cancelEditor() {
				if (edited instanceof DefinedUser) {
					DefinedUser user = (DefinedUser) edited;
					uc.setUserNameNoSave(_pasProject, user, originalName);
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, edited,
							feedbackForm, managedForm, user.getName());
					viewer.update(edited, null);
				}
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
		if (element instanceof DefinedUser) {
			originalName = ((DefinedUser) element).getName();
		}
		return editor;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Object getValue(Object element) {

		DefinedUser user = (DefinedUser) element;
		return user.getName();
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void setValue(Object element, Object value) {

		DefinedUser user = (DefinedUser) element;
		// The final value is stored again on apply after the per-keystroke updates.
		uc.setUserNameNoSave(pasProject, user, (String) value);
		viewer.update(element, null);

	}
}
