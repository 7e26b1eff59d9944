/*
 * Copies syslog debug data from one or more scanned devices to a local path. startCommand
 * validates the destination and the device list, requires that the scan-network command has run,
 * and resolves each requested name against the scan results. It then runs an UploadSyslogCntrlr on
 * a separate thread and waits for it with no time limit. Finally it turns the controller's
 * MultiStatus into a pass or fail flag, plus a message built by getStatusMessage.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.syslog.UploadSyslogCntrlr;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Upload the syslog files of one or more devices to the local drive
 */
public class PAS_uploadDebugData extends AbstractDeviceCommand
{
	/**
	 * Each failed check returns early with FALSE in MethodResult and one of these messages in
	 * MethodMessage.
	 */
	public static final String NO_DESTINATION_PATH_ERROR_MSG = "Upload destination path must be specified";
	public static final String NO_DEVICE_ERROR_MSG = "At least one device must be specified";
	public static final String ERROR_WAITING_FOR_UPLOAD_MSG = "error waiting for debug data to be uploaded";
	public static final String ERROR_UPLOADING_FROM_DEVICES_MSG = "Error uploding debug data from one or more devices";
	/**
	 * Separator and prefix that getStatusMessage uses to join child status messages.
	 */
	public static final String ERROR_STRING_COMMA = ", ";
	public static final String ERROR_STRING_DETAIL_HEADER = "Details: ";
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.uploadDebugData";
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("PAS_uploadDebugData::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();

		// The path is only checked for emptiness. It is passed to the controller without being
		// checked or created.
		final String destinationPath = (String) getParamData().get("destinationPath");
		if (destinationPath == null || destinationPath.isEmpty())
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NO_DESTINATION_PATH_ERROR_MSG);
			return result;
		}
		
		@SuppressWarnings("unchecked")
		final List<String> deviceNames = (List<String>) getParamData().get("devices");
		if (deviceNames == null || deviceNames.isEmpty())
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NO_DEVICE_ERROR_MSG);
			return result;
		}
		// Uploads need a prior scan, so this looks up the scan command by namespace and asks
		// whether it has executed.
		IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		boolean isExecuted = scanNetworkCommand.hasCommandBeenExecuted();
		if (!isExecuted)
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage",
					"You must perform a scan before attempting to upload the debug data from the device.");
			return result;
		}
		
		final List<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();
		// Device entries are taken from the static list held by PAS_scanNetwork.
		final ArrayList<NetworkOnlineDeviceEntry> scannedDevices = PAS_scanNetwork._devices;
		// Names are resolved in request order. The first name without a match ends the command
		// before any upload starts, so no upload runs for a partly resolved list.
		for(String device: deviceNames)
		{
			NetworkOnlineDeviceEntry dev = findDevice(device, scannedDevices);
			if(dev == null)
			{
				// One of the device is not present in the list of scanned devices
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "Some of the device in the list is not present in network");
				return result;
				
			}
			
			devices.add(dev);
		}
		
		final UploadSyslogCntrlr ctrlr = new UploadSyslogCntrlr(devices, destinationPath);
		
		try
		{
			final Thread ctrlrThread = new Thread(ctrlr);
			ctrlrThread.start();
			// join without a timeout blocks until the controller's run method returns, however
			// long that takes.
			ctrlrThread.join();
		}
		catch (InterruptedException e)
		{
			// An interrupt while waiting ends the command with a failure result, and the
			// controller thread is not stopped.
			Activator.getLogger().error("PAS_uploadDebugData::startCommand() - " +
			"error waiting for syslog file(s) to be uploaded", e);
			
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", ERROR_WAITING_FOR_UPLOAD_MSG);
			
			return result;
		}
		
		final MultiStatus uploadResult = ctrlr.getUploadResults();
		// Eclipse severities rise from OK=0, INFO=1 and WARNING=2 to ERROR=4 and CANCEL=8. So OK,
		// INFO and WARNING pass, while ERROR and CANCEL fail.
		if(uploadResult.getSeverity() <= IStatus.WARNING)
		{
			// warnings still count as success
			result.put("MethodResult", Boolean.TRUE);
		}
		else
		{
			result.put("MethodResult", Boolean.FALSE);
		}
		// The message is built in both branches, so the caller also sees warning details.
		result.put("MethodMessage", getStatusMessage(uploadResult));
		
		Activator.getLogger().debug("PAS_uploadDebugData::startCommand() - Finish.");
		return result;
	}
	
	/**
	 * Retrieve a message describing the current upload status.
	 * Messages are separated by commas.
	 * 
	 * @return A status message
	 */
	public static String getStatusMessage(final MultiStatus uploadResult)
	{
		// Starts with the top-level message. When the status is not OK, it appends ", Details: "
		// and then each non-OK child's message followed by ", ", and finally cuts the last two
		// characters. Example: top "Upload failed" with an error child "dev1 timed out" and an OK
		// child gives "Upload failed, Details: dev1 timed out".
		final StringBuilder message = new StringBuilder();

		message.append(uploadResult.getMessage());

		if (!uploadResult.isOK())
		{
			message.append(ERROR_STRING_COMMA);
			message.append(ERROR_STRING_DETAIL_HEADER);
			for (final IStatus innerStatus: uploadResult.getChildren())
			{
				if (!innerStatus.isOK())
				{
					message.append(innerStatus.getMessage());
					message.append(ERROR_STRING_COMMA);
				}
			}

			final int start = message.length() - ERROR_STRING_COMMA.length();
			message.delete(start, message.length());
		}
		return message.toString();
	}

}
