/*
 * Computes a position scaling factor from the numerator, denominator and decimal-places parameters
 * in the given map, by shifting the numerator by the decimal places and dividing 4096 by the
 * numerator-to-denominator ratio.
 */
package com.dravera.pas.motion.safetycard.common.logic.units.calculators;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeString;

/**
 * Calculates scaling values based on {@code double} values.
 */
public class ScalingCalculator {

	public double calculateScaling(ParameterMapHolder safetyParameters) {
		
		double numeratorDouble  = -1;
		double denominatorDouble  = -1;
		double scalingDouble = -1;
		double decPosDouble  = 0;
		SafeString numerator = (SafeString)SafetyCardConfigUtil.getParameter(safetyParameters, SafetyParameterNames.UNITS_POSITION_NUMERATOR.getParamName());
		SafeString decPos = (SafeString)SafetyCardConfigUtil.getParameter(safetyParameters, SafetyParameterNames.UNITS_POSITION_DEC.getParamName());
		SafeString denominator = (SafeString)SafetyCardConfigUtil.getParameter(safetyParameters, SafetyParameterNames.UNITS_POSITION_DENOMINATOR.getParamName());
		
		numeratorDouble = Double.parseDouble(numerator.getValue());
		denominatorDouble = Double.parseDouble(denominator.getValue());

		// A missing decimal-places parameter counts as zero places, so the numerator stays
		// unshifted.
		if (decPos!=null)
			decPosDouble = Double.parseDouble(decPos.getValue());
		else
			decPosDouble = 0;
		
		// Two decimal places give a divisor of 100, so a numerator of 1000 becomes 10.
		decPosDouble = Math.pow(10, decPosDouble);
		
		numeratorDouble = numeratorDouble / decPosDouble;
		
		// With numerator 10 and denominator 1 this gives 409.6; a zero numerator yields Infinity
		// rather than an exception.
		scalingDouble = 4096/(numeratorDouble/denominatorDouble);
		
		return scalingDouble;
	}
}
