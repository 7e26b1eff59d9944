/*
 * Forwards the start of each consumption element's DefaultValue to the shared
 * SafetyloopElementHandler. The DefaultValue sits under
 * ConsumptionList/Consumption/ListOfElements/Element in the data flow block. Every other start
 * element is ignored.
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
 * Handles the default value of a consumption
 */
public class DefaultValueHandler extends ElementHandler {

	/**
	 * Sibling of the Index, Offset, Size and Type paths handled by DataFlowElementHandler and
	 * ConsumptionTypeHandler; it differs only in its last element name.
	 */
	final private static VarargStringPath CONSUMPTION_DEFAULT_VALUE = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "DefaultValue");

	private SafetyloopElementHandler elementHandler;

	/**
	 * Keeps the handler passed in; every match goes to it.
	 */
	public DefaultValueHandler(SafetyloopElementHandler document2ElementHandler) {
		super();
		this.elementHandler = document2ElementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		// Continue is returned whenever the path does not match.
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(CONSUMPTION_DEFAULT_VALUE)) {
			result = elementHandler.handleConsumptionDefaultValue(defaultStreamReader, streamView);
		}
		return result;
	}

}
