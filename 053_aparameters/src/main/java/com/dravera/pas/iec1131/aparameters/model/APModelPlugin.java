/*
 * Plug-in activator that caches one APController per project. getAPController returns the cached
 * controller or creates, stores and returns a new one; removeAPController drops the entry so the
 * next request builds a fresh controller. The cache map is created in start, so the controller
 * methods need start to have run first.
 */
package com.dravera.pas.iec1131.aparameters.model;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class APModelPlugin extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.aparameters.model"; //$NON-NLS-1$

	public static final String APPLICATION_PARAMETERS_KEY = "APPLICATION_PARAMETERS";

	// The shared instance
	private static APModelPlugin plugin;

	private Map<IPasProject, APController>	apControllers;
	
	public APController getAPController(IPasProject project) {
		// Lookup is by project key; on a miss a controller is created once and reused by every
		// later call for that project.
		if (apControllers.containsKey(project))	{
			return apControllers.get(project);
		}
		else	{
			APController controller = new APController(project);
			apControllers.put(project, controller);
			return controller;
		}
	}
	
	public void removeAPController(IPasProject project) {
		APController apController = apControllers.get(project);
		if (apController != null) {
			// Only the map entry is dropped, so a later getAPController creates a new controller.
			apControllers.remove(project);
			apController = null;
		}
	}
	/**
	 * The constructor
	 */
	public APModelPlugin() {

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		
		// The guard keeps existing controllers if start runs again on the same instance; stop does
		// not clear the map.
		if (apControllers == null) {
			apControllers = new HashMap<>();
		}

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared plug-in instance
	 *
	 * @return the shared instance
	 */
	public static APModelPlugin getDefault() {
		return plugin;
	}

}
