/*
 * Toolbar push button that re-runs the user-management comparison by passing the same editor input
 * back to CompareUI.reuseCompareEditor, together with the editor that getMyCompareEditor finds
 * holding it.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;

import org.eclipse.compare.CompareUI;
import org.eclipse.jface.action.Action;

/**
 * Refreshes the {@link UserManagementCompareEditorInput}.
 */
public class UserManagementCompareRefreshAction extends Action {

	private static final String ID = "UserManagementCompareRefreshAction";

	private UserManagementCompareEditorInput _editorInput;

	public UserManagementCompareRefreshAction(UserManagementCompareEditorInput userManagementCompareEditorInput) {
		// Has no label text; the button shows only the refresh icon and its tooltip.
		super("", Action.AS_PUSH_BUTTON);
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/refresh.gif")); //$NON-NLS-1$
		setToolTipText(UserManagementGUIMessages.EDITOR_COMPARE_UM_REFRESH_ACTION);
		setId(ID);
		this._editorInput = userManagementCompareEditorInput;
	}

	/*
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		// getMyCompareEditor returns null when no editor in the active page holds this input.
		CompareUI.reuseCompareEditor(_editorInput, _editorInput.getMyCompareEditor());
	}
}
