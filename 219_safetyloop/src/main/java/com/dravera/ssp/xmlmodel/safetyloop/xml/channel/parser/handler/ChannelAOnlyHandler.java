/*
 * Sets the enabled flag of the current timing entry from the numeric text of a descriptor's
 * channelAonly element.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TBlockList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TimingLimits;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelAOnlyHandler extends ElementHandler 
{
	private static final VarargStringPath PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "channelAonly");
	private TBlockList document;
	public ChannelAOnlyHandler(TBlockList document)
	{
		this.document = document;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		if (path.matches(PATH))
		{
			boolean enabled = readFlag(parser);
			currentBlock().setEnabled(enabled);
		}
		return ParseResult.Continue;
	}
	private boolean readFlag(XMLStreamReader parser) throws XMLStreamException
	{
		// Zero means false and every other integer means true, so "0" gives false while "1" or "7"
		// give true. Text such as "true" is not a number and throws NumberFormatException.
		int value = Integer.parseInt(parser.getElementText());
		if (value == 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	private TimingLimits currentBlock()
	{
		// Uses the same lookup as the other entry handlers: the last entry of the last block,
		// created by BlockIndexHandler.
		return (TimingLimits)((TBlock)document.getItems().getLast()).getTasks().getLast();
	}
}
