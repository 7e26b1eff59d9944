/*
 * Handles the API call that changes an existing device. startCommand finds the device by
 * CurrentDeviceName, then fills each new value from its parameter or, when that is blank, from the
 * device itself. It validates the resulting name, uniqueness, addresses and the
 * order-number/release-cycle pair. It then hands everything to DeviceController.changeDeviceUtil,
 * together with flags that say whether the type or the version changed. valueOr does the fallback
 * and result builds the reply map.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Changes a device of the active project (parameter CurrentDeviceName): its type and version
 * (NewOrderNumber, NewReleaseCycleNumber), name (NewDeviceName) and addresses (NewIPAddress,
 * NewSerialNo, NewGatewayAddress, NewSubnetMask); a value left empty (or a release cycle of 0)
 * keeps the device's own.
 */
public class PAS_changeDevice extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.changedevice"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeDevice :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> params = getParamData();
		String deviceName = (String) params.get("CurrentDeviceName"); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return result(false, Messages.PASAPI_AddDevice_NoActiveProject);
		}
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if (device == null) {
			return result(false, NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName, pasProject.getName()));
		}
		// Each New… parameter falls back to the device's current value through valueOr, so the
		// checks below always see the full set of values that will be applied.
		String orderNumber = valueOr(params.get("NewOrderNumber"), device.getOrderNo()); //$NON-NLS-1$
		// A missing or zero NewReleaseCycleNumber keeps the device's cycle. With a device at 2, a
		// request of 0 gives 2 and a request of 5 gives 5.
		int releaseCycleNumber = params.get("NewReleaseCycleNumber") == null //$NON-NLS-1$
				|| ((Number) params.get("NewReleaseCycleNumber")).intValue() == 0 ? device.getReleaseCycleNumber() //$NON-NLS-1$
						: ((Number) params.get("NewReleaseCycleNumber")).intValue(); //$NON-NLS-1$
		String newName = valueOr(params.get("NewDeviceName"), device.getName()); //$NON-NLS-1$
		String ipAddress = valueOr(params.get("NewIPAddress"), device.getIpAddress()); //$NON-NLS-1$
		String serialNumber = valueOr(params.get("NewSerialNo"), device.getSerialNo()); //$NON-NLS-1$
		String gatewayAddress = valueOr(params.get("NewGatewayAddress"), device.getGatewayAddress()); //$NON-NLS-1$
		String subnetMask = valueOr(params.get("NewSubnetMask"), device.getSubnetMask()); //$NON-NLS-1$

		// The rule gets both the current name and the candidate, so an unchanged name is judged
		// against the device's own name.
		if (!new DeviceNameValidationRule(deviceName).validate(newName).isOK()) {
			return result(false, NLS.bind(Messages.PASAPI_CreateDevice_InvaliddeviceName, newName));
		}
		// A device found under the new name is an error only when it is a different device.
		// Keeping the name finds the device itself and passes.
		Device other = DeviceServiceUtils.getDevice(pasProject, newName);
		if (other != null && other != device) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_DeviceAlreadyExists, newName));
		}
		// Values can come from the device's own getters, so both null and empty count as not set
		// and skip validation.
		if (ipAddress != null && !ipAddress.isEmpty() && !IPAddressesValidationUtils.validateIPAddress(ipAddress)) {
			return result(false, NLS.bind(Messages.PASAPI_CreateDevice_Invalidip, ipAddress));
		}
		if (gatewayAddress != null && !gatewayAddress.isEmpty() && !IPAddressesValidationUtils.validateIPAddress(gatewayAddress)) {
			return result(false, NLS.bind(Messages.PASAPI_Gateway_Invalid, gatewayAddress));
		}
		if (subnetMask != null && !subnetMask.isEmpty() && !IPAddressesValidationUtils.validateSubnetMask(subnetMask)) {
			return result(false, NLS.bind(Messages.PASAPI_SubnetMask_Invalid, subnetMask));
		}
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// The order number and release cycle are checked as a pair. With cycles 1 and 2 available,
		// asking for 3 is refused with the unknown-order-number message.
		if (!ddfService.getAvailableReleaseCycleNumbers(orderNumber).contains(releaseCycleNumber)) {
			return result(false, NLS.bind(Messages.PASAPI_AddDevice_OrderNumberDoesNotExist, orderNumber));
		}
		// Both flags compare against the device before it is changed. A call that only renames
		// passes false for both.
		boolean typeChange = !orderNumber.equals(device.getOrderNo());
		boolean versionChange = releaseCycleNumber != device.getReleaseCycleNumber();
		DeviceController.changeDeviceUtil(device, orderNumber, releaseCycleNumber, newName, ipAddress, serialNumber,
				versionChange, typeChange, gatewayAddress, subnetMask);
		Activator.getLogger().debug("End PAS_changeDevice :: startCommand () method."); //$NON-NLS-1$
		return result(true, ""); //$NON-NLS-1$
	}

	private static String valueOr(Object value, String current) {
		return value == null || value.toString().trim().isEmpty() ? current : value.toString().trim();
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
