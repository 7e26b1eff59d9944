/*
 * Toolbar action that refreshes the watch list view. It logs the user action, collects the force
 * refresh items from ForceControlUtils, and has the VariableForceFactory singleton refresh every
 * forced variable with them. It then asks the shared WatchViewController to refresh the view.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.controlforce.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * 
 * Allows Refreshing the VW view
 * 
 *
 */
public class Refresh extends Action {

	/** logger for this class */
	private static Logger logger = null;

	/** returns the logger for this class */
	public static Logger getLogger() {
		// Created on the first call and cached in the static field afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Refresh.class);
		}
		return logger;
	}

	/**
	 * Constructor
	 */
	public Refresh() {
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.refresh")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.Refresh_TOOLTIP);
		setEnabled(true);
	}
	
	@Override
    public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Refreshing the watch list view"); //$NON-NLS-1$ //$NON-NLS-2$
        super.run();
        // The forced variables are refreshed before refreshView is called, so the view is redrawn
        // only after the force update returns.
        ForceRefreshInfoContainer refreshItems = ForceControlUtils.getForceRefreshItems();
        VariableForceFactory.getInstance().refreshAllForcedVariables(refreshItems);
		WatchViewController.getInstance().refreshView();
	}
}
