package com.dravera.pas.network.firmware.event;

import com.dravera.pas.platform.logic.pasevent.PasEvent;

/**
 * Event fired when the firmware update is currently executed. 
 */
public class FirmwareUpdateEvent extends PasEvent {

	public static final String	TYPE	= FirmwareUpdateEvent.class.getName();

	/**
	 * Creates a new event.
	 */
	public FirmwareUpdateEvent() {
		// Every instance uses the class name as its type, so listeners can match on getEventType()
		// without creating an event.
		super( getEventType() );
	}

	public static String getEventType() {
		return TYPE;
	}

}
