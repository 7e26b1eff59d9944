/*
 * Closes all device connections once the workbench has no windows left; the other window events
 * are ignored.
 */
package com.dravera.pas.motion.common.gui;

import com.dravera.pas.motion.common.logic.util.ConnectionUtility;

import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Watches the main window of the motion program: when the last window closes, the connections to
 * the devices are closed, so that no drive stays connected to a program that is going away.
 */
public class MotionMainShellListener implements IWindowListener {

	@Override
	public void windowActivated(IWorkbenchWindow window) {
		// nothing to do
	}

	@Override
	public void windowDeactivated(IWorkbenchWindow window) {
		// nothing to do
	}

	@Override
	public void windowClosed(IWorkbenchWindow window) {
		// Only a count of zero closes the connections; closing one of several open windows leaves
		// them up.
		if (PlatformUI.getWorkbench().getWorkbenchWindowCount() == 0) {
			ConnectionUtility.closeAllConnections();
		}
	}

	@Override
	public void windowOpened(IWorkbenchWindow window) {
		// nothing to do
	}
}
