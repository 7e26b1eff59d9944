/*
 * Drives a group rename through callbacks on a text cell editor capped at 101 characters.
 * getCellEditor records the row in edited and its current name in originalName. editorValueChanged
 * writes each new value to that group. cancelEditor writes originalName back, and applyEditorValue
 * only refreshes. setUserTableViewer must be called before editing starts, because the callbacks
 * revalidate and refresh that second viewer.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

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
 * Name column for user groups; each keystroke renames the edited group and revalidates both the
 * group and user tables.
 */
public class EditingSuppotInternalGroupsTableGroupName extends EditingSupportInternal{
	
	private CellEditor editor; 
	private final UserGroupController ugc = new UserGroupController();
	private TableViewer userTableViewer;
	private String originalName;
	
	public EditingSuppotInternalGroupsTableGroupName(TableViewer _viewer, 
			IPasProject _pasProject, 
			Form _feedbackForm, 
			IManagedForm _managedForm, 
			final SectionPart _usersGroupsSectionPart,
			HashMap<PObject, String> _errorMapForPasswordPolicy)
	{
		super(_viewer, _pasProject, _feedbackForm, _managedForm, _errorMapForPasswordPolicy);
		editor = new TextCellEditor(_viewer.getTable());
		// The cast relies on TextCellEditor's control being an SWT Text.
		Text text = (Text)editor.getControl();
		text.setTextLimit(101);
		editor.addListener(new ICellEditorListener() {
			@Override
			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
				// While the editor reports an invalid state, an empty name is written instead of
				// the typed text.
				String value = newValidState ? (String) EditingSuppotInternalGroupsTableGroupName.this.editor.getValue() : "" ;
				// Uses the row recorded by getCellEditor, so each keystroke renames the group that
				// is actually open for editing.
				Object selection = edited;
				if (selection instanceof UserGroup) {
					UserGroup group = (UserGroup)selection;
					ugc.setUserGroupNameNoSave(_pasProject, group, value);
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, EditingSuppotInternalGroupsTableGroupName.this.viewer, 
							EditingSuppotInternalGroupsTableGroupName.this.pasProject, selection, EditingSuppotInternalGroupsTableGroupName.this.feedbackForm, 
							EditingSuppotInternalGroupsTableGroupName.this.managedForm, null);
					// The user table's error entries are recomputed and that viewer is refreshed
					// on every keystroke, not only on commit.
					UserManagementUtils.setValidationErrorMap(errorMapForPasswordPolicy, userTableViewer, 
							EditingSuppotInternalGroupsTableGroupName.this.pasProject, null);
					userTableViewer.refresh();
					if (!_usersGroupsSectionPart.isDirty()) {
						_usersGroupsSectionPart.markDirty();
					}
				}
			}
			@Override
			public void cancelEditor() {
				if (edited instanceof UserGroup) {
					// Restores the starting name; for example, typing "Ops2" over "Ops" and
					// pressing Escape writes "Ops" back and revalidates both tables, while the
					// section stays dirty if a keystroke already marked it.
					ugc.setUserGroupNameNoSave(_pasProject, (UserGroup)edited, originalName);
					UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, EditingSuppotInternalGroupsTableGroupName.this.viewer, 
							EditingSuppotInternalGroupsTableGroupName.this.pasProject, edited, EditingSuppotInternalGroupsTableGroupName.this.feedbackForm, 
							EditingSuppotInternalGroupsTableGroupName.this.managedForm, null);
					UserManagementUtils.setValidationErrorMap(errorMapForPasswordPolicy, userTableViewer, 
							EditingSuppotInternalGroupsTableGroupName.this.pasProject, null);
					userTableViewer.refresh();
				}
				viewer.refresh();
			}
			@Override
			public void applyEditorValue() {
				viewer.refresh();
			}
		});
	}
	
	@Override
	protected CellEditor getCellEditor(Object element) {
		// Records the row and its starting name for the listener callbacks; both must be set
		// before the first keystroke arrives.
		edited = element;
		if (element instanceof UserGroup) {
			originalName = ((UserGroup)element).getName();
		}
		return editor;
	}
	
	@Override
	protected Object getValue(Object element) {
		UserGroup group = (UserGroup)element;
		return group.getName();
	}
	
	@Override
	protected void setValue(Object element, Object value) {
		UserGroup group = (UserGroup)element;
		// Writes the committed text once more and updates just this row.
		ugc.setUserGroupNameNoSave(pasProject, group, (String)value);
		viewer.update(element, null);
	}

	/**
	 * Must be called before any group name is edited, since the listener dereferences this viewer
	 * on every change and cancel.
	 */
	protected void setUserTableViewer(TableViewer _userTableViewer) {
		userTableViewer = _userTableViewer;
	}
}
