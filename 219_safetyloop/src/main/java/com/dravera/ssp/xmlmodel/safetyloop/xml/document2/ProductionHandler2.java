/*
 * Reports the start and end of each Production in the SSPCHID data flow block to the
 * SafetyloopElementHandler. The children of a Production are the Length, the tProduction_ID hash
 * and the ListOfElements fields, routed by LengthHandler, IdentifierHandler and
 * DataFlowElementHandler. Those children are parsed between startProduction and endProduction, so
 * their callbacks fall between the two calls.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles a single production of a SSPCHID.
 */
public class ProductionHandler2 extends ElementHandler {

	/**
	 * One path serves both events, so start and end are paired for the same Production element.
	 */
	final private static VarargStringPath PRODUCTION_ELEMENT = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production");

	private SafetyloopElementHandler elementHandler;

	public ProductionHandler2(SafetyloopElementHandler document2ElementHandler) {
		super();
		this.elementHandler = document2ElementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(PRODUCTION_ELEMENT)) {
			result = elementHandler.startProduction(defaultStreamReader, streamView);
		}
		return result;
	}

	@Override
	public ParseResult handleEndElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		// End events of other elements return Continue without reaching the delegate.
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(PRODUCTION_ELEMENT)) {
			result = elementHandler.endProduction(defaultStreamReader, streamView);
		}
		return result;
	}

}
