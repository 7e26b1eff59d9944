/*
 * Toolbar check box for the view's link-to flag. Toggling the flag refreshes the viewer, and the
 * tooltip follows the checked state.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

public class LinkToSelectionAction extends Action {

	private PlatformProblemView _problemView;

	public LinkToSelectionAction(PlatformProblemView problemView) {
		super("", AS_CHECK_BOX);
		_problemView = problemView;
		setImageDescriptor(IDEWorkbenchPlugin.getIDEImageDescriptor("elcl16/synced.png"));
		setChecked(_problemView.isLinkTo());
	}

	public void run() {
		// The flag is inverted in the view first, and the checked state is then read back from it,
		// so button and view cannot disagree.
		_problemView.setLinkTo(!_problemView.isLinkTo());
		setChecked(_problemView.isLinkTo());
		_problemView.refreshViewer();
	}

	private String getTextForToolTip() {
		return _problemView.isLinkTo() ? PASMessages.ProblemsView_LINK_TO_SELECTION_PUSHED
				: PASMessages.ProblemsView_LINK_TO_SELECTION_NOT_PUSHED;
	}

	/**
	 * The override updates the tooltip whenever the checked state changes, including the initial
	 * call in the constructor.
	 */
	public void setChecked(boolean value) {
		super.setChecked(value);
		setToolTipText(getTextForToolTip());
	}

}
