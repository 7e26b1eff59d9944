package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;

import java.util.HashMap;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

/**
 * The user group non safety privilege editing support for the internal user
 * groups table
 * 
 * 
 */
public class EditingSuppotInternalGroupsTablePrivilegeNonSafety extends EditingSupportInternalGroupsTableAbstract {

	/**
	 * Instantiates a new editing support internal groups table privilege non
	 * safety object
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
	public EditingSuppotInternalGroupsTablePrivilegeNonSafety(TableViewer _viewer, IPasProject _pasProject,
			SectionPart _usersGroupsSectionPart, HashMap<PObject, String> _errorMapForPasswordPolicy,
			Form _feedbackForm, IManagedForm _managedForm) {
		super(_viewer, _pasProject, _usersGroupsSectionPart, _errorMapForPasswordPolicy, _feedbackForm, _managedForm);

	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected Object getValue(Object element) {

		// The element is always a UserGroup row of the internal groups table; any other type fails
		// this cast with a ClassCastException.
		UserGroup group = (UserGroup) element;
		// Privilege id 1002 must match the id passed to setValue below, or the checkbox would show
		// one privilege and toggle another.
		return PrivilegeController.doesPrivilegeExistInGroup(group, 1002);
	}

	/**
	 * @{inheritDoc
	 */
	@Override
	protected void setValue(Object element, Object value) {

		// Delegates to the base class three-argument setValue with the same id 1002 that getValue
		// reads.
		setValue(element, value, 1002);
	}
}
