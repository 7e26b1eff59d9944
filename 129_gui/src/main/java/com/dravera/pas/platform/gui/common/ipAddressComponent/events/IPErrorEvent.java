package com.dravera.pas.platform.gui.common.ipAddressComponent.events;

import org.eclipse.swt.widgets.Event;

/**
 * User defined class providing an enhancement to the SWT Event for returning
 * errors encountered when validating the IP Address Component. <br>Extends {@link Event} class.
 */
public class IPErrorEvent extends Event{
	/**
     * Constructor for a Error Event
     * 
     * @param severity Integer error message type
     * @param errorMessage String error message
     *       
     */
	public IPErrorEvent(int severity, String errorMessage) {
		// The message travels in the SWT Event data field and the severity in detail, so listeners
		// on the parent composite read them from there.
		data = errorMessage;
		/*
		 * Severity 4 is reported as severity 3
		 */
		if (severity == 4) {
			// Only the value 4 is remapped; every other severity, including 0 for no error, is
			// passed through unchanged.
			detail = 3;			
		}	
		else {
			detail = severity;
		}
	}
}
