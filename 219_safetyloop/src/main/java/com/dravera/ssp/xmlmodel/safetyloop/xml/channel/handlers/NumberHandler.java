/*
 * Reads the six unsigned 32-bit fields of an instance table row into the current row. Each field
 * is matched by its full element path and parsed as a long. It is then written through a
 * BlockHeader setter whose name differs from the tag, and ChannelConfigParser reads it back
 * through the matching getter.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers;

import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class NumberHandler extends ElementHandler {

    /**
     * Every path ends at the field element directly below SSPTBLOCKINSTANCETABLEROW.
     * ChannelConfigParser registers this handler under each of the six names.
     */
    private static final VarargStringPath MATCH_INSTANCE_NUMBER =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u32InstanceNumber"
            );

    private static final VarargStringPath MATCH_PARENT_INSTANCE_NUMBER =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u32ParentInstanceNumber"
            );

    private static final VarargStringPath MATCH_OFFSET_IN_PARENT =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u32OffsetInParentInstance"
            );

    private static final VarargStringPath MATCH_CODE_INDEX =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u32CodeIndex"
            );

    private static final VarargStringPath MATCH_INIT_DATA_OFFSET =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u32InitDataOffset"
            );

    private static final VarargStringPath MATCH_INIT_DATA_SIZE =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u32InitDataSize"
            );
    private BlockList model;

    public NumberHandler(BlockList model) {
        this.model = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlReader, StringPathView stringPathView) throws XMLStreamException {
        // The tags map as follows: u32InstanceNumber to offset, u32ParentInstanceNumber to length,
        // u32OffsetInParentInstance to address, u32CodeIndex to size, u32InitDataOffset to flags
        // and u32InitDataSize to crc. Changing one pairing means changing the matching getter in
        // ChannelConfigParser.collectEntries too. When no path matches, the row is left untouched.
        if(stringPathView.matches(MATCH_INSTANCE_NUMBER)){
            long value = readLong(xmlReader);
            currentRow().setOffset(value);
        } else if(stringPathView.matches(MATCH_PARENT_INSTANCE_NUMBER)){
            long value = readLong(xmlReader);
            currentRow().setLength(value);
        } else if(stringPathView.matches(MATCH_OFFSET_IN_PARENT)){
            long value = readLong(xmlReader);
            currentRow().setAddress(value);
        } else if(stringPathView.matches(MATCH_CODE_INDEX)){
            long value = readLong(xmlReader);
            currentRow().setSize(value);
        } else if(stringPathView.matches(MATCH_INIT_DATA_OFFSET)){
            long value = readLong(xmlReader);
            currentRow().setFlags(value);
        } else if(stringPathView.matches(MATCH_INIT_DATA_SIZE)){
            long value = readLong(xmlReader);
            currentRow().setCrc(value);
        }
        return ParseResult.Continue;
    }

    private long readLong(XMLStreamReader xmlReader) throws XMLStreamException {
        // A long holds the whole u32 range, for example 4294967295, which int parsing would
        // reject. There is no range check here, so "-1" is accepted, while whitespace or
        // non-digits throw NumberFormatException.
        return Long.parseLong(xmlReader.getElementText());
    }


    private BlockHeader currentRow() {
        // Requires that TaskBlockHandler has added an entry and RowHandler a row; otherwise
        // getLast throws NoSuchElementException.
        return (BlockHeader) ((BlockInfo) model.getEntries().getLast()).getItems().getLast();
    }

}
