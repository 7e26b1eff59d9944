package com.dravera.pas.platfrom.interaspect.mapping.rules.agree;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IMultipleValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

import java.util.List;

/**
 * This Class implements the AgreeBasicValidation
 */
public class AgreeBasicValidation implements IMultipleValidator {

	/**
	 * {@inheritDoc} Not supported for single variables; returns null.
	 * 
	 * @param variable1 Left side variable
	 * @param variable2 Right side variable
	 * @return {@link ValidationResult}
	 * 
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		// Callers must use the list overload; this single pair form never produces a result.
		return null;
	}

	/**
	 * {@inheritDoc} Checks the basic agree mapping of two left side variables to
	 * one safe output on the right side.
	 * 
	 * @param variable1 Left side variables
	 * @param variable2 Right side variables
	 * @return {@link ValidationResult}
	 * 
	 */
	@Override
	public ValidationResult validate(List<IMAbstractVariable> variable1, List<IMAbstractVariable> variable2) {
		boolean isCorrect = true;
		// Any shape other than two sources and one consequence is rejected outright.
		if (variable1.size() == 2 && variable2.size() == 1) {

			IMAbstractVariable varOrFb1 = variable1.get(0);
			IMAbstractVariable varOrFb2 = variable1.get(1);
			IMAbstractVariable consequence = variable2.get(0);

			// connection with standard input point is not allowed
			if (MappingLogicUtils.isVariable(varOrFb1) && !varOrFb1.isOutput()
					|| MappingLogicUtils.isFieldBus(varOrFb1) && !varOrFb1.isInput()
					|| MappingLogicUtils.isVariable(varOrFb2) && !varOrFb2.isOutput()
					|| MappingLogicUtils.isFieldBus(varOrFb2) && !varOrFb2.isInput()
					|| !consequence.isOutput()) {

				isCorrect = false;
			}

			// The order matters: the first source must be standard, the second safe, and the
			// consequence a safe output with aspect 3.
			if (varOrFb1.getSafetytype() != Safetytype.STANDARD || varOrFb2.getSafetytype() != Safetytype.SAFE
					|| consequence.getSafetytype() != Safetytype.SAFE
					|| consequence.getAspectID() != 3) {

				isCorrect = false;
			}
		} else {
			isCorrect = false;
		}

		ValidationResult validationResult = new ValidationResult(true);

		if (!isCorrect) {
			validationResult.setResult(false);
			validationResult.setErrorString(PluginTexts.AgreeBasicValidation_BasicValidationMessage);
		}

		return validationResult;
	}
}
