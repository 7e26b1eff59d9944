/*
 * Opens the marker-limit preference dialog for the problem view. When the user confirms, it copies
 * the workspace preferences into the project preferences and refreshes the viewer.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemsViewPreferencesUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.ui.preferences.ViewPreferencesAction;
import org.eclipse.ui.views.markers.internal.MarkerViewPreferenceDialog;

public class PlatformProblemViewPreferencesAction extends ViewPreferencesAction{

	private PlatformProblemView _problemView;

	public PlatformProblemViewPreferencesAction(PlatformProblemView problemView) {

		_problemView = problemView;
	}

	/**
	 * The dialog's shell comes from the view's workbench window, so the view must be attached to a
	 * site when this runs.
	 */
	@Override
	public void openViewPreferencesDialog() {

		// Open the preferences dialog for setting limit for markers in workspace
		MarkerViewPreferenceDialog dialog = new MarkerViewPreferenceDialog(_problemView.getSite().getWorkbenchWindow().getShell(), 
				PlatformProblemsViewPreferencesUtils.getWorkspaceLimitEnablementPreferenceName(), 
				PlatformProblemsViewPreferencesUtils.getWorksapceLimitValuePreferenceName(), 
				PASMessages.ProblemsView_Preferences_Dialog_Title);

		// Only the OK return code applies changes. Cancel or close leaves the project preferences
		// and the viewer untouched.
		int ret = dialog.open();

		// If OK was pressed, update the project preferences from the workspace preferences
		if (ret == Dialog.OK) {
			// The preferences are copied before the refresh, so the refresh runs after the project
			// values are updated.
			PlatformProblemsViewPreferencesUtils.updateProjectPrefWithWorkspacePref();
			_problemView.refreshViewer();
		}

	}

}
