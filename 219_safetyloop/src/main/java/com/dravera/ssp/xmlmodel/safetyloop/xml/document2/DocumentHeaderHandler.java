/*
 * Picks out the DocumentName element in the document header and lets the shared
 * SafetyloopElementHandler read it through readDocumentName. Only the start callback is overridden
 * here, so end tags get the behaviour inherited from ElementHandler.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentHeaderHandler extends ElementHandler {

	private static final VarargStringPath documentNamePath = new VarargStringPath( "Document", "DocumentHeader", "DocumentName" );
	private SafetyloopElementHandler parser;

	public DocumentHeaderHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		// Any element other than DocumentName leaves the parser untouched and returns Continue.
		ParseResult result = ParseResult.Continue;
		if ( path.matches( documentNamePath )  ) {
			result = parser.readDocumentName( reader, path );
		}
		return result;
	}
}
