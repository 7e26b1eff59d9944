/*
 * Toolbar check box that shows or hides error-severity markers. The flag lives in the view, and
 * the tooltip follows the checked state.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class ErrorVisibilityAction extends Action{
	private PlatformProblemView _problemView;

	public ErrorVisibilityAction(PlatformProblemView problemView) {
		super("", AS_CHECK_BOX);
		_problemView = problemView;
		setImageDescriptor(IDEWorkbenchPlugin.getIDEImageDescriptor("obj16/error_tsk.png"));
		setChecked(_problemView.isShowErrors());
	}

	public void run() {
		// This is a toggle: the flag is read, inverted and written back, and the checked state is
		// then reread from the view.
		_problemView.setShowErrors(!_problemView.isShowErrors());
		setChecked(_problemView.isShowErrors());
		_problemView.refreshViewer();
	}

	private String getTextForToolTip() {
		return _problemView.isShowErrors() ? PASMessages.ProblemsView_ERROR_SEVERITY_PUSHED
				: PASMessages.ProblemsView_ERROR_SEVERITY_NOT_PUSHED;
	}

	/**
	 * The override refreshes the tooltip on every checked change, so the pushed and not-pushed
	 * texts always match the button.
	 */
	public void setChecked(boolean value) {
		super.setChecked(value);
		setToolTipText(getTextForToolTip());
	}
}
