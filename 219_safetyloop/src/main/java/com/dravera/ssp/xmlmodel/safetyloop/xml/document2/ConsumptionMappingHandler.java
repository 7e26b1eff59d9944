/*
 * Routes each ConsumptionMapping element under SSPCMDBCONFIG's CONSUMPTIONMAPPINGLIST to the
 * shared SafetyloopElementHandler. The start tag goes to startConsumptionMapping and the end tag
 * to endConsumptionMapping. Every other element yields Continue without calling the parser. The
 * end callback may throw SafetyloopException, which can only come from endConsumptionMapping and
 * is passed on to whoever drives the reader.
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

public class ConsumptionMappingHandler extends ElementHandler {

	/**
	 * This path sits directly under SSPCMDBCONFIG rather than inside ENTITYDATABLOCKS, unlike the
	 * consumption and production paths in this package.
	 */
	private static final VarargStringPath consumptionMappingPath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "CONSUMPTIONMAPPINGLIST", "ConsumptionMapping" );
	private SafetyloopElementHandler parser;
	
	public ConsumptionMappingHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}
	
	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		
		if ( path.matches( consumptionMappingPath ) ) {
			result = parser.startConsumptionMapping( reader, path );
		}
		return result;
	}
	
	@Override
	public ParseResult handleEndElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException, SafetyloopException {
		ParseResult result = ParseResult.Continue;
		
		if ( path.matches( consumptionMappingPath ) ) {
			
			result = parser.endConsumptionMapping( reader, path );						
		}
		
		return result;
	}
}
