/*
 * Shows a safety-loop error to the user in a modal error dialog on the UI thread. When shutdown is
 * requested and the workbench is running, it then ends the JVM, but only if the session permits
 * exiting.
 */
package com.dravera.pas.motion.safetycard.common.gui;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safety.ISafetyLoopExceptionGUIHandler;
import com.dravera.pas.motion.safetycard.common.logic.safety.SafetyLoopExceptionHandler;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class SafetyLoopExceptionGUIHandler implements ISafetyLoopExceptionGUIHandler {

	@Override
	public void handleExceptionError(String string, boolean shutdown) {
		// syncExec blocks the calling thread until the dialog is closed, so any exit below happens
		// only after the user dismisses the message.
		GUIUtils.getDisplay().syncExec(() -> {
			Shell activeShell = GUIUtils.getActiveShell();;
			// With no active shell no dialog is shown, but the shutdown handling below still runs.
			if(activeShell != null)
			{
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder.append(string);
				if(shutdown){
					messageBuilder.append("\n");
					messageBuilder.append("\n");
					messageBuilder.append(Messages.SafetyLoop_Shutdown);
				}

				MessageDialog.openError(activeShell, Messages.SafetyLoop_CriticalError, messageBuilder.toString());
			}
		});
		
		boolean workBenchRunning = PlatformUI.isWorkbenchRunning();
		if(shutdown && workBenchRunning)
		{
			// When exit is not permitted, only a warning is logged and the application keeps
			// running.
			if(SafetyLoopExceptionHandler.isExitPermittedInSession()){
				MotionLogger.logWarning("Captured Safetyagent - EXITING");
				System.exit(0);
			}else{
				MotionLogger.logWarning("Captured Safetyagent - NOT EXITING BECAUSE OF SafetyAgent_CaptureExit");
			}
		}
		
	}

}
