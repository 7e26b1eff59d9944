/*
 * A rule checked against a value of its type parameter Function.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf;

public interface IFunctionRule<Function> extends IRule<Function>
{
	@Override
	boolean checkRule(Function newValue);
}
