/*
 * Decides which SSPTBLOCK elements are kept: a block is added to the shared TBlockList only when
 * its chid attribute equals the configured channel number and its fsst attribute is exactly "fs".
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TBlockList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelStartHandler extends ElementHandler 
{
	private static final VarargStringPath PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK");
	private TBlockList document;
	private int channelId;
	public ChannelStartHandler(TBlockList document, int channelId)
	{
		this.document = document;
		this.channelId = channelId;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		// Defaults to NO_TRAVERSAL, so both a non-matching path and a rejected block return it;
		// only an accepted block returns Continue.
		ParseResult result = ParseResult.NO_TRAVERSAL;
		if (path.matches(PATH))
		{
			String fsst = parser.getAttributeValue(null, "fsst");
			String chid = parser.getAttributeValue(null, "chid");
			// A missing or non-numeric chid makes parseInt throw NumberFormatException. fsst is
			// only read when chid matches, so a missing fsst throws NullPointerException only for
			// the selected channel.
			int chidValue = Integer.parseInt(chid);
			if ((chidValue == channelId) && (fsst.equals("fs")))
			{
				TBlock t = new TBlock();
				// Here fsst is always "fs" and chid is the raw attribute text; for example,
				// chid="02" with channel 2 is kept and stored as "02".
				t.setBlockName(fsst);
				t.setGroupName(chid);
				document.getItems().add(t);
				result = ParseResult.Continue;
			}
		}
		return result;
	}
}
