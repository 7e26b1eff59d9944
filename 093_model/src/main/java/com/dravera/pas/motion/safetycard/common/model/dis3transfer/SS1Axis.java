package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with four string properties, dec_ramp, emrg_ramp, ramp_mon and pos_err, each
 * exposed as a getter-setter pair.
 */
public interface SS1Axis extends Axis {
	String getDec_ramp();

	void setDec_ramp(String value);

	String getEmrg_ramp();

	void setEmrg_ramp(String value);

	String getRamp_mon();

	void setRamp_mon(String value);

	String getPos_err();

	void setPos_err(String value);

} // SS1Axis
