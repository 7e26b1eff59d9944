package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Extends Axis with string pos_incr and neg_incr properties, each read and written through a
 * getter and setter.
 */
public interface SLIAxis extends Axis {
	String getPos_incr();

	void setPos_incr(String value);

	String getNeg_incr();

	void setNeg_incr(String value);

} // SLIAxis
