/*
 * Base for one sync step: it obtains an AOnlineCallable, submits it to a given executor and waits
 * up to the subclass's timeout for the device result. It keeps that callable so finishTask can
 * later hand it the input and run its completeCall.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public abstract class ASynchTask<T extends EObject> implements ISynchTask<T> {

	private final IProgressMonitor _progressMonitor;
	private final T _motionDevice;
	private T _input; 
	protected T _taskResult;
	protected AOnlineCallable<T> _callable;

	public ASynchTask(IProgressMonitor progressMonitor, T motionDevice) {
		_progressMonitor = progressMonitor;
		_motionDevice = motionDevice;
	}

	@Override
	public void cancel() {
		_progressMonitor.done();
		
	}

	@Override
	public boolean waitForTaskToComplete(ExecutorService executorService) throws Exception {
		Future<T> future;
		boolean success = false;
		// Subclasses may return null; then nothing is submitted and the method returns false
		// without throwing.
		_callable = getCallable();
		if (_callable != null){
			future = executorService.submit(_callable);
			try{
				// Blocks the caller; the timeout is in milliseconds, so 300000 means five minutes.
				_taskResult = future.get(getTimeOut(), TimeUnit.MILLISECONDS);
				success = true;
			}
			catch (ExecutionException e){
				success = false;
				MotionLogger.logError(e);
				Exception exception = e;
				Throwable cause = e.getCause();
				if (cause != null){
					// Unwraps the callable's own exception so callers see it rather than the
					// ExecutionException wrapper.
					exception = (Exception) cause;
				}
				throw exception;
			}
			catch (TimeoutException | InterruptedException  e){
				success = false;
				MotionLogger.logError(e);
				throw e;
			}
		}
		return success;
	}

	@Override
	public T getTaskResult() {
		return _taskResult;
	}
	
	@Override
	public T getSyncableDevice(){
		return _motionDevice;
	}
	
	@Override
	public IProgressMonitor getProgressMonitor(){
		return _progressMonitor;
	}
	
	@Override
    	public void setInput(T input){
		_input = input;
	}
	
	public T getInput(){
		return _input;
	}
	
	/**
	 * Must run after waitForTaskToComplete, which sets _callable; the input is passed on first so
	 * completeCall can use it.
	 */
	public String finishTask(IProgressMonitor monitor) throws Exception{
	    _callable.setInput(getInput());
	    return _callable.completeCall(monitor);
	}
	
	@Override
	public AOnlineCallable<T> getCallable() {
		return _callable;
	}
	
}
