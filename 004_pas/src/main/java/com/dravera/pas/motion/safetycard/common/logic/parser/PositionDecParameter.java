/*
 * A mutable holder for an axis id and its hasDec flag.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

public class PositionDecParameter {
	public boolean hasDec;
	public String axisId;
}
