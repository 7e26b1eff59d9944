/*
 * Has no setter; the returned list is the only way to reach the routes.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import org.eclipse.emf.common.util.EList;

/**
 * The routes of a device's events to the event brokers of other devices.
 */
public interface EventRouting {

	EList<EventRoute> getEventRouteList();

} // EventRouting
