/*
 * Appends an empty Range to the last DataBlock of the current ChannelRecord whenever its element
 * starts. This gives ResolverValueHandler and FunctionIdHandler a last range to fill from the
 * row's children, so it must run before any of those children are handled.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse;

import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.ChannelRecord;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.DataBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.Range;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.Table;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Adds a new Range to the current block for each SSPTBLOCKPOUCODERESOLVEROW; the values and the function id of the row are
 * written into this last range.
 */
public class ResolverListHandler extends ElementHandler
{
    private Table blocks;

    public ResolverListHandler(Table blocks)
    {
        this.blocks = blocks;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        DataBlock block = (DataBlock) ((ChannelRecord) blocks.getEntries().getLast()).getBlocks().getLast();
        // The Range is added bare; its fields keep whatever the Range constructor sets until a
        // child handler writes them.
        block.getItems().add(new Range());
        return ParseResult.Continue;
    }
}
