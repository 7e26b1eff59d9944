/*
 * Checks each start element, and only at the CommonConfig tBootUpEntityGroupId path reads its chid
 * attribute and compares it with the channel fixed at construction. A mismatch returns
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
 * Skips any {@code tBootUpEntityGroupId} whose {@code chid} is not the
 * selected channel. <br>
 */
public class BootUpEntityGroupFilter extends ElementHandler {

	/**
	 * Full path from Document down to the id element, so chid is read only on an element at this
	 * exact location.
	 */
	private static final VarargStringPath bootUpEntityGroupIdPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "CommonConfig", "tBootUpEntityGroupId" );

	private int channelId;


	public BootUpEntityGroupFilter( int channelId ) {
		this.channelId = channelId;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader e, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		// The && short-circuits, so chid is parsed only when the path matches; a missing or
		// non-numeric chid makes parseInt throw NumberFormatException. Example: chid="2" with
		// channelId 1 gives NO_TRAVERSAL, and chid="1" keeps Continue.
		if ( path.matches( bootUpEntityGroupIdPath )
				&& Integer.parseInt( e.getAttributeValue( null, "chid" ) ) != channelId )
			result = ParseResult.NO_TRAVERSAL;

		return result;
	}
}
