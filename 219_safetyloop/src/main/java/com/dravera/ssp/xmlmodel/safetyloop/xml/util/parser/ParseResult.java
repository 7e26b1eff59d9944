package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

/**
 * Tells the ElementDispatchParser how to go on after a handler ran.
 */
public enum ParseResult {
	/** Go on with the next event. */
	Continue,
	/** End the parsing. */
	Stop,
	/** Skip the handlers of all elements nested inside the current one until it is closed. */
	NO_TRAVERSAL
}
