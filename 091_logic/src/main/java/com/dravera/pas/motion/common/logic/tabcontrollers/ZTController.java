package com.dravera.pas.motion.common.logic.tabcontrollers;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.listeners.MissionFinishListener;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.missions.ZTMission;
import com.dravera.pas.motion.common.logic.terminal.MissionListenable;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Mission executing logic for {@link ZTMission}
 */
public class ZTController extends MotionEditorTabController {
	
	/**
	 * Constructor
	 * @param curDevice The {@link MotionDevice} that the controller will be used for
	 */
	public ZTController (MotionDevice curDevice) {
		super(curDevice);
	}
	
	/**
	 * Starts an asynchronous mission to read device-internal information. The method
	 * returns when the mission is complete. 
	 * @return The content of the response, stripped of unwanted response string parts.
	 */
	public String getZTResponse() {
		
		String resultString = null;
		 
		MotionCoreLogic cl = MotionCoreLogic.getInstance();
		MissionFinishListener mfl = new MissionFinishListener(null, "");
		// Creates a separate communication logic from the current device's connection settings, so
		// the device must already have a logic and an operation controller or no result is
		// returned.
		if (cl.getCommunicationLogic(getDevice()) == null || cl.getCommunicationLogic(getDevice()).getOperationController() == null) {
			return null;
		}
		IMissionCommunicationLogic netComLogic = cl.createCommLogic(MotionCoreLogic.getInstance().getCommunicationLogic(getDevice()).getOperationController().getConnectionSettings(), null);
		MissionListenable ml = netComLogic.getMissionListenable();

		ZTMission m = new ZTMission(getDevice());
						
		// The listener is added before the start so that the finish event cannot be missed.
		ml.addListener(mfl);
		boolean hasStarted = netComLogic.runCommunicationMission(m);
		
		// Waits even when the start failed; this relies on the finish listener also being notified
		// in that case, otherwise the loop never ends.
		waitUntilMissionFinished(mfl);
		if (hasStarted) {
			resultString = m.getParsedResult();
			if (resultString != null) {
				resultString = parseValidResponse(resultString);
			}
		}
	    return resultString;
	}
	
	
	/**
	 * If the result string contains the delimiter line, returns what comes behind its last occurrence.
	 * @param resultString The full result string containing raw response data.
	 * @return either null in case parsing failed or what comes behind the last delimiter String
	 */
	protected String parseValidResponse(String resultString) {
			
		// Only the text after the last delimiter is returned, and nothing is returned when the
		// delimiter is missing.
		int offset = resultString.lastIndexOf("====================================================================");
		// The length check fails when the delimiter is the last part of the string, but then
		// substring would return an empty string anyway.
		if (offset != -1 && resultString != null && resultString.length() > offset) {
			resultString = resultString.substring(offset + "====================================================================".length(), resultString.length());
		} else {
			resultString = null;
		}
		return resultString;
	}

	/**
	 * Hang the thread executing this method until the mission has been finished.
	 * @param mfl A mission finish listener that captures finished event.
	 */
	private void waitUntilMissionFinished(MissionFinishListener mfl) {
		// An interrupt is logged and swallowed, so the wait goes on and the thread's interrupt
		// flag is lost.
		while (!mfl.isMissionFinished()) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}
		}
	}
}
