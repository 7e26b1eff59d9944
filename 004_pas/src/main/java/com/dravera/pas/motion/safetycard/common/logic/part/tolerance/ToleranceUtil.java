package com.dravera.pas.motion.safetycard.common.logic.part.tolerance;

import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

import java.util.Map;

import org.eclipse.emf.common.util.EMap;

/**
 * Utility functions dealing with the tolerance parameters of safety functions.
 *
 */
public class ToleranceUtil {
	
	/**
	 * Determine if this safety function contains tolerance parameters
	 * @param safetyFunction - the safety function to check
	 * @return - true if this function has tolerance parameters
	 */
	public static boolean doesSafetyFunctionContainToleranceParameters(SafetyFunction safetyFunction)
	{
		// Stays false when the function has no parameter container or no matching key, so a
		// missing container is not an error.
		boolean containsToleranceParams = false;

		// Find keys with tol_active in them.
		SafetyParametersContainer parametersContainer = safetyFunction.getSafetyParametersContainer();
		if(parametersContainer != null)
		{
			EMap<String,SafeParameter> safetyParameters = parametersContainer.getSafetyParameters();
			for(Map.Entry<String, SafeParameter> param : safetyParameters)
			{
				// Substring match, so any key containing the text counts, wherever it appears; the
				// first hit ends the search.
				if(param.getKey().contains("tol_active"))
				{
					containsToleranceParams = true;
					break;
				}
			}
		}
		
		return containsToleranceParams;
	}
}
