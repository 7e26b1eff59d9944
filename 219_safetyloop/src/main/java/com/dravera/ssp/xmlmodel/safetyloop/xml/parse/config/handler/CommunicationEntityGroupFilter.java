/*
 * Checks each start element, and only at the CommonConfig tCommunicationEntityGroupId path reads
 * its chid attribute and compares it with the channel fixed at construction. A mismatch returns
 * NO_TRAVERSAL and every other case returns Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Skips any {@code tCommunicationEntityGroupId} whose {@code chid} is not
 * the selected channel. <br>
 */
public class CommunicationEntityGroupFilter extends ElementHandler {

	/**
	 * Full path from Document down to the id element, so chid is read only on an element at this
	 * exact location.
	 */
	private static final VarargStringPath communicationEntityGroupIdPath = new VarargStringPath( "Document",
			"DocumentContent", "DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tCommunicationEntityGroupId" );

	private int channelId;


	public CommunicationEntityGroupFilter( int channelId ) {
		this.channelId = channelId;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader e, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		// The && short-circuits, so chid is parsed only on a path match; a missing or non-numeric
		// chid makes parseInt throw NumberFormatException. Example: chid="3" with channelId 3
		// leaves Continue, and chid="0" gives NO_TRAVERSAL.
		if ( path.matches( communicationEntityGroupIdPath )
				&& Integer.parseInt( e.getAttributeValue( null, "chid" ) ) != channelId )
			result = ParseResult.NO_TRAVERSAL;

		return result;
	}
}
