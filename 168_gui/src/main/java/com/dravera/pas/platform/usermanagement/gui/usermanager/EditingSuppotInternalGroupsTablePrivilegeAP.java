/*
 * Checkbox column for privilege number 1003 on user groups. getValue reports whether the group
 * holds that privilege. setValue forwards to the shared toggle in
 * EditingSupportInternalGroupsTableAbstract, which flips the privilege whatever the checkbox value
 * is and marks the groups section dirty.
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

public class EditingSuppotInternalGroupsTablePrivilegeAP extends EditingSupportInternalGroupsTableAbstract {

	public EditingSuppotInternalGroupsTablePrivilegeAP(TableViewer _viewer, IPasProject _pasProject, final SectionPart _usersGroupsSectionPart,
			HashMap<PObject, String> _errorMapForPasswordPolicy,
			Form _feedbackForm,
			IManagedForm _managedForm) {
		super(_viewer, _pasProject, _usersGroupsSectionPart, _errorMapForPasswordPolicy, _feedbackForm, _managedForm);
	}

	@Override
	protected Object getValue(Object element) {
		UserGroup group = (UserGroup)element;
		// Must match the number passed in setValue, or the checkbox would show one privilege while
		// clicks toggle another.
		return PrivilegeController.doesPrivilegeExistInGroup(group, 1003);
	}

	@Override
	protected void setValue(Object element, Object value) {
		super.setValue(element, value, 1003);
	}
}
