/*
 * Declares one callback per StAX event kind; each gets the reader positioned on that event
 * together with the current element path. Each answers with a ParseResult telling the caller to go
 * on, stop, or skip the current element's children. An implementation must provide all seven, even
 * for kinds it ignores.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the parts of an xml stream that the handlers of the reader package route to it, one method per kind of event.
 */
public interface ReaderFactory {

	ParseResult readElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException;

	ParseResult readText(XMLStreamReader reader, StringPathView path) throws XMLStreamException;

	ParseResult readAttribute(XMLStreamReader reader, StringPathView path) throws XMLStreamException;

	ParseResult readCdata(XMLStreamReader reader, StringPathView path) throws XMLStreamException;

	ParseResult readComment(XMLStreamReader reader, StringPathView path) throws XMLStreamException;

	ParseResult readDoctype(XMLStreamReader reader, StringPathView path) throws XMLStreamException;

	ParseResult readNamespace(XMLStreamReader reader, StringPathView path) throws XMLStreamException;
}
