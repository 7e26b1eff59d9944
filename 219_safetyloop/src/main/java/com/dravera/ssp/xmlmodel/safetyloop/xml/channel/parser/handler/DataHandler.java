/*
 * Stores the text of the data element under TDATAPROXYDATA as the source name of the most recently
 * added TBlock, which ChannelDataSerializer later emits under the TDATAPROXYDATA tag.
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

public class DataHandler extends ElementHandler 
{
	private static final VarargStringPath PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "TDATAPROXYDATA", "data");
	private TBlockList document;
	public DataHandler(TBlockList document)
	{
		this.document = document;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		if (path.matches(PATH))
		{
			String name = parser.getElementText();
			// Needs a block appended by ChannelStartHandler. If the element repeats within one
			// block, the last text read replaces the earlier ones.
			currentChannel().setSourceName(name);
		}
		return ParseResult.Continue;
	}
	private TBlock currentChannel()
	{
		return (TBlock)document.getItems().getLast();
	}
}
