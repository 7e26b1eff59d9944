package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.online.logic.JSONResult;

/**
 * This interface models the callback mechanism to the UI during software uploads from the device to the PC.
 * 
 *
 */
public interface IOnlineSourceEventListener
{
	/**
	 * Updates the UI with a progress information
	 * 
	 * @param deviceName The device the message refers to
	 * @param message The progress message to be updated with
	 */
	public void updateMessage(String deviceName,String message);
	
	/**
	 * Updates the supplied progress information on the UI. User can continue with other activities and come back within this progress time.
	 * 
	 * @param progress The progress to be updated with
	 */
	public void updateProgress(int progress);
	
	/**
	 * This is called when the action to be performed finishes.
	 * 
	 * 
	 * @param result The result to be communicated to the user
	 */
	public void finished(JSONResult result);
	
	/**
	 * The performance of the dcoument source i.e. ws-ssp is impacted since it is waiting for a down/upload dialog box to commplete operation.
	 */
	public void informUserAboutDevicePerformanceImpact();
	
	/**
	 * @return <CODE>true</CODE> if currently running action is already cancelled
	 */
	public boolean isActionCancelled();
}
