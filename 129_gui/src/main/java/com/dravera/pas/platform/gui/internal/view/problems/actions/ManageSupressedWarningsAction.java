/*
 * Push button that opens the dialog for managing suppressed warning types and then refreshes the
 * problem view for the changed suppressions. It is enabled only while at least one suppression is
 * stored in the preferences.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.ManageSuppressedWarningsDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.problems.WarningTypeHandler;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class ManageSupressedWarningsAction extends Action {
	private PlatformProblemView _problemView;

	public ManageSupressedWarningsAction(PlatformProblemView problemView) {
		super(PASMessages.ProblemsView_Suppress_Warnings_Dialog_Title, AS_PUSH_BUTTON);
		_problemView = problemView;
		setToolTipText(PASMessages.ProblemsView_Suppress_Warnings_Dialog_Title);
		// Enabled only if suppressed warnings exist
		setEnabled(WarningTypeHandler.supressionsExist());
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor("icons/full/etool16/warning_suppression.png"));
	}

	public void run() {
		// Open Dialog for managing suppressions
		ManageSuppressedWarningsDialog dialog = new ManageSuppressedWarningsDialog(Display.getDefault().getActiveShell());
		dialog.open();
		// This refresh runs once open returns, whether or not the dialog changed anything.
		_problemView.refreshForSuppressWarningChange();
	}

	/**
	 * This re-reads the preference store, so enablement follows suppressions added or removed
	 * elsewhere.
	 */
	public void updateEnablement() {
		// Enable only if there is any error type available for suppression
		setEnabled(WarningTypeHandler.supressionsExist());
	}
}
