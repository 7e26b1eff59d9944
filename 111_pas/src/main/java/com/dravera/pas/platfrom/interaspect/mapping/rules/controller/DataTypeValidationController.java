/*
 * Checks whether two variables' data types allow them to be mapped, by running six rules in a
 * fixed order: datatype equality, a struct type check, array mapping ability, array datatype and
 * size, a Modbus array rule and a further struct rule. The first failing rule's result is
 * returned. If all pass, only the last rule's result is returned, so a warning set by an earlier
 * rule does not reach the caller.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.array.ArrayDatatypeAndSizeValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.array.ArrayMappingAbilityValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.array.ModbusArrayValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.struct.StructBR5Check;
import com.dravera.pas.platform.interaspect.mapping.rules.struct.StructTypeCheck;
import com.dravera.pas.platfrom.interaspect.mapping.rules.datatype.SameDatatypeValidator;

import java.util.ArrayList;
import java.util.List;

public class DataTypeValidationController implements IValidator {

	@Override
	public ValidationResult validate(IMAbstractVariable lhs,
			IMAbstractVariable rhs) {
		List<IValidator> validationRules;
		ValidationResult validationResult;
		validationRules = new ArrayList<IValidator>();
		validationResult = new ValidationResult(true);

		// Order decides which error is reported when several rules would reject the same pair,
		// since only the first failure is returned.
		validationRules.add(new SameDatatypeValidator());
		validationRules.add(new StructTypeCheck());
		validationRules.add(new ArrayMappingAbilityValidator());
		validationRules.add(new ArrayDatatypeAndSizeValidator());
		validationRules.add(new ModbusArrayValidator());
		validationRules.add(new StructBR5Check());

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(lhs, rhs);
			if (!validationResult.isResult()) {
				break;
			}
		}

		return validationResult;
	}

}
