/*
 * Routes an action of the cross reference view to the first contributed
 * ICrossReferenceActionService that accepts it. Both public methods go through findService, so
 * they agree on which service is chosen. Each call asks the plugin for the services again.
 */
package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

/**
 * Hands an action of the cross reference view to the domain that can carry it out.
 */
public class CrossReferenceActionService {

	private CrossReferenceActionService() {
	}

	/**
	 * @return true if a domain can carry out the action on the element
	 */
	public static boolean canActionBePerformed(String id, Link link, IPasProject project) {
		return findService(id, link, project) != null;
	}

	/**
	 * Lets the first domain that can carry out the action on the element do it; nothing happens
	 * if no domain can.
	 */
	public static void performAction(String id, Link link, IPasProject project) {
		// The lookup runs again here even if canActionBePerformed was just called, so the service
		// is chosen from the contributions as they are at this point.
		ICrossReferenceActionService service = findService(id, link, project);
		if (service != null) {
			service.performAction(id, link, project);
		}
	}

	/**
	 * A null link or project returns null without asking any service. The services are asked in
	 * the order getPASServices returns them, and the first one whose canPerformAction is true
	 * wins. A null id is passed on to the services unchanged.
	 */
	private static ICrossReferenceActionService findService(String id, Link link, IPasProject project) {
		if (link == null || project == null) {
			return null;
		}
		for (ICrossReferenceActionService service : PASServicePlugin.getPASServices(ICrossReferenceActionService.class)) {
			if (service.canPerformAction(id, link, project)) {
				return service;
			}
		}
		return null;
	}
}
