/*
 * Turns gear belt data held in a WizardData into an output ratio. calculate builds the numerator
 * teethturn * (length / teeth), scales it by load/motor for TURNS or motor/load for TEETH, and
 * stores it with a fixed denominator in the same object it returns. All arithmetic is double, so a
 * zero teeth, motor or load yields infinity or NaN, not an exception.
 */
package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

/**
 * GearBelt calculator
 */
public class GearBeltCalculator extends AUnitCalculator {

	private final static int DENOMINATOR = 1;

	/**
	 * Constructor
	 * @param data - the data to be calculated
	 */
	public GearBeltCalculator(WizardData data) {
		super(data);
	}

	/**
	 * Calculation core
	 */
	@Override
	public WizardData calculate () throws Exception{
		
		// Get the data to calculate
		double load = _data.getApplicationData().getGearBeltApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getGearBeltApplication().getGearing().getGearingMotor();
		double teethturn = _data.getApplicationData().getGearBeltApplication().getTeethTurn();
		double teeth = _data.getApplicationData().getGearBeltApplication().getTeeth();
		double length = _data.getApplicationData().getGearBeltApplication().getLength();
		
		// Calculate the numerator according to the gearing type
		switch (_data.getApplicationData().getGearBeltApplication().getGearing().getGearingType()) {
		
		case NONE:
			double result = teethturn * (length/teeth);
			_data.getOutput().setResultNumerator(result);
			break;
			
		case TURNS:
			// Example: teethturn 20, length 300, teeth 100, load 2, motor 1 gives 20 * 3 * 2 =
			// 120.
			double resultTurns = teethturn * (length/teeth ) * (load / motor);			
			_data.getOutput().setResultNumerator(resultTurns);			
			break;
			
		case TEETH:
			double resultTeeth = teethturn * (length/teeth ) * (motor / load);
			_data.getOutput().setResultNumerator(resultTeeth);
			break;
			
		// No numerator is written here; only the denominator below is set.
		default:
			break;
		}
		
		// Denominator is always 1
		_data.getOutput().setResultDenominator(DENOMINATOR);

		return _data;

	}
}
