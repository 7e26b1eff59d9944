/*
 * Sets the PROFIsafe address of one failsafe module in a named device's Profibus configuration. It
 * uses the same device, configuration, index and type checks as the submodule insert command, then
 * tests the address against the range check in ProfibusDomainLogic.
 * ProfibusEditUtil.setFailsafeAddress makes the change, and ProfibusIntegrationUtils saves it and
 * notifies listeners. The result map holds MethodResult and, on failure, MethodMessage.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.IProfibusConstants;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashMap;
import java.util.Map;

public class PAS_Dynamic_ProfibusSetFSModuleAddress extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.profibus.set.failsafe.module.address";
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_Dynamic_ProfibusSetFSModuleAddress :: startCommand() method.");

		String deviceName = (String) getParamData().get("DeviceName");
		// A missing FailsafeModuleIndex is null and fails when it is unboxed in the bounds check
		// below.
		Integer fsModuleIndex = (Integer) getParamData().get("FailsafeModuleIndex");
		Integer fsModuleAddress = (Integer) getParamData().get("FailsafeModuleAddress");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		// MethodResult starts as FALSE, so every early return reports failure unless the address
		// is set.
		methodResult.put("MethodResult", Boolean.FALSE);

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

		// For example, with two modules an index of 2 is rejected and the message shows "(0 - 1)".
		if (profibusConfiguration.getModules().size() <= fsModuleIndex) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					String.format("Failsafe module index out of bounds (%s - %s)", 0, (profibusConfiguration.getModules().size() - 1)));
			return methodResult;
		}

		ProfibusModule pm = profibusConfiguration.getModules().get(fsModuleIndex);
		// This type check must come before the cast to ProfibusFailsafeModule further down.
		if (!ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(pm)) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", String.format("Failsafe module not found at index (%s)", fsModuleIndex));
			return methodResult;
		}

		// The message reports the bounds from IProfibusConstants, not the address that was
		// rejected.
		if (!ProfibusDomainLogic.isAddressInTheValidRangeForFailsafeModule(fsModuleAddress)) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", String.format("Failsafe addresss is out of range  (%s - %s)",
					IProfibusConstants.PROFIsafe_ADDRESS_MIN, IProfibusConstants.PROFIsafe_ADDRESS_MAX));
			return methodResult;
		}
		ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) profibusConfiguration.getModules().get(fsModuleIndex);

		// If setting the address throws, the method returns before the save, so nothing is
		// written.
		try {
			ProfibusEditUtil.setFailsafeAddress(failsafeModule, fsModuleAddress);
			methodResult.put("MethodResult", Boolean.TRUE);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					String.format("Exception occurred setting failsafe address to %s", fsModuleAddress));
			return methodResult;
		}

		// save the configuration
		ProfibusIntegrationUtils.saveConfiguration(profibusConfiguration, deviceName);
		Activator.getLogger().debug("End PAS_Dynamic_ProfibusSetFSModuleAddress :: startCommand () method.");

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
