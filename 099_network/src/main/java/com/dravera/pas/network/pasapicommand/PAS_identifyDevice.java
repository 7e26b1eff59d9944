package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The PAS server command for the identifyDevice.
 * 
 */
public class PAS_identifyDevice extends AbstractDeviceCommand{

	/**
	 * 
	 * This is the main method for the pas.server.api.offline.identifyDevice API command. 
	 * The user has to provide orderNumber, serialNumber, deviceName, and the active state for the blinking.
	 *
	 * 
	 * return value: A Map<String,Object> shows if the blink request to the device succeeded.
	 * 
	 */
	public Map<String,Object> startCommand() {

		Activator.getLogger().debug("Start PAS_identifyDevice :: startCommand () method."); //$NON-NLS-1$

		Map<String, Object> methodResult = new HashMap<String, Object>();
		boolean boolstate = false;
		boolean deviceFound = false;
		String serialNumber = (String) getParamData().get("SerialNumber"); //$NON-NLS-1$
		String orderNumber = (String) getParamData().get("OrderNumber"); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// Shared static device list filled by PAS_scanNetwork; this command only reads it.
		ArrayList<NetworkOnlineDeviceEntry> devices = PAS_scanNetwork._devices;
		
		//check dependency: scanNetwork command needs to be run before identifyDevice
		IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		
		// The device list is filled only by a scan, so the scan must have run in this session.
		if(!scanNetworkCommand.hasCommandBeenExecuted()){
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult
					.put("MethodMessage", "Scan Network needs to be run before identify Device command"); //$NON-NLS-1$ //$NON-NLS-2$
			return methodResult;
		}
		
		// deviceName should exist among the scanned devices
		if (!deviceExists(deviceName, devices)) {
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult
					.put("MethodMessage", new StringBuilder("Failed to find device ").append(deviceName).toString()); //$NON-NLS-1$ //$NON-NLS-2$
			return methodResult;
		}
		
		
		

		if (devices.size() > 0) {
			try {
				
				// ActiveState must be an Integer; a missing value or a value of another type
				// throws inside the try and returns the generic failure message. Only 1 turns
				// blinking on, and any other value turns it off.
				int activateState = (Integer) getParamData().get("ActiveState"); //$NON-NLS-1$
				
				if (activateState == 1) {
					boolstate = true;
				}

				for (NetworkOnlineDeviceEntry currScannedDevice : devices) {
					// All three values must match one scanned entry, compared case-insensitively;
					// a null serial or order number never matches.
					if ((currScannedDevice.getProductInformation().getSerialNumber().equalsIgnoreCase(serialNumber))
								&& (currScannedDevice.getDeviceOrderNumber().equalsIgnoreCase(orderNumber))
								&& (currScannedDevice.getDeviceName().equalsIgnoreCase(deviceName))) {
						deviceFound = true;
						break;
						
					}
				}
				
				if(deviceFound) {
					boolean requestSucceed = BlinkTest.instance().blinkDevice(deviceName, serialNumber, orderNumber, boolstate);
					
					if (requestSucceed) {
						methodResult.put("MethodResult", Boolean.TRUE);	 //$NON-NLS-1$
					} else {
						methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
						// A null device response means the device never answered, as opposed to
						// answering with an error status.
						if (BlinkTest.instance().getDeviceResponse() == null) {
							methodResult.put("MethodMessage", new StringBuilder(String.valueOf(deviceName))
									.append(" A response was not received from the device.").toString()); //$NON-NLS-1$
						} else {
							methodResult.put("MethodMessage", new StringBuilder(String.valueOf(deviceName))
							.append(" returned an error status ").append(BlinkTest.instance().getDeviceResponse()).toString()); //$NON-NLS-1$
						}
					}
				} else {
					methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
					methodResult.put("MethodMessage", "Unable to find device. Check order number, serial number and device name"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} catch (Exception inex) {
				ExceptionLogger.logException(inex);
				Activator.getLogger().debug(inex.getMessage());
				methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
				methodResult.put("MethodMessage", "Reconfig of local runtime failed"); //$NON-NLS-1$
			}
			
		} else {
			methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			methodResult.put("MethodMessage", "No devices found on network"); //$NON-NLS-1$ //$NON-NLS-2$

			
		}
		
		// The command is marked as executed on every path past the two early returns, including
		// failures.
		setCommandExecuted(true);
		
		Activator.getLogger().debug("End PAS_identifyDevice :: startCommand () method."); //$NON-NLS-1$
		
		return methodResult;
		
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.identifyDevice"; //$NON-NLS-1$
	}


	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// NOOP
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// NOOP
		return null;
	}

}
