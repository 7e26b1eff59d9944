package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;
import com.dravera.pas.platform.usermanagement.logic.internal.resource.UserManagementMessages;

import java.util.HashMap;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

/**
 * The user group user management privilege editing support for the internal
 * user groups table
 * 
 * 
 */
public class EditingSuppotInternalGroupsTablePrivilegeUserManagement extends EditingSupportInternalGroupsTableAbstract {

	/**
	 * Instantiates a new editing suppot internal groups table privilege user
	 * management object
	 * 
	 * @param _viewer
	 *            the related table viewer
	 * @param _pasProject
	 *            the related PAS project
	 * @param _usersGroupsSectionPart
	 *            the user groups section part
	 * @param _errorMapForPasswordPolicy
	 *            map for feedback message
	 * @param _feedbackForm
	 *            the feedback form of this editing support
	 * @param _managedForm
	 *            the associated managed form
	 */
	public EditingSuppotInternalGroupsTablePrivilegeUserManagement(TableViewer _viewer, IPasProject _pasProject,
			SectionPart _usersGroupsSectionPart, HashMap<PObject, String> _errorMapForPasswordPolicy,
			Form _feedbackForm, IManagedForm _managedForm) {
		super(_viewer, _pasProject, _usersGroupsSectionPart, _errorMapForPasswordPolicy, _feedbackForm, _managedForm);

	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Object getValue(Object element) {

		UserGroup group = (UserGroup) element;
		// Privilege id 1007 must match the id used in setValue below.
		return PrivilegeController.doesPrivilegeExistInGroup(group, 1007);
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void setValue(Object element, Object value) {

		UserGroup group = (UserGroup) element;
		// The delete validation is reused as a guard: when it reports that the group cannot be
		// deleted because of its privilege, this privilege may not be changed either.
		String msg = UserGroupController.validateDelete(
				ProjectUserManagementController.getProjectDatabase(pasProject), group, group.getName());
		// Any other message, including an empty one, lets the change through; only this one
		// message blocks it.
		if (!msg.equals(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_DELETE_PRIVILEGE)) {
			setValue(element, value, 1007);
		} else {
			// The change is refused and the cell keeps its old value, since the three-argument
			// setValue is never reached.
			UserManagementUtils.displayErrorDialog(UserManagementMessages.USERMANAGEMENT_USERGROUP_CANNOT_CHANGE_PRIVILEGE);
		}
	}
}
