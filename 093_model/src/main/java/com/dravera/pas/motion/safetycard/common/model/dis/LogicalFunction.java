/*
 * A Function that also reports its logical function type, with no setter here.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface LogicalFunction extends Function {

	LogicalFunctionType getLogicalFunctionType();

}
