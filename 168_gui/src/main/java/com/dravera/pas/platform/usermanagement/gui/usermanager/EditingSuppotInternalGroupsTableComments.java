/*
 * Comment column for user groups, edited through a dialog cell editor. Clicking the cell opens a
 * multi-line input dialog seeded with the group's description and validated by CommentValidator.
 * The entered text reaches the group through setValue and UserGroupController. Both the dialog and
 * setValue act on the table's first selected element, and only when it is a UserGroup. Changed
 * text marks the groups section dirty, and each write revalidates the group and refreshes the
 * whole viewer.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.property.validation.CommentValidator;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserGroupController;

import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Form;

public class EditingSuppotInternalGroupsTableComments  extends EditingSupportInternal{
	
	private CellEditor editor; 
	private final UserGroupController ugc = new UserGroupController();
	private CorePropertyDescriptor.MultiLineInputDialog dialog;
	
	private SectionPart usersGroupsSectionPart;
	
	public EditingSuppotInternalGroupsTableComments(TableViewer _viewer, 
			IPasProject _pasProject, 
			Form _feedbackForm, 
			IManagedForm _managedForm, 
			final SectionPart _usersGroupsSectionPart,
			HashMap<PObject, String> _errorMapForPasswordPolicy)
{
		super(_viewer, _pasProject, _feedbackForm, _managedForm, _errorMapForPasswordPolicy);
		usersGroupsSectionPart = _usersGroupsSectionPart;
		editor = new DialogCellEditor(_viewer.getTable()) {
			@Override
			protected Object openDialogBox(Control cellEditorWindow) {
				Object selection = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if(selection instanceof UserGroup){
					UserGroup group = (UserGroup)selection;
					// A null description is treated as empty, so the dialog and the change
					// comparison below always work on a non-null string.
					String commentBeforeChange = group.getDescription() != null ? group.getDescription() : ""; 
					CommentValidator commentValidator = new CommentValidator(null, (EObject)selection);
			        dialog = new CorePropertyDescriptor.MultiLineInputDialog(cellEditorWindow.getShell(),
							PASMessages.NewDialog_MESSAGE_Comment, 
							commentBeforeChange, 
							commentValidator);
			        int ok = dialog.open();
			        // Zero is the dialog's OK code; on any other result null is returned, which
			        // leaves the cell value unchanged.
			        if(ok == 0){
			        	// The section is marked dirty only when the text differs, so pressing OK
			        	// on unchanged text leaves it clean, though the value is still returned.
			        	if (!commentBeforeChange.equals(dialog.getValue()))
			        	{
			        		if (!usersGroupsSectionPart.isDirty()) 
			        		{
			        			usersGroupsSectionPart.markDirty();
			        		}
			        	}
			        	return dialog.getValue();
			        }
			        else{
			        	return null;
			        }
				}
				return null;
			}
		};
	}
	
	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}
	
	@Override
	protected Object getValue(Object element) {
		UserGroup group = (UserGroup)element;
		
		// Uses the same null-to-empty rule as the dialog seed, so an unset description shows as an
		// empty cell.
		return group.getDescription() != null ? group.getDescription() : "";
	}
	
	@Override
	protected void setValue(Object element, Object value) {
		
		Object selection = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
		if(selection instanceof UserGroup){
			UserGroup group = (UserGroup)selection;
			// The comment is written to the selected group rather than the element argument, and
			// is followed by validation feedback and a full viewer refresh.
			ugc.setUserGroupCommentNoSave(pasProject, group, (String)value);
			UserManagementUtils.setValidationErrorMapAndFeedBack(errorMapForPasswordPolicy, viewer, pasProject, selection, feedbackForm, managedForm, null);
			viewer.refresh();
		}
	}
}
