/*
 * Pulls a project backup from one named device into a local directory. startCommand checks the
 * parameters, creates the destination if needed and refuses to run until the scan-network command
 * has run. It then starts an UploadBackupCntrlr on its own thread and waits a bounded time. The
 * inner listener, called back by the controller, writes the success flag and failure message that
 * startCommand reads once the wait ends.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.download.DownloadMessageUtil;
import com.dravera.pas.network.online.updnsource.UploadBackupCntrlr;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PAS_uploadBackup extends BasePASAPICommand
{
	/**
	 * Each failed check returns early with one of these in the MethodMessage entry and FALSE in
	 * MethodResult.
	 */
	public static final String EMPTY_DEVICE_ERROR_MSG = "deviceName cannot be empty.";
	public static final String EMPTY_DESTINATION_PATH_ERR_MSG = "destinationPath cannot be empty.";
	public static final String INVALID_LOCATION_ERR_MSG = "targetDirectory is not a valid location.";
	public static final String NETWORK_SCAN_FIRST_ERR_MSG = "You must perform a scan before attempting to upload the backup from the device.";
	public static final String ERROR_WAITING_FOR_UPLOAD_MSG = "error waiting for backup to upload";
	public static final String ERROR_UPLOADING_FROM_DEVICE_MSG = "Error uploading project backup from device ";
	
	private static final int EXTRA_TIME_MINS = 1;
	
	/**
	 * Set by the listener's updateError; when still null, getOnlineBackupFailureMessage builds and
	 * stores a default. startCommand does not clear it before an upload.
	 */
	private String _onlineBackupFailureMessage;
	/**
	 * Written by the listener on the controller thread and read by startCommand after join
	 * returns.
	 */
	private boolean _onlineBackupSucceeded;
	
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.uploadBackup";
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("PAS_uploadBackup::startCommand() - Start.");

		Map<String, Object> result = new HashMap<String, Object>();
		// Both parameters are cast to String, so a value of another type in the parameter map
		// throws ClassCastException here.
		String deviceName = (String) getParamData().get("deviceName");
		String destinationPath = (String) getParamData().get("destinationPath");
		
		if(deviceName == null || deviceName.isEmpty())
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", EMPTY_DEVICE_ERROR_MSG);
			return result;
		}
		
		if (destinationPath == null || destinationPath.isEmpty())
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", EMPTY_DESTINATION_PATH_ERR_MSG);
			return result;
		}

		// A missing directory is created along with any missing parents, and the location is
		// rejected only if mkdirs fails. An existing path is accepted without checking that it is
		// a directory.
		File destinationDirFile = new File(destinationPath);
		if (!destinationDirFile.exists())
		{
			if (!destinationDirFile.mkdirs())
			{
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", INVALID_LOCATION_ERR_MSG);
				return result;
			}
		}
		
		// The upload needs a prior scan, so this looks up the scan command by namespace and asks
		// whether it has executed.
		IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		boolean isExecuted = scanNetworkCommand.hasCommandBeenExecuted();
		if (!isExecuted)
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NETWORK_SCAN_FIRST_ERR_MSG);
			return result;
		}

		// Reset before the upload so that only a finished() call from this run can report success.
		_onlineBackupSucceeded = false;
		IOnlineTransferEventListener onlineSourceeventListener = new HeadlessOnlineSourceEventListener();
		UploadBackupCntrlr ctrlr = new UploadBackupCntrlr(deviceName, destinationPath, onlineSourceeventListener);
		
		// The wait is capped at 16 minutes (960000 ms). join returns when the controller thread
		// ends or the cap passes, whichever comes first. If the cap passes, the thread keeps
		// running and the flag is read as it stands, which is false unless finished() has already
		// reported success.
		long uploadTimeout = TimeUnit.MINUTES.toMillis(16L);
		
		try
		{
			final Thread ctrlrThread = new Thread(ctrlr);
			ctrlrThread.start();
			ctrlrThread.join(uploadTimeout);
		}
		catch (InterruptedException e)
		{
			// An interrupt while waiting ends the command with a failure result, and the
			// controller thread is not stopped.
			Activator.getLogger().error("PAS_uploadBackup::startCommand() - " +
			ERROR_WAITING_FOR_UPLOAD_MSG, e);
			
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", ERROR_WAITING_FOR_UPLOAD_MSG);
			return result;
		}
		
		if (_onlineBackupSucceeded)
		{
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", "");
		}
		else
		{
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", getOnlineBackupFailureMessage(deviceName));
		}
		
		Activator.getLogger().debug("PAS_uploadBackup::startCommand() - Finish.");
		return result;
	}
	
	/**
	 * Prefers the message the listener stored. Otherwise it builds and caches a default, e.g.
	 * device "PLC1" gives "Error uploading project backup from device PLC1".
	 */
	private String getOnlineBackupFailureMessage(final String device)
	{
		if (_onlineBackupFailureMessage == null)
		{
			_onlineBackupFailureMessage = new StringBuilder(ERROR_UPLOADING_FROM_DEVICE_MSG)
			.append(device).toString();
		}
		
		return _onlineBackupFailureMessage;
	}
	
	/**
	 * Turns controller callbacks into the two fields above. Progress and informational updates are
	 * ignored, and cancellation is never requested.
	 */
	private final class HeadlessOnlineSourceEventListener implements IOnlineTransferEventListener
	{
		@Override
		public void updateProgress(int percentageDone)
		{
		}

		@Override
		public void updateError(UPDATE_CODE code, String message)
		{
			// Each reported error overwrites the previous one, so only the last message is
			// returned.
			_onlineBackupFailureMessage = DownloadMessageUtil.getMessageForCode(code, message);
		}

		@Override
		public void update(UPDATE_CODE code, String message)
		{
		}
		
		@Override
		public boolean isActionCancelled()
		{
			// not implemented.
			return false;
		}
		
		@Override
		public void informUserAboutDevicePerformanceImpact()
		{
		}

		@Override
		public void finished(JSONResult uploadResult)
		{
			// Any state other than SUCCESS leaves the flag false.
			_onlineBackupSucceeded = uploadResult.getState() == JSONResult.State.SUCCESS;
		}
	}

}
