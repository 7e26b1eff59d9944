/*
 * Computes the disk result in one of two ways, chosen by the output unit. One branch gives the
 * circumference, 2*pi*radius over 1000; the other gives degrees, 360 times scaling over 1. Each
 * branch then scales its numerator by the gearing ratio, load/motor for TURNS or motor/load for
 * TEETH, while its denominator stays fixed.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

public class DiskCalculator extends AUnitCalculator {

	private final static double DENOMINATOR_1000 = 1000;
	
	private final static double DENOMINATOR_1 = 1;

	private final static double TWO = 2;
	
	private final static double DEGREE = 360;

	public DiskCalculator (WizardData data) {
		super(data);
	}

	@Override
	public WizardData calculate() throws Exception {
		
		// Only one branch runs, so only that branch's denominator, 1 or 1000, is written.
		if(_data.getOutput().getUnit().isDegUnit()) {
			calculateDegree();
		} else {
			calculateStandard();
		}
		
		return _data;
	}
	
	private void calculateStandard() {
		double load = _data.getApplicationData().getDiskApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getDiskApplication().getGearing().getGearingMotor();

		double radius = _data.getApplicationData().getDiskApplication().getRadius();
		
		// Radius 5 with TURNS, load 2 and motor 1 gives 2*3141.5926*5*2 = 62831.852 over 1000,
		// about 62.83.
		switch (_data.getApplicationData().getDiskApplication().getGearing().getGearingType()) {

		case NONE:
			
			double result = (TWO * 3141.5926 * radius);
			
			_data.getOutput().setResultNumerator(result);
			
			break;

		case TURNS:

			double resultTurns = TWO * 3141.5926 * radius *  (load / motor);

			_data.getOutput().setResultNumerator(resultTurns);

			break;
			
		case TEETH:

			double resultTeeth = TWO * 3141.5926 * radius *  (motor / load);

			_data.getOutput().setResultNumerator(resultTeeth);

			break;

		default:

			break;
		}

		// Written after the switch, so the denominator is set even when the gearing type matches
		// no case and no numerator was written.
		_data.getOutput().setResultDenominator(DENOMINATOR_1000);
	}
	
	private void calculateDegree() {
		double load = _data.getApplicationData().getDiskApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getDiskApplication().getGearing().getGearingMotor();

		double scaling = _data.getApplicationData().getDiskApplication().getScaling();
		
		switch (_data.getApplicationData().getDiskApplication().getGearing().getGearingType()) {

		case NONE:
			
			double result = (DEGREE * scaling);
			
			_data.getOutput().setResultNumerator(result);
			
			break;

		case TURNS:

			// Scaling 1, load 1 and motor 4 gives 360*1*0.25 = 90 over 1.
			double resultTeeth = DEGREE * scaling *  (load / motor);

			_data.getOutput().setResultNumerator(resultTeeth);

			break;
			
		case TEETH:

			double resultTurns = DEGREE * scaling *  (motor / load);

			_data.getOutput().setResultNumerator(resultTurns);

			break;

		default:

			break;
		}

		// The degree branch always ends with a denominator of 1, whatever the gearing type.
		_data.getOutput().setResultDenominator(DENOMINATOR_1);
	}
}
