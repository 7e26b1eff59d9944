package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with one string property, pos_win, through a getter and setter.
 */
public interface SOSAxis extends Axis {
	String getPos_win();

	void setPos_win(String value);

} // SOSAxis
