/*
 * Holds a value split into numerator and denominator strings. Nothing here stops a zero or
 * non-numeric denominator, so callers must check it before dividing.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import org.eclipse.emf.ecore.EObject;

public interface Fraction extends EObject {
	String getNumerator();

	void setNumerator(String value);

	String getDenominator();

	void setDenominator(String value);
}
