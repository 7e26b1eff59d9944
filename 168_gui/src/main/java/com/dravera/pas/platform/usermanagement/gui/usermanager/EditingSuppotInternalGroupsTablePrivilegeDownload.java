/*
 * Checkbox column for privilege number 1006 on user groups. Reading asks PrivilegeController
 * whether the group holds that number. Writing delegates to the shared toggle in
 * EditingSupportInternalGroupsTableAbstract, which adds or removes the privilege based on the
 * group's current state and marks the section dirty.
 */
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

public class EditingSuppotInternalGroupsTablePrivilegeDownload extends EditingSupportInternalGroupsTableAbstract {

	public EditingSuppotInternalGroupsTablePrivilegeDownload(TableViewer _viewer, IPasProject _pasProject, final SectionPart _usersGroupsSectionPart,
			HashMap<PObject, String> _errorMapForPasswordPolicy,
			Form _feedbackForm,
			IManagedForm _managedForm) {
		super(_viewer, _pasProject, _usersGroupsSectionPart, _errorMapForPasswordPolicy, _feedbackForm, _managedForm);
	}

	@Override
	protected Object getValue(Object element) {
		UserGroup group = (UserGroup)element;
		// Kept equal to the number in setValue, so the displayed tick and the toggled privilege
		// always refer to the same entry.
		return PrivilegeController.doesPrivilegeExistInGroup(group, 1006);
	}

	@Override
	protected void setValue(Object element, Object value) {
		super.setValue(element, value, 1006);
	}

}
