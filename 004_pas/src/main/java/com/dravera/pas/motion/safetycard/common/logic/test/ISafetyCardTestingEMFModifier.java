/*
 * Functional interface for a change that takes no arguments and returns nothing, usable as a
 * lambda.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

@FunctionalInterface
public interface ISafetyCardTestingEMFModifier
{
    public void doModify();
}
