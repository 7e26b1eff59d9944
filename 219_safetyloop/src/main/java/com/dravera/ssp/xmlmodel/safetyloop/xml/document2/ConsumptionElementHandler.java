/*
 * Marks the start and end of each ProductionElement inside a ConsumptionElement of the consumption
 * mapping list, and forwards both events to the shared SafetyloopElementHandler. Nested children
 * are parsed between these two calls. They include the production Index routed by
 * DataFlowElementHandler and the tProduction_ID hash routed by IdentifierHandler. The delegate
 * therefore sees the start, then those nested values, then the end.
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
 * This is a SpecificElementHandler for data flow between productions and
 * consumptions. <br>
 * i.e. production 2 -->consum 3
 */
public class ConsumptionElementHandler extends ElementHandler {

	/**
	 * Start and end events are tested against this one path, so the two delegate calls always
	 * refer to the same ProductionElement.
	 */
	final private static VarargStringPath CONSUMPTION_PRODUCTION_ELEMENT = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "CONSUMPTIONMAPPINGLIST", "ConsumptionMapping",
			"ListOfConsumptionElements", "ConsumptionElement", "ProductionElement");

	private SafetyloopElementHandler elementHandler;

	public ConsumptionElementHandler(SafetyloopElementHandler document2ElementHandler) {
		super();
		this.elementHandler = document2ElementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		// Any other element leaves the result at Continue and the delegate is not called.
		if (streamView.matches(CONSUMPTION_PRODUCTION_ELEMENT)) {
			result = elementHandler.startConsumptionProductionElement(defaultStreamReader, streamView);
		}
		return result;
	}

	@Override
	public ParseResult handleEndElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(CONSUMPTION_PRODUCTION_ELEMENT)) {
			result = elementHandler.endConsumptionProductionElement(defaultStreamReader, streamView);
		}
		return result;
	}

}
