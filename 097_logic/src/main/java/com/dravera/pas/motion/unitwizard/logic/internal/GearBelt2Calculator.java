/*
 * Computes the toothed-belt result in degrees: 360 times the ratio of teeth to reference teeth,
 * times scaling, then adjusted by the gearing ratio. The denominator is fixed at 1.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class GearBelt2Calculator extends AUnitCalculator {

	private final static double DENOMINATOR = 1;

	private final static double DEGREE = 360;

	public GearBelt2Calculator (WizardData data) {
		super(data);
	}

	@Override
	public WizardData calculate() throws Exception {

		double load = _data.getApplicationData().getGearBelt2Application().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getGearBelt2Application().getGearing().getGearingMotor();

		double teeth = _data.getApplicationData().getGearBelt2Application().getTeeth();
		double referenceTeeth = _data.getApplicationData().getGearBelt2Application().getTeeth1();

		double scaling = _data.getApplicationData().getGearBelt2Application().getScaling();

		// With 40 teeth, 20 reference teeth, scaling 1, load 3 and motor 2, NONE gives 720, TURNS
		// gives 720*1.5 = 1080, and TEETH gives 720*2/3 = 480.
		switch (_data.getApplicationData().getGearBelt2Application().getGearing().getGearingType()) {

		case NONE:

			double result = DEGREE * (teeth/referenceTeeth) * scaling;

			_data.getOutput().setResultNumerator(result);

			break;

		case TURNS:

			double resultTurns = DEGREE * (teeth/referenceTeeth) *  (load / motor) * scaling;

			_data.getOutput().setResultNumerator(resultTurns);

			break;

		case TEETH:

			double resultTeeth = DEGREE * (teeth/referenceTeeth) *  (motor / load) * scaling;

			_data.getOutput().setResultNumerator(resultTeeth);

			break;

		default:

			break;
		}

		// Set after the switch so it holds for every gearing type, including the default case,
		// which writes no numerator.
		_data.getOutput().setResultDenominator(DENOMINATOR);
		return _data;
	}
}
