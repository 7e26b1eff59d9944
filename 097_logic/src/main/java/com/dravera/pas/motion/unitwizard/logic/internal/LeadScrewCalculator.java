package com.dravera.pas.motion.unitwizard.logic.internal;

import com.dravera.pas.motion.unitwizard.logic.AUnitCalculator;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

/**
 * LeadScrew calculator
 */
public class LeadScrewCalculator extends AUnitCalculator {

	/**
	 * Constructor 
	 * @param data - data to be calculated
	 */
	public LeadScrewCalculator(WizardData data) {
		super(data);
	}

	/**
	 * Calculation core
	 */
	@Override
	public WizardData calculate () throws Exception{
		
		// Get the data to calculate
		double load = _data.getApplicationData().getLeadScrew().getGearing().getGearingLoad();
		double motor = _data.getApplicationData().getLeadScrew().getGearing().getGearingMotor();
		double lead = _data.getApplicationData().getLeadScrew().getLead();
		
		// Calculate the numerator according to the gearing type
		switch (_data.getApplicationData().getLeadScrew().getGearing().getGearingType()) {
			
		case NONE:
			// Without gearing, one motor turn moves the load by exactly one lead.
			_data.getOutput().setResultNumerator(lead);
			break;
			
		case TURNS:
			// TURNS multiplies by load over motor. Example: lead 5, load 3, motor 1 gives 15. A
			// motor value of zero yields infinity, not an exception.
			double resultTurns = (load * lead) / (motor);
			_data.getOutput().setResultNumerator(resultTurns);
			break;
			
		case TEETH:
			// TEETH swaps the ratio. Example: lead 5, motor 3, load 1 gives 15.
			double resultTeeth = (motor * lead) / (load);
			_data.getOutput().setResultNumerator(resultTeeth);
			break;
			
		// An unmatched gearing type keeps the previous numerator while the denominator is reset to
		// 1.
		default:
			break;
		}
		
		// Denominator is always 1
		_data.getOutput().setResultDenominator(1);
		
		return _data;
	}

}
