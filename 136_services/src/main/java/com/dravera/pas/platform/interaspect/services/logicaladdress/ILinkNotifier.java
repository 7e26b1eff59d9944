/*
 * Shares string identifiers for change events on linked objects, links, PASCONNECT variables, AP
 * objects and traces; it declares no methods, so it serves only as a holder for these constants.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

public interface ILinkNotifier {

	/**
	 * These four topics share the logical-address event prefix and cover objects that were changed
	 * or refactored and links that were added or removed.
	 */
	public static final String EVENT_OBJECTS_CHANGED = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent";
	public static final String EVENT_OBJECTS_REFACTORED = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent";
	public static final String EVENT_LINKS_ADDED = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent";
	public static final String EVENT_LINKS_REMOVED = "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent";
	/**
	 * The PASCONNECT topics use a different prefix from the topics above, with one constant each
	 * for added, refactored and removed.
	 */
	public static final String PASCONNECT_VAR_ADDED_TYPE = "com.dravera.pas.network.pasconnectinterface.event.var.added";
	public static final String PASCONNECT_VAR_REFACTORED_TYPE = "com.dravera.pas.network.pasconnectinterface.event.var.refactored";
	public static final String PASCONNECT_VAR_REMOVED_TYPE = "com.dravera.pas.network.pasconnectinterface.event.var.removed";
	/**
	 * AP object topics cover added, removed and changed, but have no refactored variant, unlike
	 * the PASCONNECT group.
	 */
	public static final String AP_OBJECT_ADDED_TYPE = "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added";
	public static final String AP_OBJECT_REMOVED_TYPE = "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed";
	public static final String AP_OBJECT_CHANGED_TYPE = "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed";
	/**
	 * Trace topics keep a general change apart from a property change, which gives four trace
	 * events in all.
	 */
	public static final String TR_TRACE_ADDED = "com.dravera.pas.tracing.control.event.trace.added";
	public static final String TR_TRACE_REMOVED = "com.dravera.pas.tracing.control.event.trace.removed";
	public static final String TR_TRACE_CHANGED = "com.dravera.pas.tracing.control.event.trace.changed";
	public static final String TR_TRACE_PROPERTY_CHANGED = "com.dravera.pas.tracing.control.event.trace.property.changed";

}
