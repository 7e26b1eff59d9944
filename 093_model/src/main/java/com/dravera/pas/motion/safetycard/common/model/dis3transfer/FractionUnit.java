package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * A Fraction that adds a name string; Position extends it.
 */
public interface FractionUnit extends Fraction {
	String getName();

	void setName(String value);
}
