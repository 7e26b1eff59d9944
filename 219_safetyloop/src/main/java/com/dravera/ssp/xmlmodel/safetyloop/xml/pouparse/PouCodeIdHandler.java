/*
 * Parses the trimmed element text as an int and stores it as the code of the last DataBlock of the
 * last ChannelRecord in the shared Table, which PouCodeBlockHandler must already have added.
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
 * Stores the u16ePOUCodeType as the code of the current block.
 */
public class PouCodeIdHandler extends ElementHandler
{
    private Table blocks;

    public PouCodeIdHandler(Table blocks)
    {
        this.blocks = blocks;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // Empty or non-numeric text throws NumberFormatException.
        int code = Integer.parseInt(reader.getElementText().trim());
        // The text is read before the block is looked up, so a parse failure leaves the block
        // unchanged; getElementText has already moved the reader to the end tag.
        DataBlock block = (DataBlock) ((ChannelRecord) blocks.getEntries().getLast()).getBlocks().getLast();
        block.setCode(code);
        return ParseResult.Continue;
    }
}
