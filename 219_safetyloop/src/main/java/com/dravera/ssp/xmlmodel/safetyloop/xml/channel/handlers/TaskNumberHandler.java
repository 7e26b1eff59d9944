/*
 * Reads the u16TaskNumber of the current instance table row as an int and stores it as that row's
 * count.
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

public class TaskNumberHandler extends ElementHandler {

    private static final VarargStringPath MATCH_TASK_NUMBER =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW",
                    "u16TaskNumber"
            );

    private BlockList model;

    public TaskNumberHandler(BlockList model) {
        this.model = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlReader, StringPathView stringPathView) throws XMLStreamException {
        if(stringPathView.matches(MATCH_TASK_NUMBER)){
            // The value is parsed as an int with no check against the 16-bit range, so 70000 is
            // stored unchanged before ChannelConfigParser emits it as INT16U. Non-numeric text
            // throws NumberFormatException.
            int taskNumber = Integer.parseInt(xmlReader.getElementText());
            currentRow().setCount(taskNumber);
        }
        return ParseResult.Continue;
    }

    private BlockHeader currentRow() {
        // Returns the last row of the last entry and throws NoSuchElementException if none exists
        // yet.
        return (BlockHeader) ((BlockInfo) model.getEntries().getLast()).getItems().getLast();
    }

}
