/*
 * Sets the result to the pole pair pitch over a denominator of one, so the ratio equals the pitch
 * unchanged.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class DirectDriveLinear extends AUnitCalculator {

	private final static int ONE = 1;

	public DirectDriveLinear (WizardData data) {
		super(data);
	}

	@Override
	public WizardData calculate() throws Exception {

		// No gearing or unit check applies here, unlike the rotary calculators.
		_data.getOutput().setResultNumerator(_data.getApplicationData().getDirectDriveLinearApplication().getPolePairPitch());
		_data.getOutput().setResultDenominator(ONE);

		return _data;
	}
}
