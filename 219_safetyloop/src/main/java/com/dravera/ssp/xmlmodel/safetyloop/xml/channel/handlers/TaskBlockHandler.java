/*
 * Decides for each SSPTBLOCK element whether the block is collected. An accepted block opens a new
 * BlockInfo entry, and traversal of every other block is stopped.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers;

import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TaskBlockHandler extends ElementHandler {

    private static final VarargStringPath MATCH_TASK_BLOCK =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK"
            );



    private BlockList model;
    private int channel;

    public TaskBlockHandler(BlockList model, int channel) {
        this.model = model;
        this.channel = channel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlReader, StringPathView stringPathView) throws XMLStreamException {
        // NO_TRAVERSAL is also returned for an SSPTBLOCK element found at any other path.
        ParseResult result = ParseResult.NO_TRAVERSAL;
        if(stringPathView.matches(MATCH_TASK_BLOCK)){
            String fsstValue = xmlReader.getAttributeValue(null,"fsst");
            String chid = xmlReader.getAttributeValue(null,"chid");

            // only "fs" blocks of the configured channel are collected, all others are not traversed
            int chidNumber = Integer.parseInt(chid);
            // With channel 1, a block with chid="1" and fsst="fs" is added with name "fs" and role
            // "1", while chid="2" or any other fsst is skipped. A missing chid makes parseInt
            // throw NumberFormatException. A missing fsst on a matching chid throws
            // NullPointerException.
            if(chidNumber == channel) {
                if(fsstValue.equals("fs")) {
                    BlockInfo entry = new BlockInfo();
                    entry.setName(fsstValue);
                    entry.setRole(chid);
                    model.getEntries().add(entry);
                    result = ParseResult.Continue;
                }
            }
        }
        return result;
    }

}
