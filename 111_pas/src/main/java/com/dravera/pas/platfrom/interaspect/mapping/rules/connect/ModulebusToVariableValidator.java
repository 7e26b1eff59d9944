package com.dravera.pas.platfrom.interaspect.mapping.rules.connect;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * This Class represents the Modulebus to Variable Validator
 */
public class ModulebusToVariableValidator implements IValidator {

	/**
	 * {@inheritDoc} This is an implementation of the rule "Modulebus to Variable".
	 * 
	 * @param variable1 Left side variable {@link IMAbstractVariable}
	 * @param variable2 Right side variable {@link IMAbstractVariable}
	 * @return {@link ValidationResult}
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {

		ValidationResult validationResult = new ValidationResult(true);

		// Aspect 3 is taken to be the IO side; a variable paired with it must share its direction,
		// in either argument order.
		if (MappingLogicUtils.isVariable(variable1) && variable2.getAspectID() == 3) {

			if (variable1.isInput() && variable2.isInput() || variable1.isOutput() && variable2.isOutput()) { // ok
			} else {
				return new ValidationResult(false, PluginTexts.VarToIoInputOutputError);
			}
		} else if (variable1.getAspectID() == 3 && MappingLogicUtils.isVariable(variable2)) {

			if (variable1.isInput() && variable2.isInput() || variable1.isOutput() && variable2.isOutput()) { // ok
			} else {
				return new ValidationResult(false, PluginTexts.VarToIoInputOutputError);
			}
		}

		// Pairs that do not involve a variable and an aspect 3 point pass without any check.
		return validationResult;
	}
}
