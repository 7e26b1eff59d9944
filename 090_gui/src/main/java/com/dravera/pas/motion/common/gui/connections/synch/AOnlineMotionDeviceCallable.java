/*
 * Fills in the device-name, serial-number and resync hooks of AOnlineCallable for MotionDevice
 * targets, and leaves call and completeCall to subclasses. It also offers a shared helper that
 * logs how long a download took.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AOnlineMotionDeviceCallable extends AOnlineCallable<MotionDevice> {
    public AOnlineMotionDeviceCallable(IProgressMonitor monitor, MotionDevice syncableDevice) {
	super(monitor, syncableDevice);
    }
    
    @Override
    public String getDeviceName() {
	return _syncableDev.getName();
    }
    
    @Override
    public String getDeviceSerialNumber() {
	ControllerMotionCapability cmc = _syncableDev.getControllerMotionCapability();
	// An empty string is returned when the device has no controller motion capability, so a
	// missing capability causes no null dereference here.
	String serialNum = "";
	if (cmc != null){
	    serialNum = _syncableDev.getControllerMotionCapability().getSerialNumber();
	}
	return serialNum;
    }
    
    @Override
    public boolean shouldResync()
    {
	// Always true here, so when DownloadSynchRunnableWithProgress runs a download with such a
	// callable, a resync follows each successful download unless a subclass overrides this.
	return true;
    }
    
    protected static void logDownloadDuration(long downloadStartTime){
	long downloadEndTime = System.currentTimeMillis();
	long downloadDuration = downloadEndTime - downloadStartTime;
	// Integer division truncates: a 2500 ms download prints "(2 seconds)".
	long durationInSeconds = downloadDuration / 1000;
	String logMessage = "[KPI] Download took " + downloadDuration + " milliseconds.";
	MotionLogger.logInfo(logMessage, "com.dravera.pas.motion.common.gui");
	
	System.err.println(logMessage);
	System.err.println("(" + durationInSeconds + " seconds)" + ".");
    }

    @Override
    public boolean validateCallableShouldExecute(MotionDevice device) {
	return true;
    }
}
