/*
 * Adds one or more modules of a named Profinet type to the device's configuration. The type name
 * is checked first, then the whole request is validated, and only a valid request is applied.
 */
package com.dravera.pas.profinet.integration.command;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.profinet.custom.model.util.ProfinetModule;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.AbstractProfinetPASAPICommand;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;

import java.util.List;
import java.util.Map;

public class PAS_Dynamic_ProfinetAddModules extends AbstractProfinetPASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profinet.add.modules";
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public Map<String, Object> doProfinetCommand(ProfinetConfiguration profinetConfig) {

		String moduleType = (String) this.getParamData().get("ModuleType");
		// Multiple is optional. When it is absent, exactly one module is added.
		Integer multiple = (Integer) this.getParamData().get("Multiple");

		if (multiple == null) {
			multiple = Integer.valueOf(1);
		}

		// A null type is rejected before getEnumBasedOn is called, and an unknown name is rejected
		// when the lookup returns null.
		if ((moduleType == null) || (ProfinetModule.getEnumBasedOn(moduleType) == null)) {

			return (createNegativeResult(String.format("The module type '%s' is not a known profinet module type.",
					new Object[] { moduleType })));

		}

		// Validation covers the full count before anything changes, so a request for, say, three
		// modules that fails validation adds none of them.
		List<BaseValidator.ValidationResult> results = ProfinetPreEventValidationUtils.canAddModuleToConfig(profinetConfig, moduleType,
				multiple.intValue());

		if (ProfinetPreEventValidationUtils.isValidResult(results)) {

			ProfinetEditUtil.addModule(profinetConfig, moduleType, multiple.intValue());
			return (createPositiveResult("Success"));
		}

		// Only the first error-severity message from the validation results is returned to the
		// caller.
		return (createNegativeResult(ProfinetPreEventValidationUtils.getFirstMessage(results, BaseValidator.Severity.error)));
	}
}
