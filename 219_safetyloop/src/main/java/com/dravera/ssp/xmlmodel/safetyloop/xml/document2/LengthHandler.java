/*
 * Forwards the start of the Length element of each Production and each Consumption in the SSPCHID
 * data flow block to the SafetyloopElementHandler. It picks the production or consumption method
 * according to the list the element sits in.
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
 * Handles the length of productions and consumptions
 */
public class LengthHandler extends ElementHandler {

	/**
	 * Length hangs directly under Production, not under ListOfElements like the per-element
	 * fields.
	 */
	final private static VarargStringPath PRODUCTION_LENGTH = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production", "Length");
	/**
	 * Consumption counterpart, under ConsumptionList/Consumption.
	 */
	final private static VarargStringPath CONSUMPTION_LENGTH = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ConsumptionList", "Consumption", "Length");

	private SafetyloopElementHandler elementHandler;

	public LengthHandler(SafetyloopElementHandler elementHandler) {
		super();
		this.elementHandler = elementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		// The result stays Continue when neither Length path matches; the production path is
		// tested first.
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(PRODUCTION_LENGTH)) {
			result = elementHandler.handleProductionLength(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_LENGTH)) {
			result = elementHandler.handleConsumptionLength(defaultStreamReader, streamView);
		}

		// This is either Continue or the delegate's ParseResult.
		return result;
	}

}
