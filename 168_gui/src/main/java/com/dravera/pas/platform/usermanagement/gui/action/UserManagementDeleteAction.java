package com.dravera.pas.platform.usermanagement.gui.action;

import com.dravera.pas.platform.usermanagement.gui.usermanager.InternalUserDefinedEditor;

import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 *This class is used to delete the selected PAS users or PAS user groups from PAS user table or group table. 
 */
@SuppressWarnings("restriction")
public class UserManagementDeleteAction extends DeleteAction {

  /**
   * Reference to UserManagement Editor.
   */
  private InternalUserDefinedEditor _editor;

  /**
  * boolean to check wheter the action is performed in group table or user table.
  */
  private boolean _isGroupTable = true;

  /**
   * Sets the editor and table to be used in delete action.
   * @param editor User management editor UI
   */
  public UserManagementDeleteAction(FormPage editor, boolean isGroupTable) {
    super();
    // The cast throws ClassCastException unless the page passed in is an
    // InternalUserDefinedEditor.
    this._editor = (InternalUserDefinedEditor) editor;
    this.setText(WorkbenchMessages.Workbench_delete);
    this.setToolTipText(WorkbenchMessages.Workbench_deleteToolTip);
    // The flag is fixed at construction, so each table needs its own action instance.
    _isGroupTable = isGroupTable;

  }

  /*
   * Deletes the selected PAS users or PAS user groups from PAS user table or group table. 
   * @see org.eclipse.emf.edit.ui.action.DeleteAction#run()
   */
  public void run() {
    // Replaces the EMF command-based delete entirely; the editor removes the selected rows from
    // the chosen table itself.
    if (_isGroupTable) {
      _editor.deleteFromGroupTable();
    }
    else {
      _editor.deleteFromUserTable();
    }

  }

}
