/*
 * Reads the three 32-bit numeric fields of a descriptor into the current timing entry: u32Offset
 * into minValue, u32DataSize into maxValue and u32Elements into nominalValue. One instance serves
 * all three tags and chooses the field by full path, leaving elements at other paths untouched.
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

public class OffsetHandler extends ElementHandler 
{
	private static final VarargStringPath OFFSET_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u32Offset");
	private static final VarargStringPath DATA_SIZE_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u32DataSize");
	private static final VarargStringPath ELEMENTS_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u32Elements");
	private TBlockList document;
	public OffsetHandler(TBlockList document)
	{
		this.document = document;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		if (path.matches(OFFSET_PATH))
		{
			long offset = readLong(parser);
			currentBlock().setMinValue(offset);
		}
		else if (path.matches(DATA_SIZE_PATH))
		{
			long size = readLong(parser);
			currentBlock().setMaxValue(size);
		}
		else if (path.matches(ELEMENTS_PATH))
		{
			long elements = readLong(parser);
			currentBlock().setNominalValue(elements);
		}
		return ParseResult.Continue;
	}
	private long readLong(XMLStreamReader parser) throws XMLStreamException
	{
		// Parsed as a long, so the full unsigned 32-bit range fits; for example, "4294967295" is
		// stored as 4294967295. Negative text is accepted as is, and blank or non-numeric text
		// throws NumberFormatException.
		return Long.parseLong(parser.getElementText());
	}
	private TimingLimits currentBlock()
	{
		// Returns the last entry of the last block, which BlockIndexHandler must have added when
		// the enclosing descriptor opened.
		return (TimingLimits)((TBlock)document.getItems().getLast()).getTasks().getLast();
	}
}
