/*
 * Checks a module-bus-to-variable connection for a variable pair by running a single rule and
 * returning its result, with the first failure ending the loop.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.connect.ModulebusToVariableValidator;

import java.util.ArrayList;
import java.util.List;

public class IOValidationController implements IValidator {

	@Override
	public ValidationResult validate(IMAbstractVariable lhs,
			IMAbstractVariable rhs) {
		List<IValidator> validationRules;
		ValidationResult validationResult;
		validationRules = new ArrayList<IValidator>();
		// Stays the result only if the rule list were empty.
		validationResult = new ValidationResult(true);

		validationRules.add(new ModulebusToVariableValidator());

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(lhs, rhs);
			if (!validationResult.isResult()) {
				break;
			}
		}

		return validationResult;
	}

}
