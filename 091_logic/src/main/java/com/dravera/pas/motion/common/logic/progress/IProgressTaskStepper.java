/*
 * Describes a task that runs under an Eclipse IProgressMonitor. doTask does the work and may throw
 * InterruptedException or InvocationTargetException. The result is reported through the success
 * flag and the error message. The begin, sub-task and success texts supply the wording for
 * display.
 */
package com.dravera.pas.motion.common.logic.progress;

import com.dravera.pas.motion.common.logic.util.pojo.Message;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IProgressTaskStepper {

	public void doTask() throws InterruptedException, InvocationTargetException;
	
	public boolean isFinishedSuccessfully();
	
	public void setIsFinishedSuccessfully(boolean isFinishedSuccessfully);
	
	public Message getErrorMsg();
	
	public void setErrorMsg(Message errorMsg);
	
	public String getBeginTaskMsg();
	
	public String getSubTaskMsg();
	
	public String getSuccessTaskLabelMsg();
	
	public void setProgressMonitor(IProgressMonitor progressMonitor);
	
	public IProgressMonitor getProgressMonitor();
}
