package com.dravera.pas.motion.common.logic.tabcontrollers;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.device.IRawDevice;
import com.dravera.pas.motion.common.logic.listeners.AMissionListener;
import com.dravera.pas.motion.common.logic.listeners.SimpleMissionListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.APMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This helper class can be used by tab controllers (or classes put into operation) to easily start any
 * desired mission.
 */
public class MissionHelper {

	/** The device to use */
	private IRawDevice device;

	/** An own lock that is held during execution of a mission */
	private final Lock lock = new ReentrantLock();

	
	/**
	 * Constructor.
	 * @param device The device to use.
	 */
	public MissionHelper(IRawDevice device) {
		this.device = device;
	}
	
	
	/**
	 * Executes the given mission and handles reporting the result to the given mission listener.
	 * @param m  The {@link APMCMission} to execute
	 * @param missionListener  The resulting {@link AMissionListener}
	 * @return True, if the mission was started successfully
	 */
	public boolean runDeviceMission(APMCMission m, AMissionListener missionListener) {
		
		// Stays false when no communication logic exists for the device, so callers then get false
		// without any listener being registered.
		boolean hasStarted = false;

		// UI side locking; the lock is released in waitAndCleanUp
		lock.lock();

		// The lock is taken before this lookup and is not released here on any path, including a
		// null logic or a failed start; waitAndCleanUp must be called once to unlock it.
		IMissionCommunicationLogic cl = MotionCoreLogic.getInstance().getCommunicationLogic(device);
		if (cl != null) {
			cl.getMissionListenable().addListener(missionListener);
			missionListener.setLogic(cl);
			
			// The listener is registered before the mission starts, so an event fired right at
			// start is not missed.
			hasStarted = cl.runCommunicationMission(m);
		}
		
		return hasStarted;
	}
	
	
	/**
	 * Executes the given mission and takes care of setting up a SimpleMissionListener to take the result.
	 * Together with waitAndCleanUp, this helps you to easily use a PMCMission directly and access the result.
	 * Note that you have to call waitAndCleanUp once, even if you don't want to handle the result.
	 * Example:<br>
	 * <pre><code>
	 * 	   MissionHelper mh = new MissionHelper(device);
	 *     ...
	 * 	   PMCMission m = new PMCSampleMission();
	 *     SimpleMissionListener msl = mh.runDeviceMission(m);
	 *     PMCMissionEvent mme = mh.waitAndCleanUp(msl);     // Mission end result here
	 *     PMCSampleMission psm = (PMCSampleMission) mme.getEventObject(); // Cast event object to used mission class
	 *     String response = psm.getParsedSampleMissionResponseString();  // The outcome of the mission
	 * </code></pre>
	 * 
	 * @param m  The PMCMission to be executed
	 * @return The success indicating listener or null if mission could not be started
	 */
	public SimpleMissionListener runDeviceMission(APMCMission m) {
		
		// The result is null when the start fails, but the lock is still held;
		// waitAndCleanUp(null) skips waiting and only unlocks.
		SimpleMissionListener msl = new SimpleMissionListener(null, "");
		if (runDeviceMission(m, msl)) {
			return msl;
		} else {
			return null;
		}
	}
	
	
	/**
	 * Waits for the mission to have finished and handles cleanup issues.
	 * Don't use when "don't hang up the UI" is important.
	 * @param listener  The SimpleMissionListener used when executing the mission with runDeviceMission
	 * @return  The PMCMissionEvent resulting in mission CANCEL, mission END or mission ERROR
	 */
	public PMCMissionEvent waitAndCleanUp(SimpleMissionListener listener) throws InterruptedException {
		
		// Stays null when the listener is null, meaning the mission never started.
		PMCMissionEvent en = null;
		if (listener != null) {
			waitForMissionFinish(listener);
			en = listener.getEvent();
		}
		
		// Must run on the same thread that called runDeviceMission, because a ReentrantLock can
		// only be released by the thread that holds it.
		lock.unlock();
		
		return en;
	}
		

	/**
	 * Hang up until mission has finished (either in success or fail).
	 * ONLY USE THIS METHOD IF "NOT HANGING UP THE UI" IS NOT MISSION-CRITICAL !
	 * Also logs that user-machine-interaction will be blocked.
	 * @param missionListener  The listener reporting mission success or failure.
	 */
	protected void waitForMissionFinish(SimpleMissionListener missionListener) throws InterruptedException {
		
		MotionCoreLogic cl = MotionCoreLogic.getInstance();
		IMissionCommunicationLogic netComLogic = cl.getCommunicationLogic(device);
		
		if (netComLogic != null) {
			// Only logs; the wait below still runs even if no communication logic is found.
			MotionLogger.logInfo("UI was waiting for: " + netComLogic.getCurrentMission() + " to finish. UI is hanging while it waits!", "com.dravera.pas.motion.common.logic");
		}
		// Polls every 25 ms with no timeout, so the loop only ends when the mission finishes or
		// the connection check breaks out.
		while(!missionListener.hasFinished()) {
			// Sleep for a while to reduce CPU-time spent in waiting
			Thread.sleep(25);
			
			// Additionally check if the connection to the device is still alive
			netComLogic = cl.getCommunicationLogic(device);
			// A logic without an operation controller is taken to mean the connection is lost; a
			// null logic does not end the wait.
			if ((netComLogic != null) && (netComLogic.getOperationController() == null)) {
				MotionLogger.logInfo("UI was waiting for: " + netComLogic.getCurrentMission() + ", but we don't have a valid connection!", "com.dravera.pas.motion.common.logic");
				break;
			}
		}
	}
}
