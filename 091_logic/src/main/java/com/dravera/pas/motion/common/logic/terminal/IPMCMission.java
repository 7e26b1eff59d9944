package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.terminal.helper.IThreadTerminationHelper;

/**
 * A mission watches its own communication tasks and forwards their events to its listeners; any
 * successor must be set before startMission.
 */
public interface IPMCMission extends ICommunicationTaskWatcher, PMCMissionEventListener, IThreadTerminationHelper, Runnable {

	/**
	 * @return The MissionListenable notifying {@link PMCMissionEventListener} of this Mission.
	 */
	public abstract MissionListenable getMissionListenable();
	
	/**
	 * Used to add listeners to the mission. All other initialization takes place in the constructor.
	 */
	public abstract Thread startMission(OperationController operationControl, PMCMissionEventListener listener);

	/**
	 * @return A default timeout message for the IPMCMission implementation.
	 */
	public abstract String getDefaultTimeoutMessage();
	
	/**
	 * @return A default ErrrorMessage for the IPMCMission implementation.
	 */
	public abstract String getDefaultTaskErrorMessage();
	
	/**
	 * @return A default message in case of a cancel of the IPMCMission implementation.
	 */
	public abstract String getDefaultCancelMessage();

	/**
	 * Set a Mission as successor to this mission. This must be set before startMission is called.
	 */
	public abstract void setSuccessorMission(IPMCMission pmcMission);
	
	/**
	 * @return the successor mission or null if no succesor was set.
	 */
	public abstract IPMCMission getSuccessorMission();

	/**
	 * @return A default description of the Mission.
	 */
	public abstract String getDefaultMissionDescription();

}
