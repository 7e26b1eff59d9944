/*
 * Keeps track of the active PAS project from platform project events and exposes it as an Eclipse
 * source variable. handleEvent updates the protected _pasProject field and then fires a source
 * change carrying getCurrentState. Subclasses override getCurrentState to publish their own
 * variables.
 */
package com.dravera.pas.iec1131.aparameters.ui;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;

public class ActivePasProjectSourceProvider extends AbstractSourceProvider implements IPasEventListener {

	private static final String ACTIVE_PAS_PROJECT_VARIABLE_NAME = "com.dravera.pas.iec1131.aparameters.activePasProject";
	private static final String[] PROVIDER_SOURCE_NAMES = { ACTIVE_PAS_PROJECT_VARIABLE_NAME };
	
	/** variable referencing the currently active pas project */
	protected IPasProject _pasProject;
	
	public ActivePasProjectSourceProvider() {
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.activate");
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.inactivefinalisation");
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.close");
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.predelete");
	}

	@Override
	public void dispose() {
		_pasProject = null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map getCurrentState() {
		Map<String, IPasProject> currentState = new HashMap<>();
		currentState.put(ACTIVE_PAS_PROJECT_VARIABLE_NAME, _pasProject);
		return currentState;
	}

	@Override
	public String[] getProvidedSourceNames() {
		return PROVIDER_SOURCE_NAMES;
	}

	@Override
	public void handleEvent(IPasEvent event) {
		IPasProject project = event.getProject();
		// A missing project, or one without a model, clears the field and returns before any
		// source change is fired.
		if ((project == null) || (project.hasModel() == false)) {
			_pasProject = null;
			return;
		}
		// In shadow mode, and for projects hidden in the GUI, the event is ignored and the field
		// keeps its previous value.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode()) {
			return;
		}
		if (project.isHiddenInGui()) {
			return;
		}
		switch (event.getType()) {
			// project has been activated
			case "com.dravera.pas.platform.logic.project.activate":
				_pasProject = project;
				break;
	        // project about to become inactive
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
				// project about to be closed or deleted
			case "com.dravera.pas.platform.logic.project.close":
			// Clears the field only when the event concerns the tracked project, compared by
			// reference; events for another project leave it unchanged, but a source change is
			// still fired.
			case "com.dravera.pas.platform.logic.project.predelete": {
				if (_pasProject == project)
					_pasProject = null;
				break;
			}
		}
		fireSourceChanged(0, getCurrentState());
		return;
	}
	
}
