/*
 * Gives every handler default callbacks that return Continue, so a subclass overriding only
 * handleStartElement, as the pouparse handlers do, still lets parsing pass its end tags. The
 * checked SafetyloopException in the signatures lets an override report a model error as well as a
 * stream error.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Base class of the handlers an ElementDispatchParser calls for the elements it meets. Both methods go on with the parsing by
 * default, so a handler overrides only the events it reacts to.
 */
public abstract class ElementHandler {

	/**
	 * Called on the start tag of the element. The handler may read ahead, e.g. the element's text, and leave the reader on the end
	 * tag.
	 * 
	 * @param reader the reader, positioned on the start tag
	 * @param path the path of the element; must not be modified
	 * @return how the parser goes on
	 */
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException, SafetyloopException {
		// Continue rather than NO_TRAVERSAL means an element without an override still has its
		// children visited.
		return ParseResult.Continue;
	}

	/**
	 * Called on the end tag of the element.
	 * 
	 * @param reader the reader, positioned on the end tag
	 * @param path the path of the element; must not be modified
	 * @return how the parser goes on
	 */
	public ParseResult handleEndElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException, SafetyloopException {
		return ParseResult.Continue;
	}
}
