/*
 * Checks, during a streaming parse, that the block container holds a block for the given channel
 * and fsst, and that this block contains both a data broker part and a TCT data interface part.
 * handleStartElement returns Continue only for the container, the matching block and that block's
 * two interface parts, and records what it saw in three flags. handleEndElement checks those
 * flags: at the end of the matching block it returns Stop or throws, and at the end of the
 * container it throws SafetyloopException if no block matched.
 */
package com.dravera.ssp.xmlmodel.safetyloop.handler;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelPartHandler extends ElementHandler {

    private static final VarargStringPath BLOCK_CONTAINER_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER");

    private static final VarargStringPath BLOCK_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER",
            "SSPTBLOCK");

    private static final VarargStringPath DATA_INTERFACE_DB_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACEDB");

    private static final VarargStringPath DATA_INTERFACE_TCT_PATH = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny",
            "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPDATAINTERFACETCT");

    /**
     * Selection key for the block: channel is compared with the block's chid attribute and fsst
     * with its fsst attribute.
     */
    private int channel;
    private String fsst;

    /**
     * Reset when a matching block starts and set when that block's interface parts start, so at
     * the block's end they describe only that block.
     */
    private boolean hasTct;
    private boolean hasDataBroker;
    /**
     * Cleared at container start and set when a block matches; it decides whether a block's end is
     * checked and whether the container's end throws.
     */
    private boolean channelMatched;

    public ChannelPartHandler(int channel, String fsst) {
        this.channel = channel;
        this.fsst = fsst;

    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView view) throws XMLStreamException {
        // Result for every element not handled below, including blocks of other channels.
        ParseResult result = ParseResult.NO_TRAVERSAL;
        if (view.matches(BLOCK_CONTAINER_PATH)) {
            channelMatched = false;
            result = ParseResult.Continue;
        }
        if (view.matches(BLOCK_PATH)) {
            // Both attributes must be present, otherwise trim throws NullPointerException; only
            // the block's values are trimmed, not the configured fsst.
            String blockFsst = reader.getAttributeValue(null, "fsst").trim();
            String blockChid = reader.getAttributeValue(null, "chid").trim();
            // Case-insensitive match: configured "ABC" matches a block with fsst=" abc ".
            if (fsst.toLowerCase().compareTo(blockFsst.toLowerCase()) == 0) {
                // Integer.valueOf throws NumberFormatException on a non-numeric chid; chid "02"
                // parses to 2 and matches channel 2.
                if (channel == Integer.valueOf(blockChid).intValue()) {
                    hasDataBroker = false;
                    hasTct = false;
                    channelMatched = true;
                    result = ParseResult.Continue;
                }
            }
        } else if (view.matches(DATA_INTERFACE_DB_PATH)) {
            hasDataBroker = true;
            result = ParseResult.Continue;
        } else if (view.matches(DATA_INTERFACE_TCT_PATH)) {
            hasTct = true;
            result = ParseResult.Continue;
        }
        return result;
    }

    @Override
    public ParseResult handleEndElement(XMLStreamReader reader, StringPathView view) throws XMLStreamException, SafetyloopException {
        ParseResult result = ParseResult.Continue;
        // Blocks of other channels end here with Continue and no check, because channelMatched is
        // still false for them.
        if (view.matches(BLOCK_PATH)) {
            if (channelMatched) {
                if (!hasDataBroker) {
                    throw new SafetyloopException("no part with databroker information found");
                }
                if (!hasTct) {
                    throw new SafetyloopException("no part with tct information found");
                }
                // The matching block was complete, with both parts present, so the parse can stop
                // here.
                result = ParseResult.Stop;
            }
        } else if (view.matches(BLOCK_CONTAINER_PATH)) {
            // Reached only if no block matched before the container closed; the message names the
            // channel and fsst that were looked for.
            if (!channelMatched) {
                throw new SafetyloopException("No XML content found that matches channel: " + channel + " and fsst: " + fsst);
            }
        }
        return result;
    }

}
