package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.terminal.helper.IThreadTerminationHelper;

/**
 * A task is both the parser fed by the controller and the Runnable it executes; prepareTask must
 * come before run, and the controller calls prepareTask(null, null) once the task is done.
 */
public interface ICommunicationTask extends IParser, IThreadTerminationHelper, Runnable {

	/**
	 * Prepare the task to be executed. 
	 * This must be called before the run method.
	 * @param connector The Connector used to communicate with the device.
	 * @param operationControl The OperationControl handling the connection.
	 */
	public void prepareTask(Connector connector, OperationController operationControl);
	
	/**
	 * @return The MissionListenable notifying {@link PMCMissionEventListener} of this commuicationTask.
	 */
	public abstract MissionListenable getMissionListenable();
	
	/**
	 * @return The CommunicationTaskSettings of this CommunicationTask. This describes the timeouts, commands and callbacks for data and final result.
	 */
	public abstract CommunicationTaskSettings getCommunicationTaskSettings();
	
	/**
	 * @return true if the ICommunicationTask has started.
	 */
	public abstract boolean hasTaskStarted();
	
	/**
	 * @return The CommunicationTaskResult of the ICommunicationTask. If the ICommunicationTask is not done, the result is undefined.
	 */
	public abstract CommunicationTaskResult getTaskResult();

	/**
	 * @return true if the CommunicationTask is finished and received its final result.
	 */
	public abstract boolean isDone();
}
