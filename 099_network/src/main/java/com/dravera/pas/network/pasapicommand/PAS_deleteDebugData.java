package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.syslog.DeleteSyslogController;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Deletes the debug data from the specified devices.
 * <table border="1" width="100%" cellpadding="3" cellspacing="0" > 
 * <tbody>
 * <tr>
 * <td><b>PAS command</b></td>
 * <td><b>Java method</b></td>
 * </tr>
 * <tr>
 * <td>PAS_deleteDebugData</td>
 * <td>PAS_deleteDebugData</td>
 * </tr>
 * </tbody>
 * </table>
 * <b>Command features:</b><br><br>
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Argument(s)</b></td>
 * <td><b>Type</b></td>
 * <td><b>Description</b></td>
 * <td><b>Example</b></td>
 * </tr>
 * <tr>
 * <td>deviceNames</td>
 * <td>List&lt;String&gt;</td>
 * <td>The name of the devices to delete the debug data.</td>
 * <td></td>
 * </tr>
 * </tbody>
 * </table> 
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Return Value</b></td>
 * <td><b>Description</b></td>
 * </tr>
 * <td>
 * A HashMap with information about the command result and its status.<br><br>
 * Example: <br><i>{MethodResult=true,MethodMessage=""}</i>
 * </td>
 * <td>
 *  MethodResult - Whether the debug data has been deleted from the devices.<br>
 *  MethodMessage - Additional message that displays the deletion result.
 * </td>
 * </tr>
 * </tbody>
 * </table>
 * <table border="1" width="100%" cellpadding="3" cellspacing="0"> 
 * <tbody>
 * <tr>
 * <td><b>Scope</b></td>
 * <td><b>Safety features</b></td>
 * <td><b>Robustness</b></td>
 * <td><b>Access control</b></td>
 * <td><b>Notifications</b></td>
 * </tr>
 * <td>PAS</td>
 * <td>Low</td>
 * <td>None</td>
 * <td>None</td>
 * <td>None</td>
 * </tr>
 * </tbody>
 * </table>
 */
@SuppressWarnings("unchecked")
public class PAS_deleteDebugData extends AbstractDeviceCommand {
	public static final String EMPTY_DEVICE_ERROR_MSG = "deviceName cannot be empty.";
	public static final String NETWORK_SCAN_FIRST_ERR_MSG = "You must perform a scan before attempting to delete the debug data from the device.";
	public static final String DEVICE_NOT_PRESENT_ERR_MSG = "Some of the device in the list is not present in network";
	public static final String ERROR_WAITING_FOR_DELETE_MSG = "error waiting for debug data to be deleted";
	public static final String ERROR_DELETING_FROM_DEVICE_MSG = "Error deleting debug data from device ";


	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteDebugData";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteDebugData::startCommand() - Start.");

		Map<String,Object> result = new HashMap<String,Object>();
		// The list comes unchecked from the request data, and a list holding anything other than
		// strings fails only when it is read.
		List<String> deviceNames = (List<String>)getParamData().get("deviceNames");
		if(deviceNames == null || deviceNames.isEmpty()) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", EMPTY_DEVICE_ERROR_MSG);
			return result;
		}

		//  make sure a scan has already been performed
		IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		// The devices are looked up in the devices found by the last scan, so a scan is required
		// first.
		boolean isExecuted = scanNetworkCommand.hasCommandBeenExecuted();
		if(!isExecuted) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NETWORK_SCAN_FIRST_ERR_MSG);
			return result;
		}

		List<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();
		// Shares the static list from the last scan, so the results depend on that scan's state.
		ArrayList<NetworkOnlineDeviceEntry> scannedDevices = PAS_scanNetwork._devices;
		NetworkOnlineDeviceEntry dev;
		for(String device:deviceNames) {
			dev = findDevice(device, scannedDevices);
			// One unknown name fails the whole request before any deletion, so no device is partly
			// processed.
			if(dev == null) {
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", DEVICE_NOT_PRESENT_ERR_MSG);
				return result;
			}
			devices.add(dev);
		}
		
		DeleteSyslogController ctrlr = new DeleteSyslogController(devices);

		try
		{
			final Thread ctrlrThread = new Thread( ctrlr );
			
			ctrlrThread.start(); // executes ctrlr.run()
			
			// Waits with no timeout, so the command blocks until every device has been handled.
			ctrlrThread.join(); 
		}
		catch(InterruptedException e)
		{
			Activator.getLogger().error("PAS_deleteDebugData::startCommand() - error waiting for syslog to be deleted", e);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", ERROR_WAITING_FOR_DELETE_MSG);
			return result;
		}
		
		MultiStatus deleteResult = ctrlr.getDeleteResults();
		// A WARNING or lower severity still counts as success. The status text is returned either
		// way so warnings stay visible.
		if(deleteResult.getSeverity() <= IStatus.WARNING) 
		{
			result.put("MethodResult", Boolean.TRUE);
		} else
		{
			result.put("MethodResult", Boolean.FALSE);
		}
		result.put("MethodMessage", PAS_uploadDebugData.getStatusMessage(deleteResult));

		Activator.getLogger().debug("PAS_deleteDebugData::startCommand() - Finish.");
		
		return result;
	}
	
}
