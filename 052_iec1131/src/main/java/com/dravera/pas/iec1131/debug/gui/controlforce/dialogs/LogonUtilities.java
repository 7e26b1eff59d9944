/*
 * Decides which of an operation's variables may be used in the current FS or ST logon mode. It
 * splits the variables into safety and standard ones. When the side that does not match the
 * current mode has variables, it asks the user once whether to log on, drop that side or cancel.
 * Logging on opens the matching login dialog, and the caller gets back the surviving variables or
 * null.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.gui.internal.dialogs.FSLogin;
import com.dravera.pas.platform.gui.internal.dialogs.STLogin;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The logon that forcing, controlling and stopping a force need: the variables of the safety
 * (FS) side only in FS mode, those of the standard (ST) side only in ST mode. The user may log on,
 * leave out the variables of the other side or cancel.
 */
public final class LogonUtilities {

	/**
	 * These equal the button indices given to ask, whose dialog returns the index of the pressed
	 * button; index 2 is Cancel.
	 */
	private static final int PERFORM_LOGON = 0;
	private static final int IGNORE = 1;

	private LogonUtilities() {
	}

	/**
	 * @param variables the variables of the operation
	 * @param fsLogonMessage the message telling that the FS variables need the FS logon
	 * @param stLogonMessage the message telling that the ST variables need the ST logon
	 * @return the variables the operation may go on with, null if the user cancelled
	 */
	public static List<WatchedVariable> handleLogon(List<WatchedVariable> variables, String fsLogonMessage,
			String stLogonMessage) {
		List<WatchedVariable> fsVars = new ArrayList<WatchedVariable>();
		List<WatchedVariable> stVars = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : variables) {
			if (DebugLogicUtilities.isSafeVariable(var)) {
				fsVars.add(var);
			} else {
				stVars.add(var);
			}
		}
		boolean fsMode = FSModeStateManager.get().isInFsMode();
		// A copy of the input in its original order, from which only a whole side is ever removed.
		// With no variables nothing is asked and an empty list comes back.
		List<WatchedVariable> result = new ArrayList<WatchedVariable>(variables);
		Shell shell = Display.getDefault().getActiveShell();
		// Only one side can need a logon: in ST mode the FS variables, in FS mode the ST ones.
		// Example: three FS and two ST variables in ST mode, the user picks Ignore, and the result
		// is the two ST variables.
		if (!fsVars.isEmpty() && !fsMode) {
			int answer = ask(shell, fsLogonMessage, ResourceMessages.BUTTON_Ignore_FS_Data);
			if (answer == PERFORM_LOGON) {
				// A login that does not end with OK cancels the whole operation rather than
				// dropping the FS variables.
				if (new FSLogin(shell).open() != Window.OK) {
					return null;
				}
			} else if (answer == IGNORE) {
				result.removeAll(fsVars);
			} else {
				// Cancel, or any other return such as closing the dialog, gives null.
				return null;
			}
		} else if (!stVars.isEmpty() && fsMode) {
			int answer = ask(shell, stLogonMessage, ResourceMessages.BUTTON_Ignore_ST_Data);
			if (answer == PERFORM_LOGON) {
				if (new STLogin(shell).open() != Window.OK) {
					return null;
				}
			} else if (answer == IGNORE) {
				result.removeAll(stVars);
			} else {
				return null;
			}
		}
		return result;
	}

	private static int ask(Shell shell, String message, String ignoreLabel) {
		MessageDialog dialog = new MessageDialog(shell, ResourceMessages.MSG_LOGON_REQUIRED, null, message,
				MessageDialog.QUESTION, new String[] {ResourceMessages.BUTTON_Perform_Logon, ignoreLabel,
						ResourceMessages.BUTTON_Cancel}, 0);
		return dialog.open();
	}
}
