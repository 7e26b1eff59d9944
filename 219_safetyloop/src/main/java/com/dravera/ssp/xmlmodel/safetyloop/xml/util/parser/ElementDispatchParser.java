package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.MutableStringPath;

import java.util.Map;
import java.util.Stack;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Abstract base class for an "ElementDispatch"-Parser.<br/>
 * 
 * It parses xml-structures with a read-forward cursor and dispatches elements to handlers, looked up by the element's local name,
 * while keeping track of the path of the current element. The result of a handler controls the parser's behavior:
 * "Stop" ends the parsing, "NO_TRAVERSAL" skips the handlers of all elements nested inside the current one until that element is closed.
 */
public abstract class ElementDispatchParser {
	
	/**
	 * Walks through the document and calls the handlers of the elements that are met.<br/>
	 * A handler may move the cursor ahead on its own. Handlers must not modify the MutableStringPath they receive, because the parser
	 * uses it for its own bookkeeping.
	 * @param theReader The XMLStreamReader to parse.
	 */
	protected void parse(XMLStreamReader theReader) throws XMLStreamException, SafetyloopException {
		// The raw map is cast per lookup; every value must be an ElementHandler or the cast throws
		// ClassCastException.
		Map handlers = createHandlers();
		MutableStringPath currPath = new MutableStringPath();
		MutableStringPath parseHandlerPath = new MutableStringPath();
		ParseResult handlerResult = ParseResult.Continue;
		while (theReader.hasNext() && handlerResult != ParseResult.Stop) {
			int event = theReader.getEventType();
			switch (event) {
			case XMLStreamReader.START_ELEMENT:
				String elementName = theReader.getLocalName();
				currPath.push(elementName);
				ElementHandler eh = (ElementHandler) handlers.get(elementName);
				if (eh != null && handlerResult != ParseResult.NO_TRAVERSAL) {
					handlerResult = eh.handleStartElement(theReader, currPath);
					if (handlerResult == ParseResult.NO_TRAVERSAL) {
						// Snapshot of the path at which traversal was cut off; only the end tag at
						// this same path is handed to a handler again.
						parseHandlerPath = copyStack(currPath);
					}
					// the handler may have moved the reader on to the end tag of the element
					if (theReader.getEventType() == XMLStreamReader.END_ELEMENT) {
						// Empty elements or handlers that read the whole element land on the end
						// tag here, so the end handler runs now and the END_ELEMENT case is never
						// reached for it.
						if (handlerResult == ParseResult.Continue || (handlerResult == ParseResult.NO_TRAVERSAL && currPath.matches(parseHandlerPath))) {
							handlerResult = eh.handleEndElement(theReader, currPath);
							if (handlerResult == ParseResult.NO_TRAVERSAL) {
								handlerResult = ParseResult.Continue;
							}
						}
						// Pop here because the closing event is consumed by the next() below and
						// will not be seen again.
						currPath.pop();
					}
				}
				break;
			case XMLStreamReader.END_ELEMENT:
				elementName = theReader.getLocalName();
				eh = (ElementHandler) handlers.get(elementName);
				// While NO_TRAVERSAL is active, end tags of nested elements reach no handler; only
				// the element that started the skip ends it.
				if (eh != null && (handlerResult == ParseResult.Continue || (handlerResult == ParseResult.NO_TRAVERSAL && currPath.matches(parseHandlerPath)))) {
					handlerResult = eh.handleEndElement(theReader, currPath);
					if (handlerResult == ParseResult.NO_TRAVERSAL) {
						// Clearing NO_TRAVERSAL here resumes normal dispatch for the following
						// siblings.
						handlerResult = ParseResult.Continue;
					}
				}
				// Pop happens for every end tag, handled or not, so currPath keeps matching the
				// nesting depth.
				currPath.pop();
				break;
			default:
				break;
			}
			// The loop advances exactly one event per round; handlers that consumed events leave
			// the cursor on their last event.
			theReader.next();
		}
	}
	
	private MutableStringPath copyStack(MutableStringPath theSrc) {
		MutableStringPath result = new MutableStringPath();
		// Relies on getStack returning a Stack; iteration runs bottom to top, so pushing in order
		// rebuilds the same path.
		Stack<String> srcElems = (Stack<String>) theSrc.getStack();
		for (String elem : srcElems) {
			result.push(elem);
		}
		return result;
	}
	
	/**
	 * Implement this one for your parser.
	 * 
	 * @return Returns a Map with the key being the local name of the element, that it should react to. The value is the ElementHandler
	 *         that is called for that element.
	 */
	protected abstract Map createHandlers();
}
