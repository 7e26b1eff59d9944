/*
 * Applies one channel test to three locations: the SSPCHID element under SEList/tSEConfigDocId,
 * under CommonConfig/tEbConfigDocId and under CommonConfig/tDbConfigDocId. When any of them
 * starts, its chid attribute is parsed and compared with the constructor's channel. A mismatch
 * returns NO_TRAVERSAL, and every other element gets Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Excludes any {@code Safety Entity Config} which is not configured
 * for the selected channel. <br>
 */
public class SafetyEntityConfigFilter extends ElementHandler {

	/**
	 * These paths end at the SSPCHID child, not at the DocId parent, so the chid attribute is read
	 * from SSPCHID itself.
	 */
	private static final VarargStringPath seConfigDocIdChidPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEList", "tSEConfigDocId", "SSPCHID" );
	private static final VarargStringPath ebConfigDocIdChidPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tEbConfigDocId", "SSPCHID" );
	private static final VarargStringPath dbConfigDocIdChidPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tDbConfigDocId", "SSPCHID" );

	private int channelId;


	public SafetyEntityConfigFilter( int channelId ) {
		this.channelId = channelId;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader e, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		// Any one of the three paths enables the test; all other elements skip the attribute read
		// entirely.
		if ( path.matches( seConfigDocIdChidPath )
				|| path.matches( ebConfigDocIdChidPath )
				|| path.matches( dbConfigDocIdChidPath ) ) {
			// A missing or non-numeric chid throws NumberFormatException. Example: chid="1" with
			// channelId 1 keeps Continue, and chid="2" gives NO_TRAVERSAL.
			if ( Integer.parseInt( e.getAttributeValue( null, "chid" ) ) != channelId )
				result = ParseResult.NO_TRAVERSAL;
		}
		return result;
	}
}
