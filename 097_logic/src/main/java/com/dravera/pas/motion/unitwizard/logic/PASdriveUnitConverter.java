/*
 * Turns a calculator's numerator and denominator into a pair of whole numbers whose ratio
 * approximates theirs. The pair is computed once in the constructor and handed out as strings.
 */
package com.dravera.pas.motion.unitwizard.logic;

import com.dravera.pas.motion.unitwizard.model.model.Output;

import org.eclipse.swt.graphics.Point;

public class PASdriveUnitConverter {

	private Output _output;
	
	private Long _pgeari;
	private Long _pgearo;
	
	public PASdriveUnitConverter (Output output) {
		_output = output;
		// Both getters rely on this call having set the two fields, so it must stay in the
		// constructor.
		makeMagicCalculations();
	}
	
	// Approximates the numerator/denominator ratio by an integer fraction
	private void makeMagicCalculations() {
		Double pgeari = _output.getResultNumerator();
		Double pgearo = _output.getResultDenominator();
		
		RationalFractionApproximation ratte = new RationalFractionApproximation();
		
		// Only the ratio is kept, so 3141.5926/1000 and 314.15926/100 produce the same pair.
		Double ratio = pgeari/pgearo;
		
		Point p = ratte.rat(ratio);
		
		// The x coordinate is the numerator and y is the denominator. y is non-negative because
		// rat takes the absolute value of its denominator.
		_pgeari = (long) p.x;
		_pgearo = (long) p.y;
	}
	
	public String getPGEARI(){
		return _pgeari.toString();
	}

	public String getPGEARO(){
		return _pgearo.toString();
	}
}
