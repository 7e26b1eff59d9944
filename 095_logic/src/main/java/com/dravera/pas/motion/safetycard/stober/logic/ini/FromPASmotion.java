package com.dravera.pas.motion.safetycard.stober.logic.ini;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.stober.logic.event.GlobalEventTypeNameUtil;
import com.dravera.pas.motion.safetycard.stober.logic.tool.ProcessMonitor;

import java.io.IOException;

import org.ini4j.Profile;

public class FromPASmotion extends AIni {

	public FromPASmotion(String fileName) {
		super(fileName);
		// Runs on every construction, so creating the object writes to and stores the INI file.
		writeProcessIDToIni();
	}
	
	private void writeProcessIDToIni() {
		
		try {
			// Failure to get or store the PID is only logged and does not stop construction.
			String PID = ProcessMonitor.getPidOfProcessName("PASmotion Safety Configurator");
			
			_ini.put("General", "ProcessId", PID);
			_ini.store();
			
		} catch (InterruptedException | IOException e) {
			MotionLogger.logError(e);
		}
	}
	
	/**
	 * Empties the eventResult and writes the event type with empty values to the same section
	 * 
	 * @param eventType the type of the corresponding global event
	 */
	public void clearEventResult(String eventType) {
		
		// The section then holds the header with an empty value plus an empty "Value" entry
		// instead of being empty.
		writeEventResult(eventType, "", "");
	}
	
	/**
	 * Replaces the content of the eventResult section with an event entry and its response value
	 * 
	 * @param eventHeader key of the event entry
	 * @param originalEvent value of the event entry
	 * @param eventResponse value written as the event response
	 */
	public void writeEventResult(String eventHeader, String originalEvent, String eventResponse) {
		
		try {

			Profile.Section eventResultSection = getOrCreateSection("EventResult");

			// Cleared first so exactly two entries remain: the event header and "Value".
			eventResultSection.clear();

			eventResultSection.add(eventHeader, originalEvent);
			eventResultSection.add("Value", eventResponse);

			_ini.store();
			
		} catch (IOException ex) {
			MotionLogger.logError(ex);
			// Store failures are rethrown unchecked, unlike the PID write in the constructor.
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Writes a new event to the 'Event' section, using the global event type name of this INI as key
	 * 
	 * @param event value of the event entry
	 */
	public void writeEvent(String event) {
		
		writeEvent(GlobalEventTypeNameUtil.getInstance().getGlobalEventTypeName(FromPASmotion.this), event);
	}

	/**
	 * Writes a new event to the 'Event' section
	 * 
	 * @param eventHeader key of the event entry
	 * @param event value of the event entry
	 */
	public void writeEvent(String eventHeader, String event) {

		try {
			Profile.Section eventSection = getOrCreateSection("Event");

			// The section holds at most one event at a time; a new event replaces the previous
			// one.
			eventSection.clear();
			eventSection.put(eventHeader, event);

			_ini.store();
			
		} catch (IOException ex) {
			MotionLogger.logError(ex);
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Clears the 'Event' section from the ini file
	 */
	public void clearEvent() {

		try {
			Profile.Section eventSection = getOrCreateSection("Event");

			eventSection.clear();
			_ini.store();
			
		} catch (IOException ex) {
			MotionLogger.logError(ex);
			throw new RuntimeException(ex);
		}
	}
}
