/*
 * Hands each GraceTime element inside a Consumption entry to the shared SafetyloopElementHandler's
 * readGraceTime when the element opens, and returns Continue for all other elements. No end-tag
 * callback is overridden here.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class GraceTimeHandler extends ElementHandler {

	/**
	 * This is the Consumption path plus GraceTime. In document order, each GraceTime therefore
	 * arrives after its Consumption's start tag and before that Consumption's end tag.
	 */
	private static final VarargStringPath graceTimePath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ConsumptionList", "Consumption", "GraceTime" );
	private SafetyloopElementHandler parser;
	
	public GraceTimeHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}
	
	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		if ( path.matches( graceTimePath ) ) {
			result = parser.readGraceTime( reader, path );
		}
		return result;
	}
}
