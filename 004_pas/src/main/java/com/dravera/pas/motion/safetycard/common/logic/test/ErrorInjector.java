package com.dravera.pas.motion.safetycard.common.logic.test;

/**
 * Callback holding the model change run by ErrorInjectorModifier.
 */
@FunctionalInterface
public interface ErrorInjector
{
    /**
     * Injects an error intentionally in a modifiable object.
     */
    public void injectError();
}
