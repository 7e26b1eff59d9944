/*
 * Checks a mapping between a plain variable and a fieldbus variable, in either order. A standard
 * output variable with a failsafe output fieldbus is an error. A standard input variable with a
 * failsafe input fieldbus gets a warning and returns at once. Otherwise both sides must have the
 * same direction, input to input or output to output, which is the opposite of the
 * fieldbus-to-modulebus rule.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.connect;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * This Class represents the Fielbus to Variable Validator
 */
public class FieldbusToVariableValidator implements IValidator {

	/**
	 * {@inheritDoc} This is an implementation of the rule "Fieldbus to Variable".
	 * 
	 * @param variable1 Left side variable {@link IMAbstractVariable}
	 * @param variable2 Right side variable {@link IMAbstractVariable}
	 * @return {@link ValidationResult}
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		ValidationResult validationResult = new ValidationResult(true);

		if (MappingLogicUtils.isVariable(variable1) && MappingLogicUtils.isFieldBus(variable2)
				&& MappingLogicUtils.isStandardOutput(variable1) && MappingLogicUtils.isFailsafeOutput(variable2)) {
			// Same error as above, with the variable and fieldbus sides swapped.
			return new ValidationResult(false, PluginTexts.MappingEditorLogicUtils_Mapping_STPIOVariables_To_FSODataFieldbus);
		} else if (MappingLogicUtils.isVariable(variable2) && MappingLogicUtils.isFieldBus(variable1)
				&& MappingLogicUtils.isStandardOutput(variable2) && MappingLogicUtils.isFailsafeOutput(variable1)) {
			return new ValidationResult(false, PluginTexts.MappingEditorLogicUtils_Mapping_STPIOVariables_To_FSODataFieldbus);
		}

		if (MappingLogicUtils.isVariable(variable1) && MappingLogicUtils.isFieldBus(variable2)
				&& MappingLogicUtils.isStandardInput(variable1) && MappingLogicUtils.isFailsafeInput(variable2)) {
			// A warning only; the result stays true and the direction check is skipped.
			validationResult.setWarningString(PluginTexts.FSIDataFieldbusToSTPIIVariable_Warning);
			return validationResult;
		} else if (MappingLogicUtils.isVariable(variable2) && MappingLogicUtils.isFieldBus(variable1)
				&& MappingLogicUtils.isStandardInput(variable2) && MappingLogicUtils.isFailsafeInput(variable1)) {
			validationResult.setWarningString(PluginTexts.FSIDataFieldbusToSTPIIVariable_Warning);
			return validationResult;
		}

		if (MappingLogicUtils.isVariable(variable1) && MappingLogicUtils.isFieldBus(variable2)
				|| MappingLogicUtils.isFieldBus(variable1) && MappingLogicUtils.isVariable(variable2)) {

			// An empty branch means the directions match; for example variable output with
			// fieldbus input fails.
			if (variable1.isInput() && variable2.isInput() || variable1.isOutput() && variable2.isOutput()) { // ok

			} else {
				// The message depends only on variable2's direction, not on which side is the
				// fieldbus; for example output on the left and input on the right picks the
				// input-only text.
				if (variable2.isInput()) {
					return new ValidationResult(false, PluginTexts.ProfibusRegisterToVariable_ProfibusInputToVariableInputOnly);
				} else {
					return new ValidationResult(false,
							PluginTexts.ProfibusRegisterToVariable_ProfibusOutputToVariableOutputOnly);
				}
			}

		}

		// Reached when the pair is not variable and fieldbus, or when its directions match.
		return validationResult;

	}

}
