/*
 * Checks safety-type compatibility for a variable pair by running eleven direction-specific rules
 * over module bus, variables and fieldbus, then the full fieldbus controller. Evaluation stops at
 * the first failing rule, whose result is returned. If every rule passes, the result returned is
 * the last one that carried a warning string, or the fieldbus controller's result when none did.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSIDataModulebusToSTODataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSIDataModulebusToSTPIIVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSODataModulebusToSTIDataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSODataModulebusToSTIDataModulebus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSODataModulebusToSTPIOVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSPIIVariableToSTIDataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSPIOVariableToSTODataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSPIOVariableToSTPIIVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.STIDataModulebusToFSPIIVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.STODataModulebusToFSPIOVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.STPIOVariableToFSPIIVariable;

import java.util.ArrayList;
import java.util.List;

public class SafetyTypeValidationController implements IValidator {

	@Override
	public ValidationResult validate(IMAbstractVariable lhs,
			IMAbstractVariable rhs) {
		List<IValidator> validationRules;
		ValidationResult validationResult;
		ValidationResult nonEmpyValidationResult = null;
		validationRules = new ArrayList<IValidator>();
		validationResult = new ValidationResult(true);

		// Rule order decides which error is reported when several rules reject the same pair.
		validationRules.add(new STODataModulebusToFSPIOVariable());
		validationRules.add(new STIDataModulebusToFSPIIVariable());
		validationRules.add(new FSIDataModulebusToSTPIIVariable());
		validationRules.add(new STPIOVariableToFSPIIVariable());
		validationRules.add(new FSODataModulebusToSTIDataModulebus());
		validationRules.add(new FSODataModulebusToSTPIOVariable());
		validationRules.add(new FSPIOVariableToSTPIIVariable());
		validationRules.add(new FSPIIVariableToSTIDataFieldbus());
		validationRules.add(new FSIDataModulebusToSTODataFieldbus());
		validationRules.add(new FSODataModulebusToSTIDataFieldbus());
		validationRules.add(new FSPIOVariableToSTODataFieldbus());

		// Fieldbus checks run last here. MappingRulesController also runs
		// FieldbusValidationController right after this controller, so in the top-level chain each
		// pair passes through those rules twice.
		validationRules.add(new FieldbusValidationController());

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(lhs, rhs);
			if (!validationResult.isResult()) {
				break;
			}
			if (validationResult.getWarningString() != null) {
				nonEmpyValidationResult = validationResult;
			}
		}
		// Example: the third rule passes with a warning and the rest pass without one, so the
		// third rule's result is returned instead of the fieldbus controller's.
		if (validationResult.isResult() && nonEmpyValidationResult != null) {
			validationResult = nonEmpyValidationResult;
		}
		return validationResult;
	}

}
