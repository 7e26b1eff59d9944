/*
 * Inserts a number of virtual submodules of a given type into an existing failsafe module of a
 * named device's Profibus configuration. The checks run in a fixed order, and each failure returns
 * early with a MethodMessage: the device must exist, it must have a configuration, the index must
 * be in range, the module there must be a failsafe module, and the type name must be defined in
 * PMDEnum. A throwaway typed module is then passed to ProfibusDomainLogic.submodulesCanBeInserted
 * to test whether the requested amount fits at the byte index. Only then does ProfibusEditUtil
 * edit the model. Module and byte counts are reported, and the configuration is saved through
 * ProfibusIntegrationUtils only when the insert succeeded.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.PMDEnum;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashMap;
import java.util.Map;

public class PAS_Dynamic_ProfibusInsertSubFSModule extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profibus.insert.failsafe.submodule";
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusInsertSubFSModule :: startCommand() method.");

		// Parameters are cast straight from the parameter map, so a value of another type throws
		// ClassCastException. A missing FailsafeModuleIndex is null and fails when it is unboxed
		// in the bounds check below.
		String deviceName = (String) getParamData().get("DeviceName");
		String moduleType = (String) getParamData().get("ModuleType");
		Integer amount = (Integer) getParamData().get("Amount");
		Integer fsModByteIntex = (Integer) getParamData().get("FailsafeModuleByteIndex");
		Integer fsModuleIndex = (Integer) getParamData().get("FailsafeModuleIndex");

		// These defaults travel with every early return, and each failing check only adds
		// MethodMessage. MethodResult stays FALSE unless the insert below completes.
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.FALSE);
		methodResult.put("MaxNoOfModulesExceeded", true);
		methodResult.put("DataTypeSupported", false);
		methodResult.put("ModuleTypeSupported", false);
		methodResult.put("ElementNameSupported", false);
		methodResult.put("ProfibusDiagnosticsEnabled", true);
		methodResult.put("CycleTime", 0);
		methodResult.put("EnableByteSwap", true);
		
		ISSPDevice device = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);
		if (device == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", String.format("Device called '%s' not found", deviceName));
			return methodResult;
		}

		ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(device);
		if (profibusConfiguration == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					String.format("Device called '%s' does not have a profibus configuration to modify!!!", deviceName));
			return methodResult;
		}

		// For example, with three modules an index of 3 is rejected and the message shows the
		// range "(0 - 2)".
		if (profibusConfiguration.getModules().size() <= fsModuleIndex) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					String.format("Failsafe module index out of bounds (%s - %s)", 0, (profibusConfiguration.getModules().size() - 1)));
			return methodResult;
		}

		ProfibusModule pm = profibusConfiguration.getModules().get(fsModuleIndex);
		// The check goes through the EMF class, so subtypes of the failsafe module also pass; the
		// cast to ProfibusFailsafeModule further down depends on this check.
		if (!ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(pm)) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", String.format("Failsafe module not found at index (%s)", fsModuleIndex));
			return methodResult;
		}

		// Is the specified substitute moduletype valid module type
		if (!PMDEnum.definesName(moduleType)) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					String.format("ModuleType (%s); is not a valid PROFIsafe virtual sub module type", moduleType));
			return methodResult;
		}
		
		// Make sure we do not exceed our modules while adding new submodules
		ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) profibusConfiguration.getModules().get(fsModuleIndex);
		// Create a temporary submodule so that we can check if we can add the new submodules
		ProfibusModule newSubModule = ProfibusDomainLogic.createTypedModule(ProfibusDomainLogic.moduleDefinitionFromString(moduleType), -1);
		// The returned map carries a Boolean under "Result" and a text under "Message"; the text
		// is read only when Result is false.
		Map<String, Object> result = ProfibusDomainLogic.submodulesCanBeInserted(failsafeModule, newSubModule, amount, fsModByteIntex);
		if (!(Boolean) result.get("Result")) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", result.get("Message").toString());
			return methodResult;
		}
		
		// Now let's insert the submodules
		try {
			// The same -1 given to the temporary module is passed here. updateContainerIDs runs
			// after addModule, so it sees the submodules just added.
			ProfibusEditUtil.addModule(profibusConfiguration, failsafeModule, moduleType, -1, amount, fsModByteIntex);
			ProfibusEditUtil.updateContainerIDs(profibusConfiguration);
			methodResult.put("MethodResult", Boolean.TRUE);
		} catch (Exception e) {
			// A failed insert is logged and reported; MethodResult stays FALSE, the counts are
			// still reported and the configuration is not saved.
			ExceptionLogger.logException(e);
			methodResult.put("MethodMessage", String.format("Failed to insert submodules: %s", e.getMessage()));
		}
		
		// report the module count and the input/output byte counts
		methodResult.put("NoProfibusModules", profibusConfiguration.getModules().size());
		methodResult.put("ProfibusInputSizeExceeded", ProfibusDomainLogic.getInputByteCount(profibusConfiguration));
		methodResult.put("ProfibusOutputSizeExceeded", ProfibusDomainLogic.getOutputByteCount(profibusConfiguration));
		// save the configuration after a successful insert
		if ((Boolean) methodResult.get("MethodResult")) {
			ProfibusIntegrationUtils.saveConfiguration(profibusConfiguration, deviceName);
		}

		// Only this path logs the end message; the early returns above skip it.
		Activator.getLogger().debug("End PAS_Dynamic_ProfibusInsertSubFSModule :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// No inspection result is produced for this command.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Stopping does nothing and returns no data.
		return null;
	}

}
