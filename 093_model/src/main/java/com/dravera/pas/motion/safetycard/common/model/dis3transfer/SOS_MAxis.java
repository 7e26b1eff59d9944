package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis directly rather than SOSAxis, so it declares pos_win again and adds hyst_value,
 * both as strings.
 */
public interface SOS_MAxis extends Axis {
	String getPos_win();

	void setPos_win(String value);

	String getHyst_value();

	void setHyst_value(String value);

} // SOS_MAxis
