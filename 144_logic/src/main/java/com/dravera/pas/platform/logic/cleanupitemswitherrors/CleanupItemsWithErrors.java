/*
 * Sends a single PasEvent carrying the active project. Each domain that listens for EVENT_TYPE
 * removes its own items left behind with errors.
 */
package com.dravera.pas.platform.logic.cleanupitemswitherrors;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Asks the domains to remove what they left behind with errors, for instance the markers of a
 * failed export.
 */
public class CleanupItemsWithErrors {

	public static final String EVENT_TYPE = "com.dravera.pas.platform.logic.cleanupitemswitherrors"; //$NON-NLS-1$

	private CleanupItemsWithErrors() {
	}

	/**
	 * Sends the clean-up event for the active project.
	 */
	public static void sendCleanupEventForActiveProject() {
		// The event always carries whichever project is active at the call, and may carry null if
		// none is.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Listeners pick out this event by EVENT_TYPE.
		PasNotifier.getInstance().sendEvent(new PasEvent(EVENT_TYPE, project));
	}
}
