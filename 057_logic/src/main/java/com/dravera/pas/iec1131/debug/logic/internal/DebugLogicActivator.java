/*
 * Registers one ProjectNotifier with the PAS notifier for the close, inactive finalisation and
 * activate project events when the bundle starts, and removes it when the bundle stops.
 */
package com.dravera.pas.iec1131.debug.logic.internal;

import com.dravera.pas.iec1131.debug.logic.provider.ProjectNotifier;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Starts the debug logic: the variable watch learns of the projects' life from the PAS notifier.
 */
public class DebugLogicActivator implements BundleActivator {

	/**
	 * One notifier per activator, so start and stop refer to the same listener.
	 */
	private final ProjectNotifier projectNotifier = new ProjectNotifier();

	private static final String[] PROJECT_EVENTS = { "com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.activate" }; //$NON-NLS-1$

	@Override
	public void start(BundleContext context) throws Exception {
		PasNotifier.getInstance().addListener(projectNotifier, PROJECT_EVENTS);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Removed with the same events it was added for.
		PasNotifier.getInstance().removeListener(projectNotifier, PROJECT_EVENTS);
	}
}
