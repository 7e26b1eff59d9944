/*
 * Receives mission events. If an implementation throws, MissionListenable logs the exception and
 * keeps delivering.
 */
package com.dravera.pas.motion.common.logic.terminal;

import java.util.EventListener;

public interface PMCMissionEventListener extends EventListener {

	public void updateMission(PMCMissionEvent evt) throws Exception;
	
}
