/*
 * Compare action for two project diff nodes that builds a user-management compare input and shows
 * it. isEnabled accepts only a pair of ProjectDiffNode objects. In run, isAuthenticated gates all
 * work. In headless mode the input is returned to the caller. Otherwise it opens or reuses a
 * compare editor and returns null.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.ui.IReusableEditor;

public class UserManagementCompareAction implements ICompareAction {

	@Override
	public boolean isEnabled(Object left, Object right) {
		if (left instanceof ProjectDiffNode && right instanceof ProjectDiffNode) {
			return true;
		}
		return false;
	}

	boolean isAuthenticated(CompareConfiguration config, Object left, Object right) {
		// File-system comparisons count as authenticated without a feature check.
		boolean authenticated = CompareActionRegistry.isFSComparison(config);

		if (!authenticated) {
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class);
			ProjectDiffNode leftObject = (ProjectDiffNode) left;
			ProjectDiffNode rightObject = (ProjectDiffNode) right;
			boolean leftHasPermission = authenticationService.evaluateFeatureExpression(leftObject.getProject(),
					"USER_MANAGEMENT", true);
			boolean rightHasPermission = authenticationService.evaluateFeatureExpression(rightObject.getProject(),
					"USER_MANAGEMENT", true);
			// Both projects must pass the USER_MANAGEMENT feature check; if either fails, run does
			// nothing.
			authenticated = leftHasPermission && rightHasPermission;
		}

		return authenticated;
	}

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right) {
		UserManagementCompareEditorInput compareInput = null;

		if (isAuthenticated(config, left, right)) {
			if (left instanceof ProjectDiffNode && right instanceof ProjectDiffNode) {
				IPasProject leftProject = ((ProjectDiffNode) left).getProject();
				IPasProject rightProject = ((ProjectDiffNode) right).getProject();

				// Each new node is named after its project plus the compare message, so project
				// "A" gives "A." followed by the message text.
				ProjectDiffNode leftUserManagementEditorDiffNode = new ProjectDiffNode(
						leftProject.getName() + "." + UserManagementGUIMessages.EDITOR_COMPARE_USERMANAGEMENT_NODE,
						leftProject);
				ProjectDiffNode rightUserManagementEditorDiffNode = new ProjectDiffNode(
						rightProject.getName() + "." + UserManagementGUIMessages.EDITOR_COMPARE_USERMANAGEMENT_NODE,
						rightProject);

				compareInput = new UserManagementCompareEditorInput(config, leftUserManagementEditorDiffNode,
						rightUserManagementEditorDiffNode);
			}

			// Headless callers get the input back with no editor opened.
			if (CompareActionRegistry.isHeadless(config)) {
				return compareInput;
			}

			// The editor opens only when the unsaved-changes prompt returns true.
			if (EditorLinkUtil.forUnSavedChangesWarn(CompareMessages.ProjectCompare_SaveDialogTitle,
					CompareMessages.ProjectCompare_MESSAGE_UnsavedChanges)) {
				IReusableEditor oldEditor = compareInput.getMyCompareEditor();
				// An existing compare editor gets the new input and is brought to the front;
				// otherwise a new editor is opened.
				if (oldEditor != null) {
					CompareUI.reuseCompareEditor(compareInput, oldEditor);
					oldEditor.getSite().getPage().activate(oldEditor);
				} else {
					CompareUI.openCompareEditor(compareInput);
				}
			}
		}

		// Null is returned after an editor is shown, after the prompt declines, and when
		// authentication fails.
		return null;
	}

	@Override
	public boolean canCompareWhenNoDifferences(Object left, Object right) {
		return false;
	}

}
