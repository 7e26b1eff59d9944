/*
 * Mission event that carries a type, progress against a maximum, a message and an optional payload
 * object. MissionListenable delivers these events to its listeners. An event can be cloned and
 * given a new source, so it can be passed on under that new source.
 */
package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.EventObject;

import org.eclipse.core.runtime.Status;

public class PMCMissionEvent extends EventObject implements Cloneable {

	public enum PMCMissionEventType {
		START,
		PROGRESS,
		MESSAGE,
		DEVICE_ERR_MSG,
		END_OK,
		END_CANCEL,
		END_ERROR,
		EXCEPTION,
		END_TIMEOUT, FINAL_NOTIFICATION};
	
	private static final long serialVersionUID = 1L;

	
	private int progress;
	private Object eventObject;
	/**
	 * A new event starts as START, with progress 0 out of 100.
	 */
	private PMCMissionEventType eventType = PMCMissionEventType.START;
	private int maxProgress = 100;
	private String message;
	
	public PMCMissionEvent(Object source) {
		super(source);
		progress = 0;
	}
	
	/**
	 * Object.clone is shallow, so the forwarded event shares its payload object with the original.
	 */
	public PMCMissionEvent createForwardEvent(Object newSource) throws CloneNotSupportedException
	{
		PMCMissionEvent event = this.clone();
		event.overrideSource( newSource );
		return event;
	}
	
	protected void overrideSource(Object newSource) {
		// source is the protected field of EventObject, so getSource returns the new value.
		this.source = newSource;		
	}

	public int getCurrentProgress()
	{
		return progress;
	}
	
	public int getCurrentProgressPercentage()
	{
		try
		{
			// Progress 30 of a maximum of 120 gives 30*100/120 = 25. Integer division truncates
			// the result, and a maximum of 0 gives 0.
			if(maxProgress == 0) // avoid divide by zero
				return 0;
			
			return progress * 100 / maxProgress;
		}
		catch(Exception e)
		{
			MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
		}
		
		return 0;
	}

	public void setCurrentProgress(int currentProgress) {
		this.progress = currentProgress;
	}

	public Object getEventObject() {
		return eventObject;
	}

	public void setEventObject(Object eventObject) {
		this.eventObject = eventObject;
	}

	public PMCMissionEventType getEventType() {
		return eventType;
	}

	public void setEventType(PMCMissionEventType eventType) {
		this.eventType = eventType;
	}
	
	public int getMaxProgress()
	{
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}
	
	public String getMessage()
	{
		return this.message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isMissionFinished()
	{
		// FINAL_NOTIFICATION counts as finished along with the END_ types. START, PROGRESS,
		// MESSAGE, DEVICE_ERR_MSG and EXCEPTION do not.
		switch(this.eventType)
		{
			case END_OK:
			case END_CANCEL:
			case END_ERROR:
			case END_TIMEOUT:
			case FINAL_NOTIFICATION:
				return true;
		}		
		return false;
	}
	
	
	@Override
	public PMCMissionEvent clone() throws CloneNotSupportedException
	{
		PMCMissionEvent event = null;
		event = (PMCMissionEvent)super.clone();
		return event;		
	}
}
