package com.dravera.pas.device.gui.dialog.parts;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * Pairs a message with its IMessageProvider type; a null message means the slot is empty.
 */
public class DialogMessageTuple
{
    /**
     * Used for transfering message to a wizard page.
     *
     *
     * @see IMessageProvider
     */
    public int code = IMessageProvider.INFORMATION;

    public String message = null;

    /**
     * Convert severity to message type. Only ok, info, warning and error are
     * supported.
     *
     *
     * @param severity
     * @return the message type
     */
    public static int severityToMessageType(int severity)
    {
        // Severities other than the four handled, including CANCEL, map to NONE.
        int type = IMessageProvider.NONE;

        switch (severity)
        {
            case IStatus.OK:
                type = IMessageProvider.NONE;
                break;
            case IStatus.INFO:
                type = IMessageProvider.INFORMATION;
                break;
            case IStatus.WARNING:
                type = IMessageProvider.WARNING;
                break;
            case IStatus.ERROR:
                type = IMessageProvider.ERROR;
                break;
            default:
                break;
        }
        return type;
    }
}
