package com.dravera.pas.iec1131.debug.logic.controlforce;

/**
 * A listener whose methods will be called when a control feature state change occurred.
 */
public interface IVariableControlFeatureLogicListener
{
	/**
	 * FEATURE_CONTROLLED is the only event. ForceControlErrorMessagesWrapper maps size and
	 * overflow errors specially for it.
	 */
	public enum ControlFeatureEvent
	{
		FEATURE_CONTROLLED
	}


	/**
	 * Notifies the listeners that the state of a control feature changed.
	 * @param event The ControlFeatureEvent
	 * @param fqvn The FQVN of the affected variable
	 */
	public abstract void handleControlFeatureEvent(ControlFeatureEvent event, String fqvn);


	/**
	 * Notifies the listeners that an error occurred in the logic of
	 * the control feature which prevents the operation from succeeding.
	 * @param message The localized error message
	 */
	public abstract void handleLogicError(String message);


	/**
	 * Notifies the listeners that the online PLC program differs from the
	 * PC database and a sync needs to be performed.
	 * @param message The localized error message
	 */
	public abstract void handleSyncError(String message);


	/**
	 * Notifies the listeners that the device is not reachable anymore.
	 * @param message The localized error message
	 */
	public abstract void handleDeviceNotReachableError(String message);
}
