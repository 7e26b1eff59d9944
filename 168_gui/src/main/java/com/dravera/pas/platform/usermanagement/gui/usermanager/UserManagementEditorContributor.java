/*
 * Redirects the workbench's global Delete and Select All actions to whichever table of the
 * user-management editor has focus. It also disables cut, copy, paste, undo and redo for that
 * editor. When the editor becomes active, a focus listener on the user table and one on the group
 * table each swap in that table's actions. The group table's actions are the default until a table
 * gains focus. setActions installs the chosen pair in the action bars and refreshes them.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.usermanagement.gui.action.UserManagementSelectAllAction;

import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Manages the installation / deinstallation of global actions for multi-page editors. Responsible for the redirection of global actions to the active editor. Multi-page contributor replaces
 * the contributors for the individual editors in the multi-page editor.
 * 
 * The following actions are defined for CUT, COPY, PASTE, UNDO, REDO and DELETE in the {@link EditingDomainActionBarContributor EditingDomainActionBarContributor}
 * 
 * */
public class UserManagementEditorContributor extends EditingDomainActionBarContributor {

	/**
	 * The Select All action of the table that last gained focus. deleteAction, inherited from the
	 * superclass, holds the matching Delete action.
	 */
	private UserManagementSelectAllAction _selectAllAction;

	@Override
	public void init(IActionBars actionBars) {
		super.init(actionBars);
	}

	@Override
	public void setActiveEditor(IEditorPart part) {
		// Parts of any other type are ignored, and activeEditor keeps its previous value.
		if (part instanceof UserManagementEditor) {
			this.activeEditor = part;

			TableViewer tableViewerUser = ((UserManagementEditor) activeEditor).getInternalEditor().getUserTableViewer();
			// Focus on the user table routes Delete and Select All to the user actions.
			tableViewerUser.getTable().addFocusListener(new FocusListener() {

				public void focusLost(FocusEvent e) {}

				public void focusGained(FocusEvent e) {
					deleteAction = ((UserManagementEditor) activeEditor).getInternalEditor().getDeleteActionUser();
					_selectAllAction = ((UserManagementEditor) activeEditor).getInternalEditor().getSelectAllActionUser();
					setActions();
				}

			});

			TableViewer tableViewerGroup = ((UserManagementEditor) activeEditor).getInternalEditor().getGroupTableViewer();
			// Focus on the group table routes Delete and Select All to the group actions.
			tableViewerGroup.getTable().addFocusListener(new FocusListener() {

				public void focusLost(FocusEvent e) {}

				public void focusGained(FocusEvent e) {
					deleteAction = ((UserManagementEditor) activeEditor).getInternalEditor().getDeleteActionGroup();
					_selectAllAction = ((UserManagementEditor) activeEditor).getInternalEditor().getSelectAllActionGroup();
					setActions();
				}

			});

			this.cutAction.setEnabled(false);
			this.copyAction.setEnabled(false);
			this.pasteAction.setEnabled(false);
			this.undoAction.setEnabled(false);
			this.redoAction.setEnabled(false);
			// Before either table has had focus, the group actions are installed.
			this.deleteAction = ((UserManagementEditor) activeEditor).getInternalEditor().getDeleteActionGroup();
			this._selectAllAction = ((UserManagementEditor) activeEditor).getInternalEditor().getSelectAllActionGroup();
			setActions();
		}
	}

	/**
	 * Disposes all contributions.
	 */
	@Override
	public void dispose() {
		super.dispose();
		_selectAllAction = null;
	}

	/**
	 * Registriert die Handler.
	 */
	private void setActions() {
		IActionBars bars = getActionBars();
		// The action bars are null before init has run, so nothing is registered then.
		if (bars != null) {
			bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
			bars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), _selectAllAction);
			// Without this call the changed handlers would not show in menus and key bindings.
			bars.updateActionBars();
		}
	}

}
