package com.dravera.pas.profibus.model;

import com.dravera.pas.platform.logic.pasevent.PasEvent;

/**
 *  Event to remove dirty marker from editor.
 */
public class RemoveDirtyMarkerEvent extends PasEvent {
	
	public static final String TYPE = "com.dravera.pas.profibus.model.removedirtymarkerevent";
		
	private ProfibusConfiguration profibusConfiguration;
	
	/**
	 * Creates the event.
	 * 
	 * @param profibusConfiguration
	 *            The changed object.
	 */
	public RemoveDirtyMarkerEvent(ProfibusConfiguration profibusConfiguration) {
		// Every instance carries the same fixed TYPE string, so listeners select this event by
		// that value.
		super(getEventType());
		// Stored as given; the constructor does not check for null.
		this.profibusConfiguration = profibusConfiguration;
	}

	public ProfibusConfiguration getProfibusConfiguration() {
		return profibusConfiguration;
	}

	/**
	 * @return The type of the event.
	 */
	public static String getEventType() {
		return RemoveDirtyMarkerEvent.TYPE;
	}


}
