/*
 * Decides at every start tag whether the parser goes inside. Only an element on PATH whose chid
 * attribute parses to the configured channel and whose fsst is "fs" gets a fresh ChannelRecord
 * appended to the shared Table; that record holds those two attribute values, and only then is
 * Continue returned. Every other element answers NO_TRAVERSAL. The later pouparse handlers all
 * write into the last entry of the same Table, so this record must be opened before they run for a
 * block.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse;

import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.ChannelRecord;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.Table;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Opens a new ChannelRecord for each SSPTBLOCK of the wanted channel whose fsst is "fs". Other blocks return NO_TRAVERSAL,
 * so the handlers of their children never run and can't write into the record of another block.
 */
public class FsChannelHandler extends ElementHandler
{
    private static final VarargStringPath PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK");

    private Table blocks;
    /**
     * Compared with the parsed chid, e.g. chid="2" matches only channel 2.
     */
    private int channel;

    public FsChannelHandler(Table blocks, int channel)
    {
        this.blocks = blocks;
        this.channel = channel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        ParseResult result = ParseResult.NO_TRAVERSAL;
        if (path.matches(PATH))
        {
            String fsst = reader.getAttributeValue(null, "fsst");
            String chid = reader.getAttributeValue(null, "chid");
            // A missing or non-numeric chid throws NumberFormatException, a missing fsst a
            // NullPointerException.
            if (Integer.parseInt(chid) == channel && fsst.equals("fs"))
            {
                ChannelRecord entry = new ChannelRecord();
                entry.setFsst(fsst);
                entry.setChid(chid);
                blocks.getEntries().add(entry);
                result = ParseResult.Continue;
            }
        }
        return result;
    }
}
