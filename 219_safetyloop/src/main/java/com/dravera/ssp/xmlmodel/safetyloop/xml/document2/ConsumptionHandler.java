/*
 * Watches the streamed XML for each Consumption entry inside a DATAFLOWBLOCK's ConsumptionList and
 * hands its opening and closing tags to the shared SafetyloopElementHandler. The parser gets
 * startConsumption when the entry opens and endConsumption when it closes, and its result is
 * returned. Every other element returns Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ConsumptionHandler extends ElementHandler {

	/**
	 * Element names from the Document root down to Consumption, in nesting order. The start and
	 * end callbacks both test against this one path, so the parser's start and end calls for a
	 * consumption stay paired.
	 */
	private static final VarargStringPath consumptionPath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ConsumptionList", "Consumption" );
	private SafetyloopElementHandler parser;
	
	public ConsumptionHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}
	
	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		
		if ( path.matches( consumptionPath ) ) {
			result = parser.startConsumption( reader, path );
		}
		return result;
	}
	
	@Override
	public ParseResult handleEndElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		if ( path.matches( consumptionPath ) ) {
			result = parser.endConsumption( reader, path );
		}
		return result;
	}

}
