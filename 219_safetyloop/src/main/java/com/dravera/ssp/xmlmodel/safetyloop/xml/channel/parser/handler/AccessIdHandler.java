/*
 * Copies the text of the SSPIDMD5 element inside tAccess_ID into the sspId of the most recently
 * added TBlock.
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

public class AccessIdHandler extends ElementHandler 
{
	private static final VarargStringPath PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "tAccess_ID", "SSPIDMD5");
	private TBlockList document;
	public AccessIdHandler(TBlockList document)
	{
		this.document = document;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		if (path.matches(PATH))
		{
			// getElementText reads the element's whole text content and leaves the reader on its
			// end element.
			String sspId = parser.getElementText();
			currentChannel().setSspId(sspId);
		}
		return ParseResult.Continue;
	}
	private TBlock currentChannel()
	{
		// Relies on ChannelStartHandler having appended a block first; on an empty LinkedList,
		// getLast throws NoSuchElementException.
		return (TBlock)document.getItems().getLast();
	}
}
