/*
 * Holds the shared state of an IProgressTaskStepper: the begin, sub-task and success texts, the
 * success flag, the error message and the progress monitor. Subclasses supply only doTask and
 * report through the inherited setters or the protected flag.
 */
package com.dravera.pas.motion.common.logic.progress;

import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class AProgressTaskStepper implements IProgressTaskStepper {
	
	/**
	 * This is protected so subclasses can set it directly inside doTask. It starts false.
	 */
	protected boolean _isFinishedSuccessfully = false;
	
	/**
	 * The default error message has empty text. It is replaced as a whole through setErrorMsg.
	 */
	private Message errorMsg = new Message("", 2); 
	
	private String beginTaskMsg = "";
	
	private String subTaskMsg   = "";
	
	/**
	 * This stays "" when the two-argument constructor is used.
	 */
	private String successTaskLabelMsg = "";
	
	/**
	 * This is null until setProgressMonitor is called, so subclasses must allow for a missing
	 * monitor.
	 */
	private IProgressMonitor progressMonitor;
		
	public AProgressTaskStepper(String beginTaskMsg, String subTaskMsg) {
		initTaskMessages(beginTaskMsg, subTaskMsg);
	}
	
	public AProgressTaskStepper(String beginTaskMsg, String subTaskMsg, String successTaskLabel) {
		// Delegating first sets the begin and sub-task texts before the label is stored.
		this(beginTaskMsg, subTaskMsg);
		successTaskLabelMsg = successTaskLabel;
	}
	
	private void initTaskMessages(String beginTaskMsg, String subTaskMsg) {
		this.beginTaskMsg = beginTaskMsg;
		this.subTaskMsg   = subTaskMsg;
	}

	
	@Override
	public boolean isFinishedSuccessfully() {
		return _isFinishedSuccessfully;
	}

	@Override
	public void setIsFinishedSuccessfully(boolean isFinishedSuccessfully) {
		this._isFinishedSuccessfully = isFinishedSuccessfully;
	}

	@Override
	public Message getErrorMsg() {
		return errorMsg;
	}

	@Override
	public void setErrorMsg(Message errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public String getBeginTaskMsg() {
		return beginTaskMsg;
	}

	@Override
	public String getSubTaskMsg() {
		return subTaskMsg;
	}
	
	@Override
	public String getSuccessTaskLabelMsg() {
		return successTaskLabelMsg;
	}
	
	/**
	 * Lets a subclass change the label after construction, for example once the result is known.
	 */
	protected void setSuccessTaskLabelMsg(String s) {
		successTaskLabelMsg = s;
	}
	
	@Override
	public void setProgressMonitor(IProgressMonitor progMon) {
		progressMonitor = progMon;
	}
	
	@Override
	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

}
