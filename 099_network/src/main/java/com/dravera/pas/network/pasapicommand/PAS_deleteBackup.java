package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.download.DownloadMessageUtil;
import com.dravera.pas.network.online.updnsource.DeleteBackupCntrlr;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Deletes the backup of the previous project from the specified device.
 * <table border="1" width="100%" cellpadding="3" cellspacing="0" > 
 * <tbody>
 * <tr>
 * <td><b>PASconnect command</b></td>
 * <td><b>CLASS name</b></td>
 * </tr>
 * <tr>
 * <td>PAS_deleteBackup</td>
 * <td>PAS_deleteBackup</td>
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
 * <td>deviceName</td>
 * <td>String</td>
 * <td>The name of the device on which the command should be run.</td>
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
 *  MethodResult - Whether the previous backup has been deleted from the device.<br>
 *  MethodMessage - Error message if the backup could not be deleted.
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
 * <td>PASconnect</td>
 * <td>Medium</td>
 * <td>High</td>
 * <td>None</td>
 * <td>None</td>
 * </tr>
 * </tbody>
 * </table>
 */
public class PAS_deleteBackup extends BasePASAPICommand {
	/**
	 * These messages are public, so callers may compare against the exact text.
	 */
	public static final String EMPTY_DEVICE_ERROR_MSG = "deviceName cannot be empty.";
	public static final String NETWORK_SCAN_FIRST_ERR_MSG = "You must perform a scan before attempting to delete the backup from the device.";
	public static final String ERROR_WAITING_FOR_DELETE_MSG = "error waiting for backup to be deleted";
	public static final String ERROR_DELETING_FROM_DEVICE_MSG = "Error deleting backup copy from device ";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteBackup";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteBackup::startCommand() - Start.");
		
		Map<String,Object> result = new HashMap<String,Object>();

		String deviceName = (String)getParamData().get("deviceName");
		if(deviceName == null || deviceName.isEmpty()) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", EMPTY_DEVICE_ERROR_MSG);
			return result;
		}
		
		//  make sure a scan has already been performed
		IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		// A network scan must have run in this session first, because the device name is only
		// known after a scan.
		boolean isExecuted = scanNetworkCommand.hasCommandBeenExecuted();
		if(!isExecuted) {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", NETWORK_SCAN_FIRST_ERR_MSG);
			return result;
        }
		
		// The listener writes into this instance's result fields from the worker thread, so one
		// instance must not run two deletions at once.
		_deleteBackupSucceeded = false;
		DeleteBackupCntrlr ctrlr = new DeleteBackupCntrlr(deviceName, 
				                                          new HeadlessOnlineSourceEventListener());
		
		// Wait until the deletion is complete or the timeout expires
		long deleteTimeout = 
	    		TimeUnit.SECONDS.toMillis( 40L );

		try
		{
			final Thread ctrlrThread = new Thread( ctrlr );
			
			ctrlrThread.start(); // executes ctrlr.run()
			
			// Waits at most 40 seconds. If the timeout expires, the thread keeps running and the
			// result is read from whatever the listener has set so far.
			ctrlrThread.join( deleteTimeout );
		}
		catch(InterruptedException e)
		{
			Activator.getLogger().error("PAS_deleteBackup::startCommand() - " + ERROR_WAITING_FOR_DELETE_MSG, e);
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", ERROR_WAITING_FOR_DELETE_MSG);
			return result;
		}
		
		// Still false if the timeout expired before finished() was called, so a slow deletion is
		// reported as a failure.
		if(_deleteBackupSucceeded) {
			result.put("MethodResult", Boolean.TRUE);
			result.put("MethodMessage", "");
		} else {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", getOnlineBackupFailureMessage(deviceName) );
		}

		Activator.getLogger().debug("PAS_deleteBackup::startCommand() - Finish.");
		
		return result;
	}
	
	private String getOnlineBackupFailureMessage(final String deviceName) {
		// A message from updateError takes priority. The generic message with the device name is
		// used only when no code-specific message was set.
		if (_deleteBackupFailureMessage == null)
		{
			_deleteBackupFailureMessage = 
					new StringBuilder()
			.append(ERROR_DELETING_FROM_DEVICE_MSG)
			.append(deviceName)
			.toString();
		}
		return _deleteBackupFailureMessage;
	}
	
	/**
	 * Written by the listener on the controller thread and read after join. The success flag is
	 * reset at the start of each call, and the failure message keeps its value across calls.
	 */
	private String _deleteBackupFailureMessage;
	private boolean _deleteBackupSucceeded;
	private static final int EXTRA_TIME_SECS = 10;


	private final class HeadlessOnlineSourceEventListener
	implements
	IOnlineTransferEventListener {
		
		@Override
		public void updateProgress(final int progressOfSSPAssign) {
		}
		
		@Override
		public void updateError(final com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener.UPDATE_CODE updateCode, 
				                       final String deviceName) {
			// Replaces the generic failure text with a message matching the update code for this
			// device.
			_deleteBackupFailureMessage = 
					DownloadMessageUtil.getMessageForCode(updateCode, deviceName);
		}
		
		@Override
		public void update(final com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener.UPDATE_CODE updateCode, 
				                  final String deviceName) {
			//no-op
		}
		
		@Override
		public void informUserAboutDevicePerformanceImpact() {
			//no-op
		}
		
		@Override
		public void finished(final JSONResult result) {
			// Only a SUCCESS state counts as success, and any other state leaves the command
			// failed.
			_deleteBackupSucceeded = (result.getState() == JSONResult.State.SUCCESS);
		}
		
		@Override
		public boolean isActionCancelled() {
			// Deletion cannot be cancelled through this listener.
			return false;
		}
	}
}
