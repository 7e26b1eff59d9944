package com.dravera.pas.platform.compliance.model;

import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Objects;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Code Analysis model Activator class, controls the plug-in life cycle.
 */

public class CRModelPlugin extends Plugin {
	/** The plug-in id. */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.compliance.model"; //$NON-NLS-1$

	/** The plug-in instance. */
	private static CRModelPlugin _pluginInstance;

	/**
	 * This method is called upon plug-in activation.
	 * 
	 * @param context
	 *            The OSGi bundle context.
	 * @throws Exception
	 *             If this bundle could not be started.
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		_pluginInstance = this;
	}

	/**
	 * It provides accessing Default instance of this plug-in.
	 * 
	 * @return
	 */
	public static CRModelPlugin getDefault() {
		// Returns null before start and after stop.
		return _pluginInstance;
	}

	/**
	 * This method is called when the plug-in is stopped.
	 * 
	 * @param context
	 *            The OSGi bundle context.
	 * @throws Exception
	 *             If this bundle could not be stopped.
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The static instance is cleared before the superclass stops, so getDefault returns null
		// from then on.
		_pluginInstance = null;
		super.stop(context);
	}

	/**
	 * It provides the controller mapped to the given {@link IPasProject},
	 * creating and mapping a new one if none is mapped yet.
	 * 
	 * @param pasProject
	 * @return
	 */
	public synchronized ComplianceController getCRuleController(IPasProject pasProject) {
		// At most one controller per project: the first call creates and maps one, later calls
		// return the mapped instance.
		ComplianceController cRuleController = null;
		if ((Objects.isNull(cRuleController = (ComplianceController) pasProject
				.getMappedObject(ComplianceController.class)))) {
			cRuleController = new ComplianceController(pasProject);
			pasProject.mapObject(cRuleController);

		}
		return cRuleController;

	}

}
