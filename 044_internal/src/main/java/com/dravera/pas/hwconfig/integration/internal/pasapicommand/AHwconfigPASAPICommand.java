/*
 * Base of the API commands on a device's hardware configuration. startCommand checks the device
 * name, the active project and the configuration, and runs the IP67 check only when changesModules
 * is true. It then calls the subclass's run and saves only when run returns null. Every failure is
 * logged and answered through createNegativeResult with its message, and success is
 * createPositiveResult with empty text. Subclasses read parameters through getString and
 * getInteger and can set attributes through setSettings, which converts all texts before writing
 * any of them.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.integration.internal.Activator;
import com.dravera.pas.hwconfig.integration.internal.resources.Messages;
import com.dravera.pas.hwconfig.integration.internal.util.HwconfigIntegrationUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A PAS API command on the hardware configuration of a device of the active project: it finds the
 * configuration of the parameter DeviceName (refusing an unknown device and, for changes of the
 * module list, an IP67 device), runs, saves the configuration and answers MethodResult and
 * MethodMessage.
 */
public abstract class AHwconfigPASAPICommand extends BasePASAPICommand {

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> inspectedData) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> stopData) {
		return null;
	}

	/**
	 * @return whether the command changes the module list (not allowed on IP67 devices)
	 */
	protected abstract boolean changesModules();

	/**
	 * Does the work on the configuration.
	 * 
	 * @return null on success, else the message why it failed
	 */
	protected abstract String run(Device device, HardwareDevice hardwareDevice);

	@Override
	public Map<String, Object> startCommand() {
		Activator.getDefault().getLogger().debug("Start " + getCommandNamespace()); //$NON-NLS-1$
		Object deviceName = getDeviceName();
		// A missing, non-text or empty name is refused before any lookup; subclasses that override
		// getDeviceName go through the same check.
		if (!(deviceName instanceof String) || ((String) deviceName).isEmpty()) {
			return returnError(com.dravera.pas.device.integration.resources.Messages.PASAPI_CreateDevice_InvaliddeviceName);
		}
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
			return returnError(Messages.PASAPI_SetModuleProperties_No_active_project);
		}
		Device device = DeviceServiceUtils.getDevice((String) deviceName);
		// An unknown device and a device without a hardware configuration both end in the
		// device-not-found message.
		HardwareDevice hardwareDevice = device == null ? null
				: DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class);
		if (hardwareDevice == null) {
			return returnError(HwconfigIntegrationUtils.deviceNotFound((String) deviceName));
		}
		// Commands whose changesModules returns false skip this check, so they also run on IP67
		// devices.
		if (changesModules() && HwconfigIP67Util.isPSS67(device)) {
			return returnError(Messages.PASAPI_Cannot_ModifyConfiguration_IP67);
		}
		String error = run(device, hardwareDevice);
		if (error != null) {
			return returnError(error);
		}
		// Reached only after run succeeded, so a refused command never saves; saving comes after
		// all of run's transactions.
		HwconfigIntegrationUtils.saveConfiguration(hardwareDevice, (String) deviceName);
		Activator.getDefault().getLogger().debug("End " + getCommandNamespace()); //$NON-NLS-1$
		return createPositiveResult(""); //$NON-NLS-1$
	}

	/**
	 * @return the name of the device the command works on: the parameter DeviceName
	 */
	protected String getDeviceName() {
		return getString("DeviceName"); //$NON-NLS-1$
	}

	/**
	 * Sets the settings of the element from their texts, all or none.
	 * 
	 * @return null when they are set, else the message why a text is refused
	 */
	protected String setSettings(EObject element, Map<String, String> texts) {
		// The map is keyed by feature and keeps the order of the texts. Two texts naming the same
		// feature, which can happen because names match ignoring case, leave the later value at
		// the earlier one's place.
		final Map<EStructuralFeature, Object> values = new LinkedHashMap<EStructuralFeature, Object>();
		for (Map.Entry<String, String> text : texts.entrySet()) {
			Object value = HwconfigIntegrationUtils.toValue(element, text.getKey(), text.getValue());
			// toValue marks a refused text with a String[] holding the message; returning here,
			// before anything is written, is what makes the settings all or none.
			if (value instanceof String[]) {
				return ((String[]) value)[0];
			}
			values.put(HwconfigIntegrationUtils.getFeature(element, text.getKey()), value);
		}
		final EObject target = element;
		// All values are written inside one recording command, so they form a single undoable
		// change.
		HwconfigIntegrationUtils.execute(element, "Set Module Properties", new Runnable() { //$NON-NLS-1$
			public void run() {
				for (Map.Entry<EStructuralFeature, Object> value : values.entrySet()) {
					target.eSet(value.getKey(), value.getValue());
				}
			}
		});
		return null;
	}

	/**
	 * @return the parameter as a number (a number or its text), or null
	 */
	protected Integer getInteger(String name) {
		Object value = getParamData().get(name);
		// Integers pass as they are; any other value goes through its trimmed text, so " 4 " or a
		// Long 4 gives 4, while "4.5" or "abc" gives null.
		if (value instanceof Integer) {
			return (Integer) value;
		}
		try {
			return value == null ? null : Integer.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	protected String getString(String name) {
		Object value = getParamData().get(name);
		// A non-text parameter comes back as its toString, so a number 3 is read as "3".
		return value == null ? null : value.toString();
	}

	private Map<String, Object> returnError(String message) {
		// The failure is logged as an error with the command's namespace before the negative
		// result is built.
		Activator.getDefault().getLogger().error("Failed " + getCommandNamespace() + " :: " + message); //$NON-NLS-1$ //$NON-NLS-2$
		return createNegativeResult(message);
	}
}
