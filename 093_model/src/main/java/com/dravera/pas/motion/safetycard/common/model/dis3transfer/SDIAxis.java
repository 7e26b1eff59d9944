/*
 * Axis subtype that adds direction and pos_win strings.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SDIAxis extends Axis {
	String getDirection();

	void setDirection(String value);

	String getPos_win();

	void setPos_win(String value);
}
