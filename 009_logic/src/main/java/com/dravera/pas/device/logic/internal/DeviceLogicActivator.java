/*
 * Registers two listeners with the PAS notifier when the bundle starts and removes them when it
 * stops. One listener handles project open and activate; the other handles predelete, activate,
 * inactive finalisation and close.
 */
package com.dravera.pas.device.logic.internal;

import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Starts the device logic: its listeners learn of the projects' life from the PAS notifier.
 */
public class DeviceLogicActivator implements BundleActivator {

	/**
	 * Each listener is created once per activator, so stop removes the very instances that start
	 * added.
	 */
	private final DeviceModelLoadListener modelLoadListener = new DeviceModelLoadListener();

	private final DeviceProjectStateNotifier projectStateNotifier = new DeviceProjectStateNotifier();

	private static final String[] MODEL_LOAD_EVENTS = { "com.dravera.pas.platform.logic.project.open", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.activate" }; //$NON-NLS-1$

	/**
	 * Activate appears in both arrays, so an activation reaches both listeners.
	 */
	private static final String[] PROJECT_STATE_EVENTS = { "com.dravera.pas.platform.logic.project.predelete", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.activate", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.inactivefinalisation", //$NON-NLS-1$
			"com.dravera.pas.platform.logic.project.close" }; //$NON-NLS-1$

	@Override
	public void start(BundleContext context) throws Exception {
		PasNotifier.getInstance().addListener(modelLoadListener, MODEL_LOAD_EVENTS);
		PasNotifier.getInstance().addListener(projectStateNotifier, PROJECT_STATE_EVENTS);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Uses the same arrays as start, so every registration is undone.
		PasNotifier.getInstance().removeListener(modelLoadListener, MODEL_LOAD_EVENTS);
		PasNotifier.getInstance().removeListener(projectStateNotifier, PROJECT_STATE_EVENTS);
	}
}
