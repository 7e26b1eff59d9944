/*
 * Test helpers built on the system property safetyAgentName, which AspectJRCPTTTesting also
 * writes. enableSafetyAgent stores a name, isSafetyAgentEnabled compares against it, and
 * disableSafetyAgent overwrites the value rather than removing the key. A separate static pause
 * flag is set and read with no synchronization. injectError wraps an ErrorInjector in
 * ErrorInjectorModifier and runs it through EMFResourceModifier, logging any exception instead of
 * rethrowing it.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;

import java.util.Properties;

import org.eclipse.emf.ecore.EObject;

public class AspectsUtils
{

    public static boolean isSafetyAgentEnabled(String safetyAgentName)
    {
        boolean enabled = false;

        Properties properties = System.getProperties();

        String name = properties.getProperty("safetyAgentName"); //$NON-NLS-1$
        // A missing property or a null argument gives false. The match is exact and
        // case-sensitive, and each match logs a warning.
        if (name != null && name.equals(safetyAgentName))
        {
            enabled = true;
            MotionLogger.logWarning("SafetyAgent is enabled: " + name); //$NON-NLS-1$
        }
        return enabled;
    }

    public static void disableSafetyAgent()
    {
        System.setProperty("safetyAgentName", ""); //$NON-NLS-1$ //$NON-NLS-2$

    }

    public static void enableSafetyAgent(String safetyAgentName)
    {
        System.setProperty("safetyAgentName", safetyAgentName); //$NON-NLS-1$
    }

    private static boolean _pause = false;

    public static void setAgentPauseFlag(boolean pause)
    {
        _pause = pause;
    }

    public static boolean isAgentPauseFlagSet()
    {
        return _pause;
    }

    public static void injectError(ErrorInjector injector, EObject modifiableObject)
    {

        try
        {
            EMFResourceModifier.modifyWithoutUndoRedoSupport(new ErrorInjectorModifier(modifiableObject, injector));
        }
        catch (Exception e)
        {
            MotionLogger.logError(e);
        }
    }
}
