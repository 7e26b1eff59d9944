/*
 * Serves as a one-shot switch for the EMF validation framework: after setRunning(true), the next
 * selects call accepts its object and turns the flag off again.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import org.eclipse.emf.validation.model.IClientSelector;

/**
 * Used as a marker by validation framework
 *
 */
public class SafetyCardValidationDelegateClientSelector implements IClientSelector
{
    private static boolean _running = false;

    @Override
    public boolean selects(Object object)
    {
        if (_running)
        {
            // Reset here so only one object is selected per activation.
            _running = false;
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public static boolean isRunning()
    {
        return _running;
    }
    
    public static void setRunning(boolean running)
    {
        _running = running;
    }

}
