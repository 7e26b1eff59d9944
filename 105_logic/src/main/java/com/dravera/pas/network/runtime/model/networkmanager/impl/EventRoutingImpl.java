/*
 * Holds the list of event routes for a standard configuration and creates that list the first time
 * it is read.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class EventRoutingImpl implements EventRouting {

	protected EList<EventRoute> eventRouteList;

	protected EventRoutingImpl() {
		super();
	}

	@Override
	public EList<EventRoute> getEventRouteList() {
		// The list is created on the first call and the same instance is returned afterwards; with
		// no setter, adding to this list is the only way to fill it.
		if (eventRouteList == null) {
			eventRouteList = new BasicEList<EventRoute>();
		}
		return eventRouteList;
	}

} // EventRoutingImpl
