/*
 * Fills the four byte-sized fields of the current timing entry from child elements of a
 * descriptor: u8eDataType into sampleCount, u8eStorageClass into sampleIndex, u8SymbolClass into
 * retryCount and u8Location into stepCount. One instance is registered under all four tag names,
 * and handleStartElement tells them apart by matching the full path. An element at any other path
 * is left alone and parsing continues.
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

public class ByteFieldHandler extends ElementHandler 
{
	private static final VarargStringPath DATA_TYPE_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u8eDataType");
	private static final VarargStringPath STORAGE_CLASS_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u8eStorageClass");
	private static final VarargStringPath SYMBOL_CLASS_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u8SymbolClass");
	private static final VarargStringPath LOCATION_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKPOUDATA", "SSPTBLOCKDESCRIPTORDATA", "u8Location");
	private TBlockList document;
	public ByteFieldHandler(TBlockList document)
	{
		this.document = document;
	}
	@Override
	public ParseResult handleStartElement(XMLStreamReader parser, StringPathView path) throws XMLStreamException 
	{
		if (path.matches(DATA_TYPE_PATH))
		{
			int dataType = readInt(parser);
			currentBlock().setSampleCount(dataType);
		}
		else if (path.matches(STORAGE_CLASS_PATH))
		{
			int storageClass = readInt(parser);
			currentBlock().setSampleIndex(storageClass);
		}
		else if (path.matches(SYMBOL_CLASS_PATH))
		{
			int symbolClass = readInt(parser);
			currentBlock().setRetryCount(symbolClass);
		}
		else if (path.matches(LOCATION_PATH))
		{
			int location = readInt(parser);
			currentBlock().setStepCount(location);
		}
		return ParseResult.Continue;
	}
	private int readInt(XMLStreamReader parser) throws XMLStreamException
	{
		// Integer.parseInt takes any int and nothing here narrows it to a byte, so "300" is stored
		// as 300 and "-1" as -1. Non-numeric or blank text throws NumberFormatException.
		return Integer.parseInt(parser.getElementText());
	}
	private TimingLimits currentBlock()
	{
		// Returns the entry most recently added by BlockIndexHandler to the most recently added
		// TBlock; it must exist before any of these elements is handled.
		return (TimingLimits)((TBlock)document.getItems().getLast()).getTasks().getLast();
	}
}
