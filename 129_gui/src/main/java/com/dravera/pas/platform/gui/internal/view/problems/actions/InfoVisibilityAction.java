/*
 * Toolbar check box that shows or hides info-severity markers. The view holds the flag, and the
 * checked state and tooltip mirror it.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class InfoVisibilityAction extends Action {
	private PlatformProblemView _problemView;

	public InfoVisibilityAction(PlatformProblemView problemView) {
		super("", AS_CHECK_BOX);
		_problemView = problemView;
		setImageDescriptor(IDEWorkbenchPlugin.getIDEImageDescriptor("obj16/info_tsk.png"));
		setChecked(_problemView.isShowInfos());
	}

	public void run() {
		// The flag is toggled in the view, and the checked state is then reread from the view
		// rather than taken from the local inverse.
		_problemView.setShowInfos(!_problemView.isShowInfos());
		setChecked(_problemView.isShowInfos());
		_problemView.refreshViewer();
	}

	private String getTextForToolTip() {
		return _problemView.isShowInfos() ? PASMessages.ProblemsView_INFO_SEVERITY_PUSHED
				: PASMessages.ProblemsView_INFO_SEVERITY_NOT_PUSHED;
	}

	/**
	 * Each checked change also resets the tooltip, so the pushed and not-pushed texts track the
	 * button, starting with the constructor's call.
	 */
	public void setChecked(boolean value) {
		super.setChecked(value);
		setToolTipText(getTextForToolTip());
	}
}
