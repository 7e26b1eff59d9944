/*
 * Starts a new empty row in the last collected block each time an instance table row element
 * opens. The other handlers then read "the current row" as exactly this one.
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

public class RowHandler extends ElementHandler {

    private static final VarargStringPath MATCH_ROW =
            new VarargStringPath("Document",
                    "DocumentContent",
                    "DocumentContentAny",
                    "SSPTBLOCKCONTAINER",
                    "SSPTBLOCK",
                    "SSPTBLOCKINSTANCETABLE",
                    "SSPTBLOCKINSTANCETABLEROW"
                    );
    private BlockList model;

    public RowHandler(BlockList model) {
        this.model = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlReader, StringPathView stringPathView) throws XMLStreamException {
        // Rows are reached only inside blocks that TaskBlockHandler accepted, since other blocks
        // are not traversed, so the last entry is the block that holds this row.
        if(stringPathView.matches(MATCH_ROW)){
            BlockInfo entry =  ((BlockInfo) model.getEntries().getLast());
            entry.getItems().add(new BlockHeader());
        }
        return ParseResult.Continue;
    }
}
