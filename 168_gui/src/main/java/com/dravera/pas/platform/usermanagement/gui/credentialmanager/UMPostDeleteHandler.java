/*
 * Listener that cleans up after a project is deleted. On the post-delete event it removes the
 * project from the logged-in-user manager and drops the project's "UM." preference entry. Every
 * other event type is ignored.
 */
package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

public class UMPostDeleteHandler implements IPasEventListener {
	@Override
	public void handleEvent(IPasEvent event) {
		if (event.getType().equals("com.dravera.pas.platform.logic.project.postdelete")) {
			ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager()
					.getProjectUserLoggedInManager();
			// The login record goes first, so it is cleared even if the preference flush below
			// fails.
			projectUserLoggedInManager.remove(event.getProject());
			try {
				IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com.dravera.pas.platform.usermanagement.gui");
				// The key is built from the event's project directory, matching the key the
				// credential table's delete column removes.
				preferences.remove("UM." + event.getProjectDirectory());
				// Flushing persists the removal; a BackingStoreException is only logged.
				preferences.flush();
			} catch (BackingStoreException e) {
				ExceptionLogger.logException(e);
			}
		}

	}
}
