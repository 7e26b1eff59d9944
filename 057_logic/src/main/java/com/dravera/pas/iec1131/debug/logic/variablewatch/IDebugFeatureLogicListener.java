package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Receives the lifecycle events, values and errors of a debug feature such as the variable watch.
 */
public interface IDebugFeatureLogicListener
{
    /**
     * Kind of change reported through handleFeatureEvent.
     */
    public static enum FeatureEvent
    {
        FEATURE_STARTED,
        FEATURE_STOPPED,
        FEATURE_UPDATED
    }

    /**
     * Notifies when a watch event has occurred.
     *
     * @param eventName The name of the event that has occurred.
     * @param message   The details message for the event.
     */
    public void handleFeatureEvent(FeatureEvent eventName, String message);

    /**
     * Notifies when a new set of watched values have been received.
     *
     * @param watchedValues A {@code WatchedValues} instance with the set of new
     *                      values.
     */
    public void handleValuesReceived(WatchedValues watchedValues);

    /**
     * Notifies when a logic error has occurred with the watch feature.
     *
     * @param feature A string representing the feature name of the feature where
     *                the exception occurred.
     */
    public void handleLogicError(String feature);
    /**
     * Notifies when an error occurred during synchronizing a watch entry
     * to a network entry.
     *
     * @param name The watch entry name.
     */
    public void handleSyncError(String name);

    /**
     * Notifies that the device could not be reached; the message carries the details.
     */
    public void handleDeviceNotReachableError(String message);
}
