/*
 * Scans a CAN network with the given connection settings inside a progress operation. It keeps the
 * discovered network node when the scan ends with END_OK, and records a scan error message for any
 * other result. Exceptions from the scan are logged and not passed on, so run does not throw them.
 * After run, a null network means the scan produced no usable result.
 */
package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.connections.network.CANNetworkScanner;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class DiscoverNetworkRunnable implements IRunnableWithProgress {
    /**
     * Set only when the scan result is END_OK; otherwise it keeps its earlier value, which is null
     * on a new instance.
     */
    NetworkNode _network;
    ConnectionSettings _settings;
    String _errrorMessage;

    public DiscoverNetworkRunnable(final ConnectionSettings settings) {
        this._settings = settings;
    }

    @Override
    public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
       
        try {
            monitor.beginTask(Messages.New_Motion_Project_Wizard_Scanning, IProgressMonitor.UNKNOWN);

            CANNetworkScanner scanner = new CANNetworkScanner(_settings);
            // The scanner reports its progress through the same monitor, and its mission result is
            // read only after this call returns.
            scanner.executeScanProgress(monitor);
            
            // The enum constant is compared by identity, so only END_OK itself counts as success.
            if(scanner.getMissionResult() == PMCMissionEvent.PMCMissionEventType.END_OK){
                _network = scanner.getNetwork();
            }else{
                setErrorMessage(Messages.New_Motion_Project_Wizard_ScanError);
            }
                      
        } catch (Exception e) {
        	
        	// Logged only, so after an exception the caller sees a null network and no scan error
        	// message.
        	MotionLogger.logError(e);
        }
    }
    
    /**
     * Returns scanned network node.
     * 
     * @return scanned network node or <code>null</code> if error occured
     */
    public NetworkNode getNetwork() {
        return _network;
    }

    /**
     * 
     * Set the error Message.
     * 
     * @param errorMsg The error message.
     */
    public void setErrorMessage(String errorMsg) {
        // Public, so a caller can also set or clear the message itself; run sets it only for a
        // non-END_OK result.
        this._errrorMessage = errorMsg;
    }

    /**
     * 
     * Get the error message.
     * 
     * @return The error message.
     */
    public String getErrorMessage() {
        return this._errrorMessage;
    }
}
