/*
 * Produces the rack-and-pinion output ratio with the same formula as GearBeltCalculator, but reads
 * its inputs from the rack-and-pinion application. The numerator is teethturn * (length / teeth),
 * multiplied by load/motor for TURNS or motor/load for TEETH; the denominator is fixed, and the
 * changed WizardData is returned.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

/**
 * RackAndPinion calculator
 */
public class RackAndPinion extends AUnitCalculator {

	private final static double DENOMINATOR = 1;

	/**
	 * Constructor
	 * @param data - the data to be calculated
	 */
	public RackAndPinion(WizardData data) {
		super(data);
	}

	/**
	 * Calculation core
	 */
	@Override
	public WizardData calculate () throws Exception{
		
		// Get the data to calculate
		double load = _data.getApplicationData().getRackAndPinionApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getRackAndPinionApplication().getGearing().getGearingMotor();
		double teethturn = _data.getApplicationData().getRackAndPinionApplication().getTeethTurn();
		double teeth = _data.getApplicationData().getRackAndPinionApplication().getTeeth();
		double length = _data.getApplicationData().getRackAndPinionApplication().getLength();
		
		// Calculate the numerator according to the gearing type
		switch (_data.getApplicationData().getRackAndPinionApplication().getGearing().getGearingType()) {
		
		case NONE:
			double result = teethturn * (length/teeth);
			_data.getOutput().setResultNumerator(result);
			break;
			
		case TURNS:
			double resultTurns = teethturn * (length/teeth ) * (load / motor);			
			_data.getOutput().setResultNumerator(resultTurns);			
			break;
			
		case TEETH:
			// Example: teethturn 10, length 200, teeth 50, motor 3, load 4 gives 10 * 4 * 0.75 =
			// 30.
			double resultTeeth = teethturn * (length/teeth ) * (motor / load);
			_data.getOutput().setResultNumerator(resultTeeth);
			break;
			
		// An unmatched gearing type writes no numerator, yet the denominator is still set after
		// the switch.
		default:
			break;
		}
		
		// Denominator is always 1
		_data.getOutput().setResultDenominator(DENOMINATOR);

		return _data;

	}
}
