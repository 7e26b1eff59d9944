/*
 * Starts a new TimingLimits entry each time an SSPTBLOCKDESCRIPTORDATA element opens and appends
 * it to the last TBlock. When the sort mode is 1 or more, it also takes the entry's sort key from
 * the element's index attribute. The offset, byte-field and channelAonly handlers fill this last
 * entry, so the descriptor's start element has to be seen before its child elements.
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

public class BlockIndexHandler extends ElementHandler 
{
	private static final VarargStringPath PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA");
	private TBlockList document;
	private int sortMode;
	public BlockIndexHandler(TBlockList document, int sortMode)
	{
		this.document = document;
		this.sortMode = sortMode;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		if (path.matches(PATH))
		{
			TimingLimits timing = new TimingLimits();
			((TBlock)document.getItems().getLast()).getTasks().add(timing);
			if (sortMode >= 1)
			{
				// the "index" attribute is the key used later for sorting
				final int CN = parser.getAttributeCount();
				for (int i = 0; i < CN; i++)
				{
					String name = parser.getAttributeLocalName(i);
					// Matched case-insensitively, so INDEX or Index also count, and if several
					// such attributes appear the last one wins. Long.parseLong turns "12" into 12
					// and throws NumberFormatException on text such as "" or "a1".
					if (name.equalsIgnoreCase("index"))
					{
						timing.setTimeoutMicros(Long.parseLong(parser.getAttributeValue(i)));
					}
				}
			}
		}
		return ParseResult.Continue;
	}
}
