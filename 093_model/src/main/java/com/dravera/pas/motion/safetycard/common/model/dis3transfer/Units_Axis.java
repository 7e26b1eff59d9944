package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Axis subtype carrying PositionDec, Time and Usage references; Units_Sx6 keeps a list of these.
 */
public interface Units_Axis extends Axis {
	PositionDec getPosition();

	void setPosition(PositionDec value);

	Time getTime();

	void setTime(Time value);

	Usage getUsage();

	void setUsage(Usage value);

} // Units_Axis
