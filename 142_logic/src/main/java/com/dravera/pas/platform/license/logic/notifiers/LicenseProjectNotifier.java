package com.dravera.pas.platform.license.logic.notifiers;

import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.eclipse.ui.PlatformUI;

/**
 * Reacts to project lifecycle events by making sure the project's license store exists and
 * refreshing contributing status bar widgets.
 */
public class LicenseProjectNotifier implements IPasEventListener {

	public void activateProjectInitialisation(IPasProject pasProject) {
		//force the store service
		LicenseManager.getInstance(pasProject);
		// The status bar is refreshed after the license store is forced, so widgets read the
		// project's license state.
		updateBarWidget();
		//Check storage directory and log the transfers if necessary
		PASunitsTransferLogger.instance().reloadTransferLog();
	}

	public void closeProjectFinalisation(IPasProject pasProject) {
		// Closing only refreshes the status bar; no license store is created or reloaded.
		updateBarWidget();		
	}

	public void newProjectInitialisation(IPasProject pasProject) {
		//force the store service
		LicenseManager.getInstance(pasProject);
		// A new project gets its license store but no transfer log reload.
		updateBarWidget();		
	}

	public void openProjectInitialisation(IPasProject pasProject) {
		//force the store service
		LicenseManager.getInstance(pasProject);
		updateBarWidget();
		//Check storage directory and log the transfers if necessary
		PASunitsTransferLogger.instance().reloadTransferLog();
	}
	
	private void updateBarWidget() {		
		// Without a running workbench there is no status bar, so the refresh is skipped entirely.
		if (PlatformUI.isWorkbenchRunning()) { 
			IProjectManager manager = PlatformLogicPlugin.getProjectManager(); 
			IStatusBarUpdater statusBarUpdater = manager.getStatusBarUpdater();		
			// The project manager may have no status bar updater; then nothing is refreshed.
			if (statusBarUpdater != null) {
				statusBarUpdater.updateContributingStatusBarWidgets();
			}
		}
	}

	/**
	 * An external event notification has to be handled. This method implements you
	 * reaction to this event. Keep your handling of the events short.
	 * <p>
	 * Note:
	 * <em>
	 * The event notification is a synchronous event messaging and it is the
	 * responsibility of the notifiers to ensure that events which should be sent
	 * together are notified in one block.
	 * </em>
	 * @param pEvent The event to be handled.
	 */
	@Override
	public void handleEvent(IPasEvent pEvent) {
		// Event types are compared by exact string; only the four project events below are handled
		// and any other type is ignored. A null type would throw here.
		if(pEvent.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
			activateProjectInitialisation(pEvent.getProject());
			return;
		}
		if(pEvent.getType().equals("com.dravera.pas.platform.logic.project.close")) {
			closeProjectFinalisation(pEvent.getProject());
			return;
		}
		if(pEvent.getType().equals("com.dravera.pas.platform.logic.project.new")) {
			newProjectInitialisation(pEvent.getProject());
			return;
		}
		if(pEvent.getType().equals("com.dravera.pas.platform.logic.project.open")) {
			openProjectInitialisation(pEvent.getProject());
			return;
		}
	}

}
