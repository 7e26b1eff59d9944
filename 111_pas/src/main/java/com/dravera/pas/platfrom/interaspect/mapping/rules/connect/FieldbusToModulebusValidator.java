/*
 * Checks a mapping between a fieldbus and a modulebus variable, in either order. It first looks at
 * the safety combination: a failsafe output fieldbus with a standard input modulebus is an error,
 * and a standard output modulebus with a failsafe input fieldbus gets a warning and returns at
 * once. Otherwise the pair must join an input to an output. Pairs that are not fieldbus and
 * modulebus pass.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.connect;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * This Class represents the Fielbus to ModuleBus Validator rule
 */
public class FieldbusToModulebusValidator implements IValidator {

	/**
	 * 
	 * {@inheritDoc} This is an implementation of the rule "Fieldbus to
	 * ModuleBus " .
	 *
	 * @param variable1 Left side variable
	 * @param variable2 Right side variable
	 * @return {@link ValidationResult}
	 * 
	 */
	@Override
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		ValidationResult validationResult = new ValidationResult(true);

		// This branch and the next one are mirror images, with the fieldbus and modulebus sides
		// swapped.
		if (MappingLogicUtils.isFieldBus(variable2) && MappingLogicUtils.isModuleBus(variable1)) {

			if (MappingLogicUtils.isFailsafeOutput(variable2) && MappingLogicUtils.isStandardInput(variable1)) {
				return new ValidationResult(false,
						PluginTexts.MappingEditorLogicUtils_Mapping_STIDataModulebus_To_FSODataFieldbus);
			} else if (MappingLogicUtils.isStandardOutput(variable1) && MappingLogicUtils.isFailsafeInput(variable2)) {
				// The result stays true with only a warning attached, and returning here skips the
				// direction check below.
				validationResult.setWarningString(PluginTexts.FSIDataFieldbusToSTODataModulebus_Warning);
				return validationResult;
			}

		} else if (MappingLogicUtils.isFieldBus(variable1) && MappingLogicUtils.isModuleBus(variable2)) {

			if (MappingLogicUtils.isFailsafeOutput(variable1) && MappingLogicUtils.isStandardInput(variable2)) {
				return new ValidationResult(false,
						PluginTexts.MappingEditorLogicUtils_Mapping_STIDataModulebus_To_FSODataFieldbus);
			} else if (MappingLogicUtils.isStandardOutput(variable2) && MappingLogicUtils.isFailsafeInput(variable1)) {
				validationResult.setWarningString(PluginTexts.FSIDataFieldbusToSTODataModulebus_Warning);
				return validationResult;
			}

		}

		// An input may only be mapped to an output and vice versa
		if (MappingLogicUtils.isFieldBus(variable1) && MappingLogicUtils.isModuleBus(variable2)) {

			// The empty branch means the pair is valid; for example fieldbus input with modulebus
			// output passes, while input with input fails.
			if ((variable1.isInput() && variable2.isOutput()) || (variable1.isOutput() && variable2.isInput())) { // ok
			} else {

				return new ValidationResult(false,
						PluginTexts.ModbusRegisterToIOPoint_ModbusInput_To_IOPointOutput_Only_interaspect);
			}

		} else if (MappingLogicUtils.isFieldBus(variable2) && MappingLogicUtils.isModuleBus(variable1)) {

			if ((variable1.isInput() && variable2.isOutput()) || (variable1.isOutput() && variable2.isInput())) { // ok
			} else {

				return new ValidationResult(false,
						PluginTexts.ModbusRegisterToIOPoint_ModbusInput_To_IOPointOutput_Only_interaspect);
			}
		}

		// Reached when the pair is not fieldbus and modulebus, or when it passed the direction
		// check.
		return validationResult;
	}
}
