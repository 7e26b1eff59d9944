/*
 * Toolbar action that stops the powerflow for one tool handle, with its enabled state the mirror
 * of StartPowerflow's. It registers itself on that handle's powerflow manager when constructed and
 * starts disabled. It becomes enabled on FEATURE_STARTED and disabled on FEATURE_STOPPED or on any
 * error callback. Running it asks the manager to stop; run never disables the button itself, so
 * that waits for a FEATURE_STOPPED event.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class StopPowerflow extends Action implements
		IDebugFeatureLogicListener {
	/**
	 * String --Tool Handle identifying the powerflow instance
	 */
	private String _toolHandle = null;
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StopPowerflow.class);
		}

		return logger;
	}

	/**
	 * The instance for toolHandle must be registered with the controller before construction,
	 * because the constructor dereferences it.
	 */
	public StopPowerflow(String toolHandle) {
		super(ResourceMessages.StopPowerflow_StopPowerflow);
		this._toolHandle = toolHandle;
		PowerflowVWController
				.getInstance()
				.getPowerflowVWInstance(toolHandle)
				.getPowerflowManager()
				.addFeatureListener(this);
		ImageDescriptor descriptor = DebugUIPlugin.getDefault()
				.getImageRegistry()
				.getDescriptor("icon.stop");
		this.setImageDescriptor(descriptor);
		this.setToolTipText(ResourceMessages.StopPowerflow_StopPowerflowTip);
		// Initially the stop should not be enabled
		this.setEnabled(false);

	}

	@Override
	public void run() {
		
		PlatformCorePlugin.getUserActionsLogger().log(
				 Level.toLevel("USER_ACTION"), "Stoping the Dynamic program display");
		super.run();
		// The instance is looked up by tool handle on every call rather than cached.
		APowerflowVWInstance pfInstance = PowerflowVWController.getInstance()
				.getPowerflowVWInstance(_toolHandle);
		pfInstance.getPowerflowManager().stopPowerflow();
	}

	@Override
	public void handleFeatureEvent(FeatureEvent event, String listID) {
		// Enabled only between the started and stopped events, the reverse of the start button.
		switch (event) {
		case FEATURE_STARTED:
			this.setEnabled(true);
			break;
		case FEATURE_STOPPED:
			this.setEnabled(false);
			break;
		default:
			break;
		}
	}

	@Override
	public void handleValuesReceived(WatchedValues values) {
	}

	@Override
	public void handleLogicError(String message) {
		// On any error the stop button is disabled, while StartPowerflow's matching handlers
		// re-enable the start button, which puts the pair back in its idle state.
		this.setEnabled(false);

	}

	@Override
	public void handleSyncError(String message) {

		this.setEnabled(false);

	}

	@Override
	public void handleDeviceNotReachableError(String message) {
		this.setEnabled(false);

	}

}
