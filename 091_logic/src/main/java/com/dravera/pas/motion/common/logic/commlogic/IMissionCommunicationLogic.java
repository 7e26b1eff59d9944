package com.dravera.pas.motion.common.logic.commlogic;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.IPollingTask;

/**
 * The Interface IMissionCommunicationLogic provides logic for connection to a <code>MotionDevice</code> or a network of motion devices attached to the connected one and 
 * then executes <code>IPMCMission</code>s against that connection. It is also able to handle successor missions. It is able to provide an interface to enable a reaction of a user interface to a mission which is been started or executed according to the <code>MissionListenable</code> listener structure.
 * 
 */
public interface IMissionCommunicationLogic extends IParser, PMCMissionEventListener{

	/**
	 * Gets the mission listenable which is able to notify plugged in listeners.
	 *
	 * @return The <code>MissionListenable</code> which is able to handle an event for a mission which can be called and it also notify plugged in listeners about the event.
	 */
	MissionListenable getMissionListenable();

	/**
	 * Disconnects from a remote device.
	 *
	 * @return true, if successfully disconnect.
	 */
	boolean disconnect();

	/**
	 * Checks if the communication logic is connected to a device. This is done by checking the OperationController status.
	 *
	 * @return true, if the communication logic is connected with a device
	 */
	boolean isConnected();

	/**
	 * Gets the operation controller.
	 *
	 * @return the operation controller
	 */
	OperationController getOperationController();

	/**
	 * Gets the connection state of the communication logic as described bye the <code>ConnectionState</code>.
	 * @return The current <code>ConnectionState</code>. The listeners are notified about a change in the
	 * connection status on connection change.
	 */
	ConnectionState getConnStatus();

	/**
	 * Adds the parser which will be notified in case the connection state changes.
	 *
	 * @param parser Some listener interface which wants to retrieve information about the <code>ConnectionState</code>. Not
	 * <code>null</code>.
	 */
	void addParser(IParser parser);

	/**
	 * Removes the parser from the internal <code>IParser</code> List if contained.
	 *
	 * @param parser the parser
	 */
	void removeParser(IParser parser);

	/**
	 * Cancels the current running mission.
	 */
	void cancelCurrentMission();

	/**
	 * Returns the information of the communication logic about running missions.
	 * @return <code>true</code> if any mission is running.
	 */
	boolean isMissionRunning();

	/**
	 * Run a mission as a communication mission. The communication mission will send commands to the device and will be removed after
	 * execution.
	 *
	 * @param missionToRun the mission to run
	 * @return true, if successful
	 */
	boolean runCommunicationMission(IPMCMission missionToRun);

	/**
	 * Sets a <code>IPollingTask</code> to the <code>OperationController</code>.
	 *
	 * @param task			The <code>IPollingTask</code> which should be set.
	 * @param overrideCurrent Passed on to the <code>OperationController</code> together with the task.
	 *
	 * @return <code>true</code> if the <code>IPollingTask</code> was set successfully. <code>false</code> if no
	 * <code>OperationController</code> is available.
	 */
	boolean setPollingTask(IPollingTask task, boolean overrideCurrent);

	/**
	 * Gets the current mission. This is the mission which is currently running and has not been disposed.
	 * @return the _currentMission, <code>null</code> if no mission is running.
	 */
	IPMCMission getCurrentMission();

}
