/*
 * Action that asks the DebugSyncWorker singleton to run its clean-up of the watched variables. It
 * then refreshes the watch list view through the shared WatchViewController, so the view shows the
 * result of the clean-up.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Remove the not exiting/ no more "good" variables from the watch list
 */
public class RemoveErrorVarsFromVW extends Action {


	/**
	 * logger for this class
	 */
	private static Logger logger = null;

	/**
	 * returns the logger for this class
	 */
	public static Logger getLogger() {
		// Created on the first call and cached in the static field afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RemoveErrorVarsFromVW.class);
		}
		return logger;
	}

	/** Constructor
	 */
	public RemoveErrorVarsFromVW() {
		// The label joins two resource strings, the clean-up label followed by the dots label.
		super(ResourceMessages.VW_CleanUp_LABEL + ResourceMessages.DOTs_LABEL);

		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.cleanup")); //$NON-NLS-1$

		setToolTipText(ResourceMessages.VW_CleanUp_TOOLTIP);
		setEnabled(true);
	}

	@Override
	public void run() {

		/** Log the action */
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"),
				"Cleaning up the watch list view");

		super.run();
		// Clean-up runs to completion before refreshView, so the refresh reflects the state after
		// removal rather than before it.
		DebugSyncWorker.getInstance().performCleanup();
		WatchViewController.getInstance().refreshView();
	}
}
