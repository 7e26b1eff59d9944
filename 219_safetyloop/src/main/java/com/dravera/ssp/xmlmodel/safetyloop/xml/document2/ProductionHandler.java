/*
 * Reacts only to the DefaultValidTime child of a Production entry, not to Production itself. On
 * the start tag it passes that element to the shared SafetyloopElementHandler's
 * readDefaultValidTime and returns the parser's result. All other elements return Continue, and no
 * end-tag callback is overridden.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ProductionHandler extends ElementHandler {

	/**
	 * The final segment, DefaultValidTime, is the element this handler matches; Production appears
	 * only as its parent under ProductionList.
	 */
	private static final VarargStringPath productionPath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ProductionList", "Production", "DefaultValidTime" );
	private SafetyloopElementHandler parser;
	
	public ProductionHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}
	
	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		
		if ( path.matches( productionPath ) ) {
			result = parser.readDefaultValidTime( reader, path );
		}
		return result;
	}
}
