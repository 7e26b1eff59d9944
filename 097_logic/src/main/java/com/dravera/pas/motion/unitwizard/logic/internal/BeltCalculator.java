/*
 * Computes the belt result in degrees: 360 times the ratio of diameter to reference diameter,
 * times scaling, then adjusted by the gearing ratio. The result is written as the numerator, with
 * a fixed denominator of 1.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class BeltCalculator extends AUnitCalculator {

	private final static double DENOMINATOR = 1;

	private final static double DEGREE = 360;

	public BeltCalculator (WizardData data) {
		super(data);
	}

	@Override
	public WizardData calculate() throws Exception {
		
		double load = _data.getApplicationData().getBeltApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getBeltApplication().getGearing().getGearingMotor();

		double diameter = _data.getApplicationData().getBeltApplication().getDiameter();
		double referenceDiameter = _data.getApplicationData().getBeltApplication().getDiameter1();

		double scaling = _data.getApplicationData().getBeltApplication().getScaling();

		// TURNS multiplies by load/motor and TEETH by motor/load. With diameter 50, reference 25,
		// scaling 1, load 3 and motor 1, TURNS gives 360*2*1*3 = 2160 and TEETH gives 360*2/3 =
		// 240.
		switch (_data.getApplicationData().getBeltApplication().getGearing().getGearingType()) {

		case NONE:
			
			double result = DEGREE * (diameter/referenceDiameter) * scaling;
			
			_data.getOutput().setResultNumerator(result);
			
			break;

		case TURNS:

			// These are double divisions, so a zero motor value yields Infinity or NaN rather than
			// an exception.
			double resultTurns = DEGREE * (diameter/referenceDiameter) *  scaling * (load / motor);

			_data.getOutput().setResultNumerator(resultTurns);

			break;
			
		case TEETH:

			double resultTeeth = DEGREE * (diameter/referenceDiameter) *  scaling * (motor / load);

			_data.getOutput().setResultNumerator(resultTeeth);

			break;

		// Any other gearing type writes no numerator, yet the denominator below is still set to 1.
		default:

			break;
		}
		
		_data.getOutput().setResultDenominator(DENOMINATOR);
		return _data;
	}
}
