/*
 * Event for a project whose PASconnect property changed; listeners tell it apart from other
 * PasEvents by the TYPE string, which every instance passes to PasEvent.
 */
package com.dravera.pas.platform.logic.util.pasconnectService;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Sent when a PASconnect property of a project was changed.
 */
public class PASconnectPropertyUpdateEvent extends PasEvent {

	public static final String TYPE = "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent"; //$NON-NLS-1$

	public PASconnectPropertyUpdateEvent(IPasProject project) {
		super(TYPE, project);
	}
}
