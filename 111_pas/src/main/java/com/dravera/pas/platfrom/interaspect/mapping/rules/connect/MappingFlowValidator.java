package com.dravera.pas.platfrom.interaspect.mapping.rules.connect;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;

/**
 * Validate if mapping is type sync source and not vice versa
 *
 */
public class MappingFlowValidator implements IValidator {

	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {		
		boolean isLhsSync = MappingLogicUtils.isDataSync(variable1);
		boolean isRhsSync = MappingLogicUtils.isDataSync(variable2);

		// boolean if mapping is in error
		boolean isInError = false;

		// Both variables may not be of the same type
		if (isLhsSync && isRhsSync) {
			isInError = true;
		}
		if (!isLhsSync && !isRhsSync) {
			isInError = true;
		}

		if (isInError) {
			// The message names both interfaces in argument order, not in source/sync order.
			String errorString = String.format(
					"Dataflow is incorrect, you may only map sources to syncs, %s to %s is not allowed",
					variable1.getInterfaceName(), variable2.getInterfaceName());
			return new ValidationResult(false, errorString);
		}

		return new ValidationResult(true);
	}

}
