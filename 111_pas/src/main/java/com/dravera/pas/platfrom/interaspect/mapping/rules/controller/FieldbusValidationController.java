/*
 * Validates fieldbus connections for a variable pair with three rules: fieldbus to variable,
 * fieldbus to module bus, and mapping flow. It stops at the first failure and returns it. When all
 * pass, it returns the last passing result that carried a warning string, or the final result if
 * none did.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.connect.FieldbusToModulebusValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.connect.FieldbusToVariableValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.connect.MappingFlowValidator;

import java.util.ArrayList;
import java.util.List;

public class FieldbusValidationController implements IValidator {

	@Override
	public ValidationResult validate(IMAbstractVariable lhs,
			IMAbstractVariable rhs) {
		List<IValidator> validationRules;
		ValidationResult validationResult;
		// Keeps the latest passing result with a warning, so a later rule that passes without one
		// does not hide it.
		ValidationResult nonEmpyValidationResult = null;
		validationRules = new ArrayList<IValidator>();
		validationResult = new ValidationResult(true);

		validationRules.add(new FieldbusToVariableValidator());
		validationRules.add(new FieldbusToModulebusValidator());
		validationRules.add(new MappingFlowValidator(

		));

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(lhs, rhs);
			if (!validationResult.isResult()) {
				break;
			}
			if (validationResult.getWarningString() != null) {
				nonEmpyValidationResult = validationResult;
			}
		}
		// Example: rule 1 passes with a warning and rules 2 and 3 pass without one, so rule 1's
		// result is returned.
		if (validationResult.isResult() && nonEmpyValidationResult != null) {
			validationResult = nonEmpyValidationResult;
		}
		return validationResult;
	}

}
