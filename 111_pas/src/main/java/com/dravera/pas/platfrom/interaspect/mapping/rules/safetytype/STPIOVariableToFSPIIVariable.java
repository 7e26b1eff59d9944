/*
 * Rejects a mapping between a STANDARD output and a SAFE input when MappingLogicUtils.isVariable
 * accepts both, in either direction. The first branch takes the target as the STANDARD output and
 * the else branch the source. A match returns false with the error text, and any other pair gets
 * the valid default.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Error: Standard variable Output is connected to a Failsafe variable input
 */
public class STPIOVariableToFSPIIVariable implements IValidator
{
	@Override
	public ValidationResult validate(IMAbstractVariable sourceVariable, IMAbstractVariable targetVariable)
	{
		// Stays valid until a matching pair is found.
		ValidationResult result = new ValidationResult(true);

		// A STANDARD target cannot also be the SAFE end, so skipping the else branch drops no
		// case.
		if(targetVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isOutput())
		{
			//target side
			if(sourceVariable.getSafetytype().equals(Safetytype.SAFE) &&
					MappingLogicUtils.isVariable(sourceVariable)   &&
					sourceVariable.isInput())
			{
				result.setErrorString(PluginTexts.StandardVariableOutputToFailsafeVariableInput);
				// False makes this an error rather than a warning.
				result.setResult(false);
				return result;
			}
		}
		else if(sourceVariable.getSafetytype().equals(Safetytype.STANDARD) && MappingLogicUtils.isVariable(sourceVariable) && sourceVariable.isOutput())
		{
			if (targetVariable.getSafetytype().equals(Safetytype.SAFE)  && MappingLogicUtils.isVariable(targetVariable) && targetVariable.isInput())
			{
				result.setErrorString(PluginTexts.StandardVariableOutputToFailsafeVariableInput);
				result.setResult(false);
				return result;
			}
		}
		// Valid else

		return result;
	}
}
