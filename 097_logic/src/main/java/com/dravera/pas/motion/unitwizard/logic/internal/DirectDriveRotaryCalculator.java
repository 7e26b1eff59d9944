/*
 * Computes the direct-drive rotary result in one of two ways. When the output unit reports
 * isDegUnit, it is 360 times scaling over 1. Otherwise it is the circumference 2*pi*radius, with
 * pi carried as 3141.5926 over 1000.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class DirectDriveRotaryCalculator extends AUnitCalculator {

	private final static double DENOMINATOR_1000 = 1000;
	
	private final static double DENOMINATOR_1 = 1;

	private final static double TWO = 2;
	
	private final static double DEGREE = 360;

	public DirectDriveRotaryCalculator (WizardData data) {
		super(data);
	}

	@Override
	public WizardData calculate() throws Exception {
		
		// The unit flag alone picks the branch, and gearing plays no part here.
		if(_data.getOutput().getUnit().isDegUnit()) {
			calculateDegree();
		} else {
			calculateStandard();
		}
		
		return _data;
	}
	
	private void calculateStandard() {
		double radius = _data.getApplicationData().getDirectDriveRotary().getRadius();

		// A radius of 10 gives 62831.852 over 1000, about 62.83.
		double result = TWO * 3141.5926 * radius;
		
		_data.getOutput().setResultNumerator(result);
		_data.getOutput().setResultDenominator(DENOMINATOR_1000);
	}
	
	private void calculateDegree() {
		
		double scaling = _data.getApplicationData().getDirectDriveRotary().getScaling();
		
		double result = DEGREE * scaling;
		
		_data.getOutput().setResultNumerator(result);
		_data.getOutput().setResultDenominator(DENOMINATOR_1);
	}
}
