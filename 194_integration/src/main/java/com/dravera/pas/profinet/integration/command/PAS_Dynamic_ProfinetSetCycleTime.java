/*
 * Sets the Profinet cycle time from the CycleTime string parameter. The value is either "Auto",
 * which switches on automatic calculation, or a value that is stored as the cycle time once
 * ProfinetPreEventValidationUtils accepts it.
 */
package com.dravera.pas.profinet.integration.command;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.AbstractProfinetPASAPICommand;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.ProfinetPreEventValidationUtils;

import java.util.List;
import java.util.Map;

public class PAS_Dynamic_ProfinetSetCycleTime extends AbstractProfinetPASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profinet.set.cycletime";
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public Map<String, Object> doProfinetCommand(ProfinetConfiguration config) {

		String cycleTime = (String) this.getParamData().get("CycleTime");

		if (cycleTime == null) {
			return (createNegativeResult("The 'CycleTime' may not be 'null'."));
		}

		// Validation sees the raw string, including "Auto", before any setter runs, so a rejected
		// value changes nothing.
		List<BaseValidator.ValidationResult> result = ProfinetPreEventValidationUtils.canSetPASServerCycleTime(config, cycleTime);

		if (!ProfinetPreEventValidationUtils.isValidResult(result)) {
			return (createNegativeResult(ProfinetPreEventValidationUtils.getFirstMessage(result, BaseValidator.Severity.error)));
		}

		// "Auto" in any letter case only sets the auto-calculated flag. Any other accepted string
		// clears the flag first and then stores the string as the cycle time.
		if (cycleTime.equalsIgnoreCase("Auto")) {

			ProfinetEditUtil.setIsCycleTimeAutoCalculated(config, true);

		} else {

			ProfinetEditUtil.setIsCycleTimeAutoCalculated(config, false);
			ProfinetEditUtil.setCycleTime(config, cycleTime);
		}

		return createPositiveResult("Success");
	}
}
