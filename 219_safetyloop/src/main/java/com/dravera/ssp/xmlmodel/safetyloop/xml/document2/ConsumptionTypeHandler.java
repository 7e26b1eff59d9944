/*
 * Sends the Type child of each Element in a consumption's ListOfElements to the shared
 * SafetyloopElementHandler. Only the start event is handled here; end events go to whatever the
 * ElementHandler base class does.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * This is a SpecificElementHandler for type of consumption
 */
public class ConsumptionTypeHandler extends ElementHandler {

	/**
	 * The Type element sits under ConsumptionList/Consumption/ListOfElements/Element inside the
	 * data flow block below SSPCHID.
	 */
	private static final VarargStringPath CONSUMPTION_TYPE = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ConsumptionList", "Consumption", "ListOfElements", "Element", "Type");

	private SafetyloopElementHandler elementHandler;

	public ConsumptionTypeHandler(SafetyloopElementHandler elementHandler) {
		super();
		this.elementHandler = elementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView)
			throws XMLStreamException, SafetyloopException {

		// The result stays Continue when the path does not match. Otherwise the delegate's result
		// is returned unchanged, and any SafetyloopException it throws passes through to the
		// caller.
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(CONSUMPTION_TYPE)) {
			result = elementHandler.handleConsumptionType(defaultStreamReader, streamView);
		}
		return result;
	}
}
