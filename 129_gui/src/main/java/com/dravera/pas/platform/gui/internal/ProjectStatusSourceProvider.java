package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

/**
 * This class is exmple to bridge the logic plugin with the gui plugin concept of bridging, 
 * The class will listen to logic and update createCurrentState map variable hoping to make 
 * it accessible for the GUI plugin via the core expression variableResolver
 * 
 */
@SuppressWarnings("restriction")
public class ProjectStatusSourceProvider extends AbstractSourceProvider
		implements IPasEventListener {

	/** A variable identifier; allows us to filter out the active pas project */
	public static final String ACTIVE_PAS_PROJECT_VARIABLE_NAME = "com.dravera.pas.platform.projectActive";
	/** A variable identifier; allows us to filter out the open pas projects */
	private static final String OPEN_PAS_PROJECT_VARIABLE_NAME = "com.dravera.pas.platform.projectOpen";
	

	/** The names of the variables we support */
	private static final String[] PROVIDER_SOURCE_NAMES = {
		ACTIVE_PAS_PROJECT_VARIABLE_NAME,
		OPEN_PAS_PROJECT_VARIABLE_NAME
	};
	
	
	/** The current pas project - Active & Open */
	private IPasProject _pasProjectActive, _pasProjectOpen;
	
	/**
	 * Initializes the class and registers the pas event listener
	 */
	public ProjectStatusSourceProvider() {
		// Registered at highest priority so the state is updated before other listeners act on the
		// same events.
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.activate", 
				PasNotifier.Priority.HIGHEST);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.open", 
				PasNotifier.Priority.HIGHEST);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.inactivefinalisation", 
				PasNotifier.Priority.HIGHEST);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.close", 
				PasNotifier.Priority.HIGHEST);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.predelete", 
				PasNotifier.Priority.HIGHEST);
	}
	
	/* @see org.eclipse.ui.services.IDisposable#dispose() */
	public void dispose() {
		this._pasProjectActive = null;
		this._pasProjectOpen = null;
	}
	
	/* @see org.eclipse.ui.AbstractSourceProvider#getCurrentState() */
	public Map getCurrentState() {
		// A new map is built on each call, so callers get a snapshot and not the live fields.
		HashMap<String, IPasProject> currentState = new HashMap<String, IPasProject>();
		
		currentState.put(ACTIVE_PAS_PROJECT_VARIABLE_NAME, this._pasProjectActive);
		currentState.put(OPEN_PAS_PROJECT_VARIABLE_NAME, this._pasProjectOpen);		
		return currentState;
	}
	
	/* @see org.eclipse.ui.AbstractSourceProvider#getProvidedSourceNames() */
	public String[] getProvidedSourceNames() {
		return PROVIDER_SOURCE_NAMES;
	}

	/**
	 * Updates the active and open project state on project events and
	 * notifies the source listeners.
	 * 
	 * @param event the project event
	 */
	public void handleEvent(IPasEvent event) {
		IPasProject project = event.getProject();
		// A project without a model is treated as none at all and clears both variables, and in
		// that case no source change is fired.
		if(project != null && project.hasModel()){
			// dont update on shadow model (structure compare, compare etc...)
			if(PlatformLogicPlugin.getProjectManager().isShadowMode()
					|| project.isHiddenInGui()){
				return;
			}
			if(event.getType().equals(
					"com.dravera.pas.platform.logic.project.activate")){
				
			/*
			 * onActivateEvent should effect the "projectOpen" to change
			 */
				this._pasProjectActive = project;
				// Activation also marks the project as open.
				this._pasProjectOpen = project;
			}else if(event.getType().equals(
					"com.dravera.pas.platform.logic.project.open")){
				this._pasProjectOpen = project;
			}else if(event.getType().equals("com.dravera.pas.platform.logic.project.close")
					|| event.getType().equals("com.dravera.pas.platform.logic.project.predelete")
					|| event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")){
				/*
				 * onDeactiveate state
				 */
				if(PlatformLogicPlugin.getProjectManager().getOpenProjectsOnly().isEmpty()){
					this._pasProjectOpen = null;
				}
				// Identity check, so the active variable is cleared only when the closing project
				// is the active one.
				if(this._pasProjectActive == project){
					this._pasProjectActive = null;
				}
			}
			// activation runs in a worker thread; the workbench evaluates the sources in the UI thread
			Display.getDefault().syncExec(() -> fireSourceChanged(ISources.WORKBENCH, getCurrentState()));
		}else{
			this._pasProjectActive = null;
			this._pasProjectOpen = null;
		}
	}
}
