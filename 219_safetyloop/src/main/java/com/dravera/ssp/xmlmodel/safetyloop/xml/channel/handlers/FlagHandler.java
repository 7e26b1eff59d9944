/*
 * Sets the channelAonly and protected flags on the row currently being read. Each flag is matched
 * by its full path from the document root down through the instance table row.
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

public class FlagHandler extends ElementHandler {

    /**
     * This path matches the element only inside SSPTBLOCKINSTANCETABLEROW; the same name anywhere
     * else matches neither path and is ignored.
     */
    private static final VarargStringPath MATCH_CHANNEL_A_ONLY =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "channelAonly"
            );


    private static final VarargStringPath MATCH_PROTECTED =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "protected"
            );



    private BlockList model;

    public FlagHandler(BlockList model) {
        this.model = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlReader, StringPathView stringPathView) throws XMLStreamException {
        // Returns Continue whether or not a path matched.
        if(stringPathView.matches(MATCH_CHANNEL_A_ONLY)){
            boolean enabled = parseBoolean(xmlReader);
            currentRow().setEnabled(enabled);
        } else if(stringPathView.matches(MATCH_PROTECTED)){
            boolean enabled = parseBoolean(xmlReader);
            currentRow().setProtected(enabled);
        }
        return ParseResult.Continue;
    }

    private boolean parseBoolean(XMLStreamReader xmlReader) throws XMLStreamException {
        // getElementText reads the text up to the end tag. "0" gives false and any other integer,
        // such as "2" or "-1", gives true. Non-numeric text or surrounding whitespace throws
        // NumberFormatException.
        int num = Integer.parseInt(xmlReader.getElementText());
        if(num == 0) {
            return false;
        }
        return true;
    }

    private BlockHeader currentRow() {
        // Returns the last row of the last entry, which RowHandler added when the row element
        // opened. If there is no entry or no row yet, getLast throws NoSuchElementException.
        return (BlockHeader) ((BlockInfo) model.getEntries().getLast()).getItems().getLast();
    }

}
