/*
 * Accepts events and ignores them apart from an info log line; each new instance also logs its
 * creation.
 */
package com.dravera.pas.motion.safetycard.stober.logic.event;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.ini.WriteToPASmotion;

public class NullEventHandler implements IEventHandler {

	public NullEventHandler(){
		final String MSG = "creating a new instance of: " + this.getClass().getName() ; 
		MotionLogger.logInfo(MSG,"com.dravera.pas.motion.safetycard.stober.logic");	
	}
	
	
	@Override
	public void handleEvent(WriteToPASmotion writeToPASmotionFile, String event) {
		// Neither the output file nor the event text is used.
		MotionLogger.logInfo("HandleEvent called on NullEventHandler", "com.dravera.pas.motion.safetycard.stober.logic");
	}

	@Override
	public IEventHandler createNewInstance() {
		// A fresh instance is returned, so each call logs another creation message.
		return new NullEventHandler();
	}

	@Override
	public String getEventHandlerName() {
		return getClass().getSimpleName();
	}
	
	
}
