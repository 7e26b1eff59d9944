/*
 * Copies the trimmed text of its element into the label of the last DataBlock of the last
 * ChannelRecord in the shared Table; PouCodeBlockHandler must have added that block, or getLast
 * fails.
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
 * Stores the text of a code element, the Intel HEX records of the code, as the label of the current block.
 */
public class PouCodeTextHandler extends ElementHandler
{
    private Table blocks;

    public PouCodeTextHandler(Table blocks)
    {
        this.blocks = blocks;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        DataBlock block = (DataBlock) ((ChannelRecord) blocks.getEntries().getLast()).getBlocks().getLast();
        // getElementText accepts only text content, throwing XMLStreamException on a child
        // element, and leaves the reader on the end tag where the parser resumes.
        block.setLabel(reader.getElementText().trim());
        return ParseResult.Continue;
    }
}
