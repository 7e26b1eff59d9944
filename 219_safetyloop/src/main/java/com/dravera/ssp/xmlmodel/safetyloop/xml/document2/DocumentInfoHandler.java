/*
 * Reads the BlockVersion element from three separate blocks, the root info, the header block info
 * and the content root info. It sends each one to its own reader method on the shared
 * SafetyloopElementHandler. Only start tags are handled, and every other element returns Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentInfoHandler extends ElementHandler {

	/**
	 * All three paths end in BlockVersion and differ only in their parent block, so the parent
	 * decides which read method the parser receives.
	 */
	private static final VarargStringPath rootInfoPath = new VarargStringPath( "Document", "DocumentRootInfo", "BlockVersion" );
	private static final VarargStringPath headerPath = new VarargStringPath( "Document", "DocumentHeader", "DocumentHeaderBlockInfo", "BlockVersion" );
	private static final VarargStringPath contentRootPath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentRootInfo", "BlockVersion" );
	
	private SafetyloopElementHandler parser;

	public DocumentInfoHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		// The tests run in this order and stop at the first match, so a single start event
		// triggers at most one read.
		if ( path.matches( rootInfoPath ) ) {
			result = parser.readRootBlockVersion( reader, path );
		} else if ( path.matches( headerPath ) ) {					
			result = parser.readHeaderBlockVersion( reader, path );
		} else if ( path.matches( contentRootPath ) ) {
			result = parser.readContentBlockVersion( reader, path );
		}
		return result;
	}

}
