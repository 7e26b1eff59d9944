package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with three string properties, pos_min, pos_max and range_invert, each held as text
 * rather than as numbers or booleans.
 */
public interface SLPAxis extends Axis {
	String getPos_min();

	void setPos_min(String value);

	String getPos_max();

	void setPos_max(String value);

	String getRange_invert();

	void setRange_invert(String value);

} // SLPAxis
