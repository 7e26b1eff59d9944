package com.dravera.pas.iec1131.debug.logic.controlforce;

/**
 * A listener whose methods will be called when a force feature state change occurred.
 */
public interface IVariableForceFeatureLogicListener
{
	/**
	 * FORCE_STARTED gets special error texts in ForceControlErrorMessagesWrapper. The stopped and
	 * updated events use raw HAL messages.
	 */
	public enum ForceFeatureEvent
	{
		FORCE_STARTED,
		FORCE_STOPPED,
		FORCE_UPDATED
	}


	/**
	 * Notifies the listeners that the state of a force feature changed.
	 * @param event The ForceFeatureEvent
	 * @param entityName The name of the affected entity
	 */
	public default void handleForceFeatureEvent(ForceFeatureEvent event, String entityName)
	{}


	/**
	 * Notifies the listeners that an error occurred in the logic of
	 * the force feature which prevents the operation from succeeding.
	 * @param message The localized error message
	 */
	public default void handleLogicError(String message)
	{}


	/**
	 * Notifies the listeners that the online PLC program differs from the
	 * PC database and a sync needs to be performed.
	 * @param message The localized error message
	 */
	public default void handleSyncError(String message)
	{}


	/**
	 * Notifies the listeners that the device is not reachable anymore.
	 * @param message The localized error message
	 */
	public default void handleDeviceNotReachableError(String message)
	{}
}
