/*
 * Checks, each with its own message and in this order: the Type, that a module exists at slot
 * ModuleIndex, that it is an I/O module, that it has points of that type, that the channel index
 * is in range, and that ModuleConfigData is a map. Only then does setSettings convert every text,
 * writing them all in one transaction or returning the first refusal. changesModules is false, so
 * IP67 devices are not refused by the base class.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;

import java.util.List;
import java.util.Map;

/**
 * PAS API command that configures a channel of a module: the ChannelIndex-th (0 first) input or
 * output (Type "Input" or "Output") of the module at the slot ModuleIndex of the device
 * DeviceName gets the settings of ModuleConfigData (setting name to its text), all or none.
 */
public class PAS_executeHardwareCommand extends AHwconfigPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.device.setchannelconfiguration"; //$NON-NLS-1$
	}

	@Override
	protected boolean changesModules() {
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected String run(Device device, HardwareDevice hardwareDevice) {
		String type = getString("Type"); //$NON-NLS-1$
		// The Type is matched ignoring case, so "input" and "OUTPUT" are accepted too.
		boolean input = "Input".equalsIgnoreCase(type); //$NON-NLS-1$
		if (!input && !"Output".equalsIgnoreCase(type)) { //$NON-NLS-1$
			return Messages.PASAPI_SetModuleProperties_Only_Input_Output;
		}
		Integer slot = getInteger("ModuleIndex"); //$NON-NLS-1$
		Integer channel = getInteger("ChannelIndex"); //$NON-NLS-1$
		Module module = slot == null ? null : HwconfigIntegrationUtils.getModuleAtSlot(hardwareDevice, slot.intValue());
		if (module == null) {
			return Messages.PASAPI_PhysicalPosition_Doesnotexist;
		}
		if (!(module instanceof IOModule)) {
			return Messages.PASAPI_SetModuleProperties_Not_a_IOModule;
		}
		List<? extends IOPoint> points = input ? ((IOModule) module).getInputs() : ((IOModule) module).getOutputs();
		if (points.isEmpty()) {
			return input ? Messages.PASAPI_SetModuleProperties_NoInputs : Messages.PASAPI_SetModuleProperties_No_outputs;
		}
		// For example, on a module with 4 inputs, channels 0 to 3 are valid and -1 or 4 are
		// refused.
		if (channel == null || channel.intValue() < 0 || channel.intValue() >= points.size()) {
			return Messages.PASAPI_SetModuleProperties_Subproperty_out_of_bounds;
		}
		Object data = getParamData().get("ModuleConfigData"); //$NON-NLS-1$
		if (!(data instanceof Map)) {
			return Messages.PASAPI_SetModuleProperties_Missing_subproperty;
		}
		// The map's keys are feature names, which getFeature matches ignoring case; its values are
		// the texts that toValue converts.
		return setSettings(points.get(channel.intValue()), (Map<String, String>) data);
	}
}
