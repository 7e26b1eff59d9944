/*
 * Runs the availability rule on a left/right variable pair and returns its result, in the same
 * loop as the other controllers: rules run in list order and the first failure ends the run.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.List;

public class BasicValidationController implements IValidator {

	@Override
	public ValidationResult validate(IMAbstractVariable lhs,
			IMAbstractVariable rhs) {
		List<IValidator> validationRules;
		ValidationResult validationResult;
		validationRules = new ArrayList<IValidator>();
		// Returned as is only if the rule list were empty; otherwise the last rule that ran
		// replaces it.
		validationResult = new ValidationResult(true);

		validationRules.add(new AvailabilityValidation());

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(lhs, rhs);
			if (!validationResult.isResult()) {
				break;
			}
		}

		return validationResult;
	}

}
