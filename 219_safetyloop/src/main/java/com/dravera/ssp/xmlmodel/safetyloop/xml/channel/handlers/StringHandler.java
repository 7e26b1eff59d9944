/*
 * Stores the text of SSPIDMD5 elements, using the enclosing id element in the path to choose the
 * target field. The block's tAccess_ID goes onto the entry itself, and the four row ids go onto
 * the row currently being read. No text is parsed or checked.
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

public class StringHandler extends ElementHandler {

    /**
     * This path sits directly under SSPTBLOCK and outside any row, so its value belongs to the
     * block entry rather than to a row.
     */
    private static final VarargStringPath MATCH_ACCESS_ID =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "tAccess_ID",
                    "SSPIDMD5"
            );

    private static final VarargStringPath MATCH_INSTANCE_ID =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "tInstance_ID",
                    "SSPIDMD5"
            );

    private static final VarargStringPath MATCH_CODE_ACCESS_ID =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "tCodeAccess_ID",
                    "SSPIDMD5"
            );

    private static final VarargStringPath MATCH_DATA_ACCESS_ID =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "tDataAccess_ID",
                    "SSPIDMD5"
            );

    private static final VarargStringPath MATCH_INIT_DATA_ACCESS_ID =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "tInitDataAccess_ID",
                    "SSPIDMD5"
            );
    private BlockList model;

    public StringHandler(BlockList model) {
        this.model = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlReader, StringPathView stringPathView) throws XMLStreamException {
        // The text is stored as read; ChannelConfigParser later emits it as an SSP_ID value under
        // tAccess_ID.
        if(stringPathView.matches(MATCH_ACCESS_ID)){
            ((BlockInfo) model.getEntries().getLast()).setDescription(xmlReader.getElementText());
        } else if(stringPathView.matches(MATCH_INSTANCE_ID)){
            // tInstance_ID goes to identifier, tCodeAccess_ID to type, tDataAccess_ID to label and
            // tInitDataAccess_ID to version. collectEntries reads these same getters back under
            // the same tags.
            currentRow().setIdentifier(xmlReader.getElementText());
        } else if(stringPathView.matches(MATCH_CODE_ACCESS_ID)){
            currentRow().setType(xmlReader.getElementText());
        } else if(stringPathView.matches(MATCH_DATA_ACCESS_ID)){
            currentRow().setLabel(xmlReader.getElementText());
        } else if(stringPathView.matches(MATCH_INIT_DATA_ACCESS_ID)){
            currentRow().setVersion(xmlReader.getElementText());

        }
        return ParseResult.Continue;
    }

    private BlockHeader currentRow() {
        // Returns the last row of the last entry and throws NoSuchElementException if either list
        // is empty.
        return (BlockHeader) ((BlockInfo) model.getEntries().getLast()).getItems().getLast();
    }
}
