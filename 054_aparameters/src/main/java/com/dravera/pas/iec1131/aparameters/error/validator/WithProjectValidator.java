/*
 * Gives validators the project of the PAS event stored in the validation context under
 * "key.pas.event", or null when no such event is stored.
 */
package com.dravera.pas.iec1131.aparameters.error.validator;

import com.dravera.pas.iec1131.aparameters.control.error.APErrorValidator;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

public abstract class WithProjectValidator extends APErrorValidator {

	protected IPasProject getPasProject() {
		Object event = getContextValue("key.pas.event");
		if (event instanceof IPasEvent) {
			return ((IPasEvent) event).getProject();
		}
		return null;
	}

}
