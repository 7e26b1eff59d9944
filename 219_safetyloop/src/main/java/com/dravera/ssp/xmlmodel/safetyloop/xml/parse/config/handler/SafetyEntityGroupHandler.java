/*
 * Handles each tSEGroup start element under SEGroupList by comparing its chid attribute with the
 * constructor's channel. A group for another channel returns NO_TRAVERSAL. A matching group
 * appends a fresh Module to the shared model, which SafetyEntityFieldHandler then fills through
 * getLast().
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.device.model.Module;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.model.Node;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Discards the {@code SEGroup} which are not
 * configured for the selected channel. <br>
 */
public class SafetyEntityGroupHandler extends ElementHandler {

	private static final VarargStringPath seGroupPath = new VarargStringPath( "Document", "DocumentContent",
			"DocumentContentAny", "SSPDMCONFIG", "SEGroupList", "tSEGroup" );

	private Node model;
	private int channelId;


	public SafetyEntityGroupHandler( Node model, int channelId ) {
		this.model = model;
		this.channelId = channelId;
	}

	@Override
	public ParseResult handleStartElement( XMLStreamReader e, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;

		// A missing or non-numeric chid throws NumberFormatException from parseInt.
		if ( path.matches( seGroupPath ) ) {
			if ( Integer.parseInt( e.getAttributeValue( null, "chid" ) ) != channelId )
				result = ParseResult.NO_TRAVERSAL;
			else {
				// A Module is added only for a matching group. Example: with channelId 1, groups
				// with chid 1, 2 and 1 in that order give two modules, and the second chid-1
				// group's ids land in the second module.
				model.getConfiguration().getModules().add( new Module() );
			}
		}

		return result;
	}
}
