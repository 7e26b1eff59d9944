/*
 * Deletes a range of modules from the device's configuration, selected by zero-based Start and End
 * positions. End is exclusive once it is normalised. The range is checked against the current
 * module count before the modules in it are passed to ProfinetEditUtil.
 */
package com.dravera.pas.profinet.integration.command;

import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.integration.AbstractProfinetPASAPICommand;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import java.util.List;
import java.util.Map;

public class PAS_Dynamic_ProfinetDeleteModules extends AbstractProfinetPASAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profinet.delete.modules";
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public Map<String, Object> doProfinetCommand(ProfinetConfiguration profinetConfig) {

		Integer start = (Integer) this.getParamData().get("Start");
		Integer end = (Integer) this.getParamData().get("End");

		if (start == null) {

			return createNegativeResult("The 'Start' position may not be null");
		}

		// A missing End becomes Start, and an End equal to Start becomes Start+1. So Start=2 with
		// no End, Start=2 with End=2, and Start=2 with End=3 all delete only index 2.
		if (end == null) {
			end = start;
		}
		if (start.equals(end)) {
			end = end.intValue() + 1;
		}

		if (start.intValue() > end.intValue()) {
			return createNegativeResult("The 'Start' position must be less than or equal to the 'End' position");
		}

		// Start 0 on an empty configuration succeeds without any change. Any other Start on an
		// empty list fails the range check below.
		if ((start.intValue() == 0) && (profinetConfig.getModules().isEmpty())) {
			return createPositiveResult("Nothing to do!");
		}

		// Start must be an existing index and End may be at most the module count. For example,
		// with four modules, Start=1 and End=4 delete indices 1, 2 and 3.
		if ((start.intValue() < 0) || (start.intValue() >= profinetConfig.getModules().size())) {
			return createNegativeResult(String.format(
					"Cannot delete the virtual module as 'Start' position '%s' on the profinet configuration of device '%s' as it is out of range!",
					new Object[] { start, ProfinetModelUtils.getDeviceName(profinetConfig) }));
		}

		if ((end.intValue() <= 0) || (end.intValue() > profinetConfig.getModules().size())) {
			return (createNegativeResult(String.format(
					"Cannot delete the virtual module as 'End' position '%s' on the profinet configuration of device '%s' as it is out of range!",
					new Object[] { end, ProfinetModelUtils.getDeviceName(profinetConfig) })));
		}

		// subList takes the modules from Start up to, but not including, End.
		List<IProfinetModule> modules = profinetConfig.getModules().subList(start.intValue(), end.intValue());

		ProfinetEditUtil.deleteModule(profinetConfig, modules);
		return (createPositiveResult("Success"));
	}
}
