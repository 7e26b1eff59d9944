package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzProgressMonitorDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;
import com.dravera.pas.tracing.logic.online.TraceOnlineOperationController;

import org.eclipse.swt.widgets.Shell;

/**
 * A progress monitor dialog that tries to abort the trace operation when cancel is pressed.
 */
public class CancelTraceOpProgressMonitorDialog extends PilzProgressMonitorDialog {
    /* Data Members */
    public TraceOnlineOperationController _onlineActionController=null;
    /**
     * Keeps the project, device and operation type so the abort request can be sent for the same
     * operation.
     */
    private IPasProject _pasProject;
    private String _deviceName;
    private boolean _isFSResource;
    private int _traceOpType;
    private boolean _cancelPressed;
    /**
     * Constructor
     * @param parent the parent shell
     * @param onlineActionController the Online Action Controller
     * @param pasProject the project
     * @param traceOpType the type of the trace operation
     */
    public CancelTraceOpProgressMonitorDialog (Shell parent, TraceOnlineOperationController onlineActionController,
                                               IPasProject pasProject, int traceOpType) {

    	super(parent);

    	_onlineActionController = onlineActionController;
    	_pasProject = pasProject;
    	_traceOpType = traceOpType;
    	_cancelPressed = false;
    }


    /**
     * Set the device name
     */
    public void setDeviceName(String deviceName) {
        _deviceName = deviceName;
    }

    /**
     * Set whether the device is an FS resource
     */
    public void setIsFSResource(Boolean isFSResource) {
        // The Boolean is unboxed here, so passing null throws.
        _isFSResource = isFSResource;
    }

    /**
     * Sends a message to abort the operation
     */
    @Override
	protected void cancelPressed() {

    	getProgressMonitor().setTaskName(Messages.attemptAbortTask);
    	// Set before the abort is sent, so bIsCancelled reports true even when the abort fails and
    	// the operation goes on.
    	_cancelPressed = true;

    	// The abort call needs setDeviceName and setIsFSResource to be called first; otherwise it
    	// gets null and false.
    	final GenericTraceOperationResult genTraceOperationResult = _onlineActionController.AbortTraceOperation( _pasProject, _deviceName, _isFSResource,
    																	_traceOpType);

    	if ( genTraceOperationResult.hasError() ) {
    		// When the abort reports an error, the dialog stays open and only the task name
    		// changes.
    		getProgressMonitor().setTaskName(Messages.errorAbortTask);
    	}
    	else{
    		/**
    		 * Do not abort the task if the method AbortTraceOperation()
    		 * reports an error. In that case an error message is shown
    		 * and the trace operation continues; otherwise the trace
    		 * operation is aborted.
    		 */
    		super.cancelPressed();
    	}
    }

    /**
     * Return true if cancel button is pressed
     */
    public boolean bIsCancelled() {
    	return _cancelPressed;
    }
}
