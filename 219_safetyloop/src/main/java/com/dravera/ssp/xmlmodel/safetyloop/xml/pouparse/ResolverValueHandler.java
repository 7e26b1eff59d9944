/*
 * Sets numeric fields by the current element's own name: three names go to the last Range of the
 * current block, two go to the current DataBlock itself, and any other name is ignored. Every
 * value is read as a long from the trimmed text. The block and range must already exist, added by
 * PouCodeBlockHandler and ResolverListHandler, so a resolver value before any range throws.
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
 * Stores the numbers of a resolver row into the current range (u32OffsetInCode as start, s32Addendum as stride, u32Algorithm
 * as end) and the statistics of a POU into the current block (POUTypeCrc as length, POUStackUsage as address).
 */
public class ResolverValueHandler extends ElementHandler
{
    private static final String OFFSET_IN_CODE = "u32OffsetInCode";
    private static final String ADDENDUM = "s32Addendum";
    private static final String ALGORITHM = "u32Algorithm";
    private static final String TYPE_CRC = "POUTypeCrc";
    private static final String STACK_USAGE = "POUStackUsage";

    private Table blocks;

    public ResolverValueHandler(Table blocks)
    {
        this.blocks = blocks;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // The last path segment is the current element; the names are compared exactly, case
        // included.
        String name = path.getSegment(path.getSize() - 1);
        if (name.equals(OFFSET_IN_CODE))
        {
            currentRange().setStart(readLong(reader));
        }
        else if (name.equals(ADDENDUM))
        {
            currentRange().setStride(readLong(reader));
        }
        else if (name.equals(ALGORITHM))
        {
            currentRange().setEnd(readLong(reader));
        }
        else if (name.equals(TYPE_CRC))
        {
            currentBlock().setLength(readLong(reader));
        }
        else if (name.equals(STACK_USAGE))
        {
            currentBlock().setAddress(readLong(reader));
        }
        // Unmatched names read no text, so their children are still visited.
        return ParseResult.Continue;
    }

    /**
     * Negative text such as -4 parses fine; text beyond the long range throws
     * NumberFormatException.
     */
    private long readLong(XMLStreamReader reader) throws XMLStreamException
    {
        // Parsed as a long, so unsigned 32-bit values fit; empty text throws NumberFormatException.
        return Long.parseLong(reader.getElementText().trim());
    }

    private DataBlock currentBlock()
    {
        return (DataBlock) ((ChannelRecord) blocks.getEntries().getLast()).getBlocks().getLast();
    }

    /**
     * Fails like currentBlock when no record or block exists, and also when the block has no items
     * yet.
     */
    private Range currentRange()
    {
        return (Range) currentBlock().getItems().getLast();
    }
}
