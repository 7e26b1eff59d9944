/*
 * Collects the distinct routing problems of a run. Adding the same event twice records it only
 * once, and clear empties the log so it can be used again.
 */
package com.dravera.pas.platform.linedrawing;

import java.util.EnumSet;
import java.util.Set;

/**
 * What happened when the wires of a page were routed: the problems the router met, so that the
 * editor can tell the user that the page needs more rows or columns.
 */
public class RouteEventLog {

	/**
	 * A problem of the routing.
	 */
	public enum RouteEvent {
		/** A wire found no free horizontal track between its rows. */
		HORIZONTAL_GLOBAL_ROUTING_FAILED,
		/** More wires run through a gap between two columns than fit into it. */
		VERTICAL_DETAILED_ROUTING_CONGESTED
	}

	/**
	 * EnumSet keeps at most one entry per event and iterates in the order the constants are
	 * declared.
	 */
	private final Set<RouteEvent> events = EnumSet.noneOf(RouteEvent.class);

	public void add(RouteEvent event) {
		events.add(event);
	}

	public void clear() {
		events.clear();
	}

	public boolean hasEvents() {
		return !events.isEmpty();
	}

	public boolean hasEventOccurred(RouteEvent event) {
		return events.contains(event);
	}
}
