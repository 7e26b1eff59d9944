/*
 * Maps each SafetyCardOnlineStatus constant to its localized display text held in Messages, one
 * case per constant. POWER_OFF and any constant not listed both yield the power-off text.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardOnlineStatus;

public class SafetyCardLEDStateUtil
{
    /**
     * A null state makes the switch throw NullPointerException, so callers must pass a value.
     */
    public static String getTextualState(SafetyCardOnlineStatus modelState)
    {
        String textValue = null;
        switch (modelState)
        {
            case BOOT:
                textValue = Messages.SafetyCardStatusValue_BOOT;
                break;
            case STOP:
                textValue = Messages.SafetyCardStatusValue_STOP;
                break;
            case STO:
                textValue = Messages.SafetyCardStatusValue_STO;
                break;
            case FAULT:
                textValue = Messages.SafetyCardStatusValue_FAULT;
                break;
            case FATAL:
                textValue = Messages.SafetyCardStatusValue_FATAL;
                break;
            case RUN:
                textValue = Messages.SafetyCardStatusValue_RUN;
                break;
            // The run sub-states RUNENTRY, RUNNORMAL, RUNSAFE and RUNEXIT each get their own text,
            // separate from plain RUN.
            case RUNENTRY:
                textValue = Messages.SafetyCardStatusValue_RUN_ENTRY;
                break;
            case STARTUP:
                textValue = Messages.SafetyCardStatusValue_STARTUP;
                break;
            case RUNNORMAL:
                textValue = Messages.SafetyCardStatusValue_RUN_NORMAL;
                break;
            case RUNSAFE:
                textValue = Messages.SafetyCardStatusValue_RUN_SAFE;
                break;
            case RUNEXIT:
                textValue = Messages.SafetyCardStatusValue_RUN_EXIT;
                break;
            case CONFIG:
                textValue = Messages.SafetyCardStatusValue_CONFIG;
                break;
            case WAIT:
                textValue = Messages.SafetyCardStatusValue_WAIT;
                break;
            case RECEIVE:
                textValue = Messages.SafetyCardStatusValue_RECEIVE;
                break;
            case PROCESS:
                textValue = Messages.SafetyCardStatusValue_PROCESS;
                break;
            case RETRIEVING:
                textValue = Messages.SafetyCardStatusValue_RETRIEVING;
                break;
            case POWER_OFF:
                textValue = Messages.SafetyCardStatusValue_POWEROFF;
                break;
            // A constant added to the enum but not listed here falls through to this branch. The
            // display then shows power off and a warning is logged, so the view does not fail on
            // an unknown state.
            default:
                textValue = Messages.SafetyCardStatusValue_POWEROFF;
                MotionLogger.logWarning("Safety Card State not identified. Defaulting to power off state");
                break;
        }

        // textValue is assigned in every branch, including the default, so the initial null is
        // always overwritten.
        return textValue;
    }
}
