/*
 * Passes the start and end of each element straight to the shared SafetyloopElementHandler's
 * startAnyElement and endAnyElement, with no path test, and returns whatever ParseResult the
 * parser gives. Unlike the path-checked handlers, it never returns Continue on its own, so the
 * parser decides the outcome of every event.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Forwards every element to the parser, regardless of its path
 */
public class DelegatingHandler extends ElementHandler {

	private SafetyloopElementHandler parser;

	public DelegatingHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		return parser.startAnyElement( reader, path );
	}

	@Override
	public ParseResult handleEndElement( XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		return parser.endAnyElement( reader, path );
	}
}
