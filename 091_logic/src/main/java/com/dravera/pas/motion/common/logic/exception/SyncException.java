package com.dravera.pas.motion.common.logic.exception;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent.PMCMissionEventType;

/**
 * A SyncException is a generic exception that can occur when attempting to synchronize with the Controller. 
 */
public class SyncException extends Exception {

    private static final long serialVersionUID = 6550712978194988199L;

    /**
     * The default constructor for a SyncException
     */
    public SyncException() {
        super("");
    }

    /**
     * The constructor for a SyncException
     * @param message The log message which may be used for debugging purposes
     */
    public SyncException(String message) {
        super(message);
    }

    /**
     * The constructor for a SyncException
     * @param event The PMC mission EventType which caused the SyncException
     */
    public SyncException(PMCMissionEventType event) {
        // An event type with no mapped message gives an exception with an empty message.
        super(getPMCMissionEventTypeMessage(event));
    }

    /**
     * Returns the user message for the given event type, or an empty string if there is none.
     */
    public static String getPMCMissionEventTypeMessage(PMCMissionEventType event) {

        String message = ""; //$NON-NLS-1$

        // A null event throws a NullPointerException here, because a switch on a null enum throws.
        switch (event) {
        case END_TIMEOUT:
            message = Messages.APMCMission_DefaultTimeoutMessage;
            break;
        // Every event other than END_TIMEOUT gives an empty string.
        default:
            break;
        }

        return message;
    }

}
