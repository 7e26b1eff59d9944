/*
 * Base for device operations submitted to the synchronisation executor as a Callable: it keeps the
 * target device and progress monitor, and subclasses supply the call itself, completeCall, naming
 * and a check that runs before execution.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import java.util.concurrent.Callable;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AOnlineCallable<T> implements Callable<T> {
    protected boolean _serialNumberChanged = false;
    protected final IProgressMonitor _progMon;
    protected final T _syncableDev;
    /**
     * ASynchTask.finishTask sets this just before calling completeCall, so completeCall can read
     * it; it stays null until then.
     */
    private T _input = null;
    
    public AOnlineCallable(IProgressMonitor monitor, T syncableDevice) {
	_progMon = monitor;
	_syncableDev = syncableDevice;
    }
    
    public void setInput(T input){
	_input = input;
    }

    public T getInput(){
	return _input;
    }
    
    public abstract boolean shouldResync();
    
    public boolean isSerialNumberChanged() {
    	return _serialNumberChanged;
    }

    public abstract String completeCall(IProgressMonitor monitor) throws Exception;
    public abstract String getDeviceName();
    public abstract String getDeviceSerialNumber();
    public abstract boolean validateCallableShouldExecute(T device);
}
