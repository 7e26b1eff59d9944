/*
 * Handles the API call that creates a device in the active project. startCommand reads and trims
 * the parameters, then refuses the call at the first failed check: project, name, duplicate name,
 * optional addresses and serial number, known order number, compatibility with the existing
 * devices, and the head-module limit. Only after all checks pass does it create the device through
 * DeviceServiceUtils, apply any SNTP settings through configureSNTP, and save the device's
 * resource. The text helper turns every optional parameter into a trimmed string, where empty
 * means not given. result builds the MethodResult/MethodMessage reply.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.ValidateDeviceSerialNumber;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Adds a device to the active project, as the Create Device wizard does (parameters Name or
 * DeviceName, OrderNumber, ReleaseCycleNumber, and optionally ProjectName, IPAddress,
 * SerialNumber, SubnetMask, GatewayAddress and the SNTP settings SNTPClientEnabled,
 * SNTPServerEnabled, SNTPIPAddress, SNTPPort).
 */
public class PAS_addDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.adddevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_addDevice :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> params = getParamData();
		// Name wins over DeviceName whenever the Name key is present, even if its value is null.
		// That null then becomes "" and is refused as an invalid name. A value like " Pump1 " is
		// trimmed to "Pump1".
		String name = text(params.containsKey("Name") ? params.get("Name") : params.get("DeviceName")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String orderNumber = text(params.get("OrderNumber")); //$NON-NLS-1$
		// An absent ReleaseCycleNumber becomes 0 and is passed to createDevice as is. Any Number
		// is accepted, so 3L gives 3.
		int releaseCycleNumber = params.get("ReleaseCycleNumber") == null ? 0 : ((Number) params.get("ReleaseCycleNumber")).intValue(); //$NON-NLS-1$ //$NON-NLS-2$
		String ipAddress = text(params.get("IPAddress")); //$NON-NLS-1$
		String serialNumber = text(params.get("SerialNumber")); //$NON-NLS-1$
		String subnetMask = text(params.get("SubnetMask")); //$NON-NLS-1$
		String gatewayAddress = text(params.get("GatewayAddress")); //$NON-NLS-1$

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String projectName = (String) params.get("ProjectName"); //$NON-NLS-1$
		// A ProjectName that differs from the active project's name gets the same
		// no-active-project message. Leaving ProjectName out skips this comparison.
		if (pasProject == null || (projectName != null && !projectName.equals(pasProject.getName()))) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		// An empty name is refused before the validation rule runs. Here the rule is built without
		// a current name, unlike in the change and rename calls.
		if (name.isEmpty() || !new DeviceNameValidationRule().validate(name).isOK()) {
			return result(false, NLS.bind(Messages.PASAPI_CreateDevice_InvaliddeviceName, name));
		}
		if (DeviceServiceUtils.getDevice(pasProject, name) != null) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_DeviceAlreadyExists, name));
		}
		// Each optional address is validated only when given. Empty values pass through to
		// createDevice as "".
		if (!ipAddress.isEmpty() && !IPAddressesValidationUtils.validateIPAddress(ipAddress)) {
			return result(false, NLS.bind(Messages.PASAPI_CreateDevice_Invalidip, ipAddress));
		}
		if (!subnetMask.isEmpty() && !IPAddressesValidationUtils.validateSubnetMask(subnetMask)) {
			return result(false, NLS.bind(Messages.PASAPI_SubnetMask_Invalid, subnetMask));
		}
		if (!gatewayAddress.isEmpty() && !IPAddressesValidationUtils.validateIPAddress(gatewayAddress)) {
			return result(false, NLS.bind(Messages.PASAPI_Gateway_Invalid, gatewayAddress));
		}
		if (!serialNumber.isEmpty() && !new ValidateDeviceSerialNumber().validate(serialNumber).isOK()) {
			return result(false, NLS.bind(Messages.PASAPI_CreateDevice_InvalidserialNumber, serialNumber));
		}
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// An order number with no available release cycle counts as nonexistent. The requested
		// release cycle is not compared against this list here.
		if (ddfService.getAvailableReleaseCycleNumbers(orderNumber).isEmpty()) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_OrderNumberDoesNotExist, orderNumber));
		}
		// The product class of the order number is checked against all devices already in the
		// project before the new one exists.
		if (!DeviceModelUtils.isCompatible(ddfService.getProductClass(orderNumber), DeviceServiceUtils.getAllDevices(pasProject), null)) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_IncompatibleDevice, name));
		}
		// The head-module limit is judged from the project model and the order number, so it is
		// refused before the device is added.
		if (DeviceModelUtils.isMaxLimitOfHeadModules(pasProject.getModel(), orderNumber)) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_Over128HeadModules, name));
		}

		// Nothing in the project changes until this point, so any refusal above leaves the project
		// as it was.
		Device device = DeviceServiceUtils.createDevice(pasProject, orderNumber, name, releaseCycleNumber, ipAddress,
				serialNumber, gatewayAddress, subnetMask);
		// SNTP is applied after creation because it works on the created device. The single save
		// below covers both steps.
		configureSNTP(pasProject, device, params);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);

		Activator.getLogger().debug("End PAS_addDevice :: startCommand () method."); //$NON-NLS-1$
		// The same success message is returned whether or not any SNTP parameter was given.
		return result(true, NLS.bind(Messages.PASAPI_AddDevice_Sucess_CreatedAndSNTPConfigured, name));
	}

	/**
	 * Applies the SNTP settings the call names: the device as SNTP server of the project (with the
	 * given port), as SNTP client, and the server address it asks.
	 */
	private void configureSNTP(IPasProject pasProject, Device device, Map<String, Object> params) {
		// A device that cannot be adapted to an SNTP device is left without SNTP settings, and the
		// call still succeeds.
		ISntpDeviceService sntpService = PASServicePlugin.getPASService(ISntpDeviceService.class);
		if (!sntpService.isAdaptableToSntpDevice(device)) {
			return;
		}
		ISntpDevice sntpDevice = sntpService.adapt(device);
		// SNTPClientEnabled is cast to Boolean when present. When it is absent, the client setting
		// is left as the device was created.
		if (params.get("SNTPClientEnabled") != null) { //$NON-NLS-1$
			sntpDevice.setAsSNTPClient((Boolean) params.get("SNTPClientEnabled")); //$NON-NLS-1$
		}
		// A blank SNTPIPAddress is ignored. Otherwise its trimmed text becomes the server address.
		if (params.get("SNTPIPAddress") != null && !text(params.get("SNTPIPAddress")).isEmpty()) { //$NON-NLS-1$ //$NON-NLS-2$
			sntpDevice.setSNTPServerIP(text(params.get("SNTPIPAddress"))); //$NON-NLS-1$
		}
		// A given SNTPPort is set on the device whether or not SNTPServerEnabled is true.
		if (params.get("SNTPPort") != null) { //$NON-NLS-1$
			sntpDevice.setSNTPPort(((Number) params.get("SNTPPort")).intValue()); //$NON-NLS-1$
		}
		// Only a Boolean TRUE makes the device the project's SNTP server. A missing value or the
		// string "true" does not.
		if (Boolean.TRUE.equals(params.get("SNTPServerEnabled"))) { //$NON-NLS-1$
			ISNTPConfiguration sntpConfiguration = PASServicePlugin.getPASService(ISNTPConfiguration.class);
			// With no SNTPPort, the configuration's default port is used for the server role. A
			// given port is used for both the device and the server role.
			int port = params.get("SNTPPort") == null ? sntpConfiguration.getDefaultPortNumber() //$NON-NLS-1$
					: ((Number) params.get("SNTPPort")).intValue(); //$NON-NLS-1$
			DeviceConfigService.getInstance().setKnownDeviceAsSNTPDevice(pasProject, sntpDevice, port);
		}
	}

	/**
	 * Maps null to "" and anything else to its trimmed toString, so callers test isEmpty instead
	 * of null.
	 */
	private static String text(Object value) {
		return value == null ? "" : value.toString().trim(); //$NON-NLS-1$
	}

	private static Map<String, Object> result(boolean ok, String message) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", Boolean.valueOf(ok)); //$NON-NLS-1$
		methodResult.put("MethodMessage", message); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}
}
