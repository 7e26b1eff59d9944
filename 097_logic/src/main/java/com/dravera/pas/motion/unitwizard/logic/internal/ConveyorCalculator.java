/*
 * Computes the conveyor result as the circumference, pi times diameter, with pi carried as
 * 3141.5926 in the numerator and 1000 in the denominator. The gearing ratio is split between
 * numerator and denominator rather than folded into the numerator.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class ConveyorCalculator extends AUnitCalculator {

	private final static double DENOMINATOR = 1000;

	public ConveyorCalculator (WizardData data) {
		super(data);
	}

	@Override
	public WizardData calculate() throws Exception {
		
		double load = _data.getApplicationData().getConveyorApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getConveyorApplication().getGearing().getGearingMotor();

		double diameter = _data.getApplicationData().getConveyorApplication().getDiameter();

		switch (_data.getApplicationData().getConveyorApplication().getGearing().getGearingType()) {

		case NONE:
			
			// A diameter of 100 gives 314159.26 over 1000, about 314.16.
			double result = 3141.5926 * diameter;
			
			_data.getOutput().setResultNumerator(result);
			_data.getOutput().setResultDenominator(DENOMINATOR);
			
			break;

		case TURNS:

			// Load multiplies the numerator and motor the denominator, so load 2 with motor 1
			// doubles the ratio of the NONE case.
			double resultTurns = 3141.5926 * diameter * load;

			_data.getOutput().setResultNumerator(resultTurns);
			_data.getOutput().setResultDenominator(DENOMINATOR * motor);

			break;
			
		case TEETH:

			double resultTeeth = 3141.5926 * diameter * motor;

			_data.getOutput().setResultNumerator(resultTeeth);
			_data.getOutput().setResultDenominator(DENOMINATOR * load);

			break;

		// For any other type, neither the numerator nor the denominator is written.
		default:

			break;
		}

		return _data;
	}
}
