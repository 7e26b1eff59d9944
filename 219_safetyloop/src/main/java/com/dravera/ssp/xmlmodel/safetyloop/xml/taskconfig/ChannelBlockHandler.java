package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * This handler reads only the block which belongs to the specified channel
 * and has the "fs" state; the content of all other blocks is not traversed.
 */
public class ChannelBlockHandler extends ElementHandler {

    private static final VarargStringPath blockPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK"
    );

    private VarConfigGroup document;
    private int channel;

    public ChannelBlockHandler(VarConfigGroup document, int channel) {
        this.document = document;
        this.channel = channel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {

        // Defaults to not descending, so every element other than the matching block skips its
        // subtree and no later handler fills data from it.
        ParseResult result = ParseResult.NO_TRAVERSAL;

        if (path.matches(blockPath)) {
            // Both attributes are required: a missing chid makes parseInt throw
            // NumberFormatException, and a missing fsst makes equals throw NullPointerException
            // once the channel matches.
            String fsSt = reader.getAttributeValue(null, "fsst");
            String chId = reader.getAttributeValue(null, "chid");

            // If a block description for the specified channel is found, then read the block and traverse into it
            if (Integer.parseInt(chId) == channel && fsSt.equals("fs")) {
                BlockConfig block = new BlockConfig();
                block.setLabel(fsSt);
                block.setReadName(chId);
                // Appending here creates the block that later row, production and mask handlers
                // reach through getLast.
                document.getItems().add(block);
                // Elements outside blockPath also return NO_TRAVERSAL, so the ancestors of
                // SSPTBLOCK must be let through by other handlers or traversal would stop before
                // reaching any block.
                result = ParseResult.Continue;
            }
        }

        return result;
    }
}
