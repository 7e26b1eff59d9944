/*
 * Holds two doubles, the result numerator and the result denominator, plus a Unit reference, each
 * with a setter.
 */
package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.ecore.EObject;

public interface Output extends EObject {
	double getResultDenominator();
	void setResultDenominator(final double value);
	
	double getResultNumerator();
	void setResultNumerator(final double value);
	
	Unit getUnit();
	void setUnit(final Unit value);
}
