/*
 * Restores a program POU from a restore point the user picks. setProgram must be called before
 * runOperation, which does nothing when no program is set or when a blocking online action is
 * running. Otherwise it lists the program's restore points from the plug-in's BNRManager, shows
 * them in ShowPOURestorePointsDialog, logs the user action, and reads the chosen file back into
 * the project's POU container through FileBackup. It then reports the returned error text or a
 * success message.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.File;

import org.apache.log4j.Level;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Restores a program POU from one of its restore points (the POU backups made before online
 * changes): the user picks the restore point, the POU is read back from it.
 */
public class RestorePOUHandler {

	private Program _program;

	public void setProgram(Program program) {
		_program = program;
	}

	public void runOperation() {
		if (_program == null) {
			return;
		}
		Shell shell = Display.getDefault().getActiveShell();
		if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.MSG_BNR_ONLINE_ACTIVITY_IN_PROGRESS)) {
			return;
		}
		File[] restorePoints = DebugUIPlugin.getDefault().getBNRManager().getRestorePoints(_program);
		String projectName = _program.getProject().getName();
		ShowPOURestorePointsDialog dialog = new ShowPOURestorePointsDialog(shell, restorePoints, projectName,
				_program.getName());
		// Cancelling the dialog, or confirming it without a selection, ends here and changes
		// nothing.
		if (dialog.open() != Window.OK || dialog.getLastSelectedRestorePoint() == null) {
			return;
		}
		File restorePoint = dialog.getLastSelectedRestorePoint();
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Restoring POU " + _program.getName() + " from " + restorePoint.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		// The backup is read into the project's POU container as a whole, not into _program
		// directly.
		POUContainer container = (POUContainer) _program.getProject().getChild(POUContainer.class);
		String error = new FileBackup().readFromFile(container, restorePoint.getPath());
		// FileBackup signals failure by a non-blank message; null or whitespace only counts as
		// success.
		if (error != null && !error.trim().isEmpty()) {
			MessageDialog.openError(shell, ResourceMessages.MSG_NPOC_RESTORE_TITLE, error);
		} else {
			MessageDialog.openInformation(shell, ResourceMessages.MSG_POU_RESTORE_SUCCESS_TITLE,
					NLS.bind(ResourceMessages.MSG_POU_RESTORE_SUCCESS_INFO_MESSAGE, _program.getName()));
		}
	}
}
