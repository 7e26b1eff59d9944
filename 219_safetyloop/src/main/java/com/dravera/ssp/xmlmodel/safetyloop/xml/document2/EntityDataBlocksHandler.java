/*
 * Marks the opening and closing of the ENTITYDATABLOCKS container for the shared
 * SafetyloopElementHandler by calling startEntityDataBlocks and endEntityDataBlocks. The
 * consumption, production and element handlers in this package fire on entries nested below this
 * container, but this handler's path stops at the container itself. Elements on other paths return
 * Continue.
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
 * Handler for ENTITYDATABLOCKS element
 */
public class EntityDataBlocksHandler extends ElementHandler {

	/**
	 * The path ends at ENTITYDATABLOCKS itself. XML nesting therefore puts the parser's start call
	 * before any SSPCHID data inside the container, and the end call after all of it.
	 */
	private static final VarargStringPath dataBlocksPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS");
	private SafetyloopElementHandler parser;

	/**
	 * Creates a handler for the ENTITYDATABLOCKS element
	 * 
	 * @param parser Parser to use
	 */
	public EntityDataBlocksHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		if ( path.matches( dataBlocksPath ) ) {
			result = parser.startEntityDataBlocks( reader, path );
		}

		return result;
	}

	@Override
	public ParseResult handleEndElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		if ( path.matches( dataBlocksPath ) ) {
			result = parser.endEntityDataBlocks( reader, path );
		}

		return result;
	}
}
