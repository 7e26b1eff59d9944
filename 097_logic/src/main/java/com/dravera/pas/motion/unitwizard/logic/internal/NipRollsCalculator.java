package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

/**
 * Nip rolls calculator
 */
public class NipRollsCalculator extends AUnitCalculator {

	private final static double DENOMINATOR = 1000.0;

	/**
	 * Constructor
	 * @param data - the data to be calculated
	 */
	public NipRollsCalculator(WizardData data) {
		super(data);
	}

	/**
	 * Calculation core
	 */
	@Override
	public WizardData calculate () throws Exception{
		
		// Get the data to calculate
		double load = _data.getApplicationData().getNipRollsApplication().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getNipRollsApplication().getGearing().getGearingMotor();
		double diameter = _data.getApplicationData().getNipRollsApplication().getDiameter();
		
		// Calculate the numerator according to the gearing type
		switch (_data.getApplicationData().getNipRollsApplication().getGearing().getGearingType()) {
		// NONE gives circumference over 1000. Example: diameter 10 gives 31415.926 / 1000, about
		// 31.4.
		case NONE:
			double result = INumerusCalculus.PI1000 * diameter;
			_data.getOutput().setResultNumerator(result);
			// Denominator is always 1000
			_data.getOutput().setResultDenominator(DENOMINATOR);
			break;
			
		case TURNS:
			// TURNS keeps the ratio as a fraction: load goes into the numerator and motor into the
			// denominator.
			double resultTurns = INumerusCalculus.PI1000 * diameter * load;			
			_data.getOutput().setResultNumerator(resultTurns);
			// Denominator is 1000 * motor gearing value
			_data.getOutput().setResultDenominator(DENOMINATOR * motor);
			break;
			
		case TEETH:
			// TEETH puts motor in the numerator and load in the denominator.
			double resultTeeth = INumerusCalculus.PI1000 * diameter * motor;	
			_data.getOutput().setResultNumerator(resultTeeth);
			// Denominator is 1000 * load gearing value
			_data.getOutput().setResultDenominator(DENOMINATOR * load);
			break;
			
		// Unlike the other calculators, an unmatched type sets neither numerator nor denominator.
		default:
			break;
		}
		
		return _data;
	}
}
