/*
 * Skips the subtree of each translation ExternalId/SSPCHID element whose numeric chid attribute
 * differs from the channel given at construction, and returns Continue for every other element.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.traversal;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelFilter extends ElementHandler {
	private static final VarargStringPath externalChidPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList", "DocumentTranslation", "ExternalId", "SSPCHID");
	private int expectedChid;
	
	public  ChannelFilter(int chid) {
		this.expectedChid = chid;
	}
	
	
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		
		// elements belonging to another channel are not traversed
		if (path.matches(externalChidPath)) {
			// If the chid attribute is missing, getAttributeValue returns null, and parseInt then
			// throws NumberFormatException instead of giving a result; a non-numeric value fails
			// the same way.
			final int chidValue = Integer.parseInt(reader.getAttributeValue(null, "chid"));
			if (chidValue!=expectedChid) {
				result = ParseResult.NO_TRAVERSAL;
			}
		}
		
		return result;
	}
}
