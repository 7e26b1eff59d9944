/*
 * Feeds each dependency entry of SSPCMDBCONFIG's dependency list to the shared
 * SafetyloopElementHandler. It calls startDependency when the element opens and endDependency when
 * it closes. Elements on any other path return Continue without touching the parser. Failures
 * raised while closing a dependency surface as SafetyloopException from the end callback.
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

public class ConsumptionProductionDependencyHandler extends ElementHandler {
	
	/**
	 * Start and end events are both tested against this single path, so the opening and closing of
	 * a dependency go through the same check. The list and entry names must stay exactly as
	 * written here for the check to keep lining up.
	 */
	private static final VarargStringPath dependencyPath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "CONSUMPTIONPRODUCTIONDEPENENCYLIST", "ConsumptionProductionDependancy" );
	private SafetyloopElementHandler parser;
	
	public ConsumptionProductionDependencyHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}
	
	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		if ( path.matches( dependencyPath ) ) {
			result = parser.startDependency( reader, path );
		}
		return result;
	}
	
	@Override
	public ParseResult handleEndElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException, SafetyloopException {
		ParseResult result = ParseResult.Continue;
		
		if ( path.matches( dependencyPath ) ) {
			result = parser.endDependency( reader, path );
		}
		return result;
	}
}
