package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with string dec_ramp, pos_win, ramp_mon and pos_err properties; these match SS1Axis
 * except that pos_win takes the place of emrg_ramp.
 */
public interface SS2Axis extends Axis {
	String getDec_ramp();

	void setDec_ramp(String value);

	String getPos_win();

	void setPos_win(String value);

	String getRamp_mon();

	void setRamp_mon(String value);

	String getPos_err();

	void setPos_err(String value);

} // SS2Axis
