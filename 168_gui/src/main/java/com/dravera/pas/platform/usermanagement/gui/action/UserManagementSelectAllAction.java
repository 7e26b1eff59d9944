package com.dravera.pas.platform.usermanagement.gui.action;

import com.dravera.pas.platform.usermanagement.gui.usermanager.InternalUserDefinedEditor;

import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.internal.WorkbenchMessages;

/*
 * action to select all element  in user management table
 */
public class UserManagementSelectAllAction extends CommandActionHandler {

  /**
   *  table viewer user management
   */
  private TableViewer _viewer;

  /**
  *  user management editor
  */
  private InternalUserDefinedEditor _editor;

  /**
   * set user viewer, editor and text for this action
   * @param viewer
   * @param editor
   */
  public UserManagementSelectAllAction(TableViewer viewer, FormPage editor) {
    // No EMF editing domain is used; run below does not delegate to a command.
    super(null);
    this._viewer = viewer;
    this._editor = (InternalUserDefinedEditor) editor;
    this.setText(WorkbenchMessages.Workbench_selectAll);
    this.setToolTipText(WorkbenchMessages.Workbench_selectAllToolTip);
  }

  /**
   * run the select all action.
   */
  public void run() {
    // Selects through the editor rather than the viewer, so the editor's own selection handling
    // runs.
    _editor.selectAll(_viewer.getTable());
  }

}
