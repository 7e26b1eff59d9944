package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

/**
 * The internal user group name editing support for internal user table
 * 
 * 
 */
public class EditingSuppotInternalUsersTableGroupName extends EditingSupportInternal {

	private ComboBoxCellEditor editor;
	private final UserController uc = new UserController();
	private LinkedHashSet<String> itemSet;
	private ProjectUserManagement projectDatabase;
	private final SectionPart usersSectionPart;
	/** The previous index is used to know if any change was made */
	private int previousIndex;

	/**
	 * Instantiates a new editing support internal users group name object
	 * 
	 * @param _viewer
	 *            the related table viewer
	 * @param _pasProject
	 *            the related PAS project
	 * @param _projectDatabase
	 *            PAS project data base
	 * @param _feedbackForm
	 *            the feedback form of this editing support
	 * @param _managedForm
	 *            the associated managed form
	 * @param _usersSectionPart
	 *            the users section part
	 * @param _errorMapForPasswordPolicy
	 *            the error map for password policy
	 */
	public EditingSuppotInternalUsersTableGroupName(TableViewer _viewer, IPasProject _pasProject,
			ProjectUserManagement _projectDatabase, Form _feedbackForm, IManagedForm _managedForm,
			SectionPart _usersSectionPart, HashMap<PObject, String> _errorMapForPasswordPolicy) {
		super(_viewer, _pasProject, _feedbackForm, _managedForm, _errorMapForPasswordPolicy);

		projectDatabase = _projectDatabase;

		usersSectionPart = _usersSectionPart;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected CellEditor getCellEditor(Object element) {

		// The group list is rebuilt each time editing starts, so groups added or removed since the
		// last edit appear in the combo.
		itemSet = UserManagementUtils.getAvailableGroup(ProjectUserManagementController.getProjectDatabase(pasProject));

		// Combo indexes follow the insertion order of itemSet; getValue and setValue map indexes
		// back through the same set, so it must not change between them.
		editor = new ComboBoxCellEditor(viewer.getTable(), itemSet.toArray(new String[itemSet.size()]));

		return editor;

	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Object getValue(Object element) {

		DefinedUser user = (DefinedUser) element;
		// A user without a group shows index 0, the first available group. If the user's group
		// name is not in itemSet, indexOf gives -1.
		previousIndex = user.getUserGroup() != null ? new ArrayList<>(itemSet).indexOf(user.getUserGroup().getName())
				: 0;
		// Return this index because we want to see the previous status
		// of this element
		return previousIndex;
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void setValue(Object element, Object value) {

		// The element is always a DefinedUser row.
		DefinedUser user = (DefinedUser) element;
		UserGroup oldGroup = user.getUserGroup();

		int index = (Integer) value;
		// An index of -1 means no combo entry was chosen; in that case the first available group
		// is assigned instead, if there is one.
		if (index != -1) {
			String usergroupName = new ArrayList<>(itemSet).get(index);

			UserGroup group = UserGroupController.searchForUserGroup(projectDatabase, usergroupName);
			if (group != null) {
				String msg = UserController.validateChangeGroup(
						ProjectUserManagementController.getProjectDatabase(pasProject), user, user.getName(), group);
				// Only this exact message blocks the change; the error dialog is shown and the
				// method returns before feedback, refresh or dirty marking.
				if (msg.equals(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CHANGE_GROUP)) {
					UserManagementUtils.displayErrorDialog(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CHANGE_GROUP);
					return;
				} else {
					// The change is held in memory only; saving is left to the section part once
					// it is marked dirty.
					uc.setUsersUserGroupNoSave(pasProject, user, group);
				}
			}
		} else {
			// With an empty group list nothing is assigned, but feedback and refresh below still
			// run.
			if (itemSet.size() != 0) {
				String usergroupName = new ArrayList<>(itemSet).get(0);
				UserGroup group = UserGroupController.searchForUserGroup(projectDatabase, usergroupName);

				if (group != null) {
					String msg = UserController.validateChangeGroup(
							ProjectUserManagementController.getProjectDatabase(pasProject), user, user.getName(), group);

					if (msg.equals(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CHANGE_GROUP)) {
						UserManagementUtils.displayErrorDialog(UserManagementMessages.USERMANAGEMENT_USER_CANNOT_CHANGE_GROUP);
						return;
					} else {
						uc.setUsersUserGroupNoSave(pasProject, user, group);
					}
				}
			}
		}
		// Feedback is refreshed even when no group was found by name, so the error map stays
		// current for this user.
		UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, element,
				feedbackForm, managedForm, user.getName());
		viewer.update(element, null);
		// The part is marked dirty when the chosen index differs from the one returned by
		// getValue, e.g. previousIndex 0 and index 2, or when the user's group was changed.
		// Choosing the same entry for a user already in that group leaves it clean.
		if ((previousIndex != index || user.getUserGroup() != oldGroup) && !usersSectionPart.isDirty()) {
			usersSectionPart.markDirty();
		}
	}
}
