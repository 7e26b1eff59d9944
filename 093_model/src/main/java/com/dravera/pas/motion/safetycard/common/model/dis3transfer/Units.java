package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * IUnits variant holding single PositionDec, Time and Usage references, the same three members
 * that Units_Axis declares.
 */
public interface Units extends IUnits {
	PositionDec getPosition();

	void setPosition(PositionDec value);

	Time getTime();

	void setTime(Time value);

	Usage getUsage();

	void setUsage(Usage value);

} // Units
