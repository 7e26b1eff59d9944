/*
 * Appends an empty DataBlock to the last ChannelRecord of the shared Table whenever its element
 * starts. PouCodeIdHandler, PouCodeTextHandler, ResolverListHandler and ResolverValueHandler later
 * write into that last block, so this must run first for each block.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse;

import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.ChannelRecord;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.DataBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.Table;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Adds a new DataBlock to the current channel record for each SSPTBLOCKPOUCODE; the handlers of its children write into
 * this last block.
 */
public class PouCodeBlockHandler extends ElementHandler
{
    private Table blocks;

    public PouCodeBlockHandler(Table blocks)
    {
        this.blocks = blocks;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        ((ChannelRecord) blocks.getEntries().getLast()).getBlocks().add(new DataBlock());
        // Continue lets the parser reach the children that fill the block; with no record opened
        // yet, getLast fails before this.
        return ParseResult.Continue;
    }
}
