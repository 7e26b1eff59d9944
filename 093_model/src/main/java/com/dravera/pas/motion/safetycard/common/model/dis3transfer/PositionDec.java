/*
 * A Position that adds a dec string to the numerator, denominator and name strings it inherits.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface PositionDec extends Position {
	String getDec();

	void setDec(String value);
}
