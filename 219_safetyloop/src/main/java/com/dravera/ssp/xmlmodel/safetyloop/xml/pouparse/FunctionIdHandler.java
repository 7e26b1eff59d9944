/*
 * Stores the trimmed text of an element into the model built by the other pouparse handlers,
 * choosing the target by the element's parent name. For one parent the target is the last
 * ChannelRecord of the shared Table; for the other it is the last Range of that record's last
 * DataBlock. It therefore relies on FsChannelHandler, PouCodeBlockHandler and ResolverListHandler
 * having appended those objects first.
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
 * Stores the text of a SSPIDMD5 by its parent element: the one of tAccess_ID is the access id of the current channel record,
 * the one of function_id the function id of the current resolver row. Other SSP ids are not used.
 */
public class FunctionIdHandler extends ElementHandler
{
    private static final String ACCESS_ID = "tAccess_ID";
    private static final String FUNCTION_ID = "function_id";

    private Table blocks;

    public FunctionIdHandler(Table blocks)
    {
        this.blocks = blocks;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // The parent is the second-to-last segment, e.g. .../tAccess_ID/SSPIDMD5 gives tAccess_ID;
        // a one-segment path yields "" and matches nothing.
        String parent = path.getSize() > 1 ? path.getSegment(path.getSize() - 2) : "";
        if (parent.equals(ACCESS_ID))
        {
            currentEntry().setAccessId(reader.getElementText().trim());
        }
        else if (parent.equals(FUNCTION_ID))
        {
            currentRange().setLabel(reader.getElementText().trim());
        }
        // Other parents return Continue without reading the text.
        return ParseResult.Continue;
    }

    private ChannelRecord currentEntry()
    {
        // Throws NoSuchElementException if FsChannelHandler opened no record yet.
        return (ChannelRecord) blocks.getEntries().getLast();
    }

    private Range currentRange()
    {
        // The casts assume this record's blocks are DataBlocks and the block's items are Ranges.
        DataBlock block = (DataBlock) currentEntry().getBlocks().getLast();
        return (Range) block.getItems().getLast();
    }
}
