/*
 * Resets the problem view's filters to their defaults from PlatformProblemsViewPreferencesUtils
 * and clears the filter text. The view then updates its buttons and refreshes.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemsViewPreferencesUtils;

import org.eclipse.jface.action.Action;

public class ShowAllAction extends Action {

	private PlatformProblemView _problemView;

	public ShowAllAction(PlatformProblemView problemView) {
		super("", AS_PUSH_BUTTON);
		_problemView = problemView;
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/problems_reset.png"));
		setToolTipText(PASMessages.ProblemsView_SHOW_ALL);
	}

	public void run() {
		// Reset all filters to their defaults and clear the filter text
		_problemView.setShowErrors(PlatformProblemsViewPreferencesUtils.getDefaultShowErrors());
		_problemView.setShowWarnings(PlatformProblemsViewPreferencesUtils.getDefaultShowWarnings());
		_problemView.setShowInfos(PlatformProblemsViewPreferencesUtils.getDefaultShowInfos());
		_problemView.setLinkTo(PlatformProblemsViewPreferencesUtils.getDefaultLinkTo());
		_problemView.setShowSelectedCategories(PlatformProblemsViewPreferencesUtils.getDefaultShowSelectedCategories());
		_problemView.setApplyWarningSuppression(PlatformProblemsViewPreferencesUtils.getDefaultApplyWarningSuppression());
		// The buttons are updated once, after all six flags are set, so they reflect the final
		// state.
		_problemView.updateButtons();
		// Both the text widget and the view's stored filter string are cleared, because they are
		// held separately.
		_problemView.getFilterText().setText("");
		_problemView.setFilterTextString("");
		// The refresh comes last, after every flag and the filter text are reset.
		_problemView.refreshViewer();
	}
}
