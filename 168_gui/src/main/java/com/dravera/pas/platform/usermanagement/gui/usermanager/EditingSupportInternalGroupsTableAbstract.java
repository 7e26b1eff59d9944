/*
 * Base for checkbox columns that toggle one numbered privilege on a user group. Subclasses return
 * the privilege state in getValue and call setValue(element, value, privilege) with the same
 * number. The shared setValue ignores the checkbox value and flips the privilege based on what the
 * group currently holds. It then revalidates the group, updates its row and marks the groups
 * section dirty.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.HashMap;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

public abstract class EditingSupportInternalGroupsTableAbstract extends EditingSupportInternal {

	/**
	 * One checkbox editor per column, reused for every row.
	 */
	protected final CellEditor editor; 
	protected final UserGroupController ugc = new UserGroupController(); 
	protected final SectionPart usersGroupsSectionPart;

	public EditingSupportInternalGroupsTableAbstract(TableViewer _viewer, 
										IPasProject project, 
										final SectionPart _usersGroupsSectionPart,
										HashMap<PObject, String> errorMapForPasswordPolicy,
										Form feedbackForm,
										IManagedForm managedForm) 
	{
		super(_viewer, project, feedbackForm, managedForm, errorMapForPasswordPolicy);
		editor = new CheckboxCellEditor(_viewer.getTable());
		usersGroupsSectionPart = _usersGroupsSectionPart;
	}

	protected void setValue(Object element, Object value, int privilege) {
		UserGroup group = (UserGroup) element;
		// Example: a group that already holds the privilege has it removed, and a group without it
		// has it added, so each click flips the state.
		boolean isEnable = PrivilegeController.doesPrivilegeExistInGroup(group, privilege);
		
		if (isEnable)
		{
			ugc.removeUserGroupPrivilegeNoSave(pasProject, group, privilege);			
		}
		else
		{
			ugc.addUserGroupPrivilegeNoSave(pasProject, group, privilege);			
		}
		
		UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, group, feedbackForm, managedForm, null);
		viewer.update(element, null);
		
		// Checked first so that markDirty is called only on the first change.
		if (!usersGroupsSectionPart.isDirty()) 
		{
			usersGroupsSectionPart.markDirty();
		}
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}
}
