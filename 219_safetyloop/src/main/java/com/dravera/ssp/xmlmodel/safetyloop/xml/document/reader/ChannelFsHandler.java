/*
 * Picks out the SSPTBLOCK elements that belong to the configured channel and opens a new Section
 * in the shared DocumentModel for each one marked fs; the other handlers then fill that Section
 * through getLast.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Section;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelFsHandler extends ElementHandler
{
    private static final VarargStringPath documentPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK");

    private DocumentModel document;
    /**
     * This value is compared against each block's chid attribute.
     */
    private int channel;

    public ChannelFsHandler(DocumentModel document, int channel)
    {
        this.document = document;
        this.channel = channel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException
    {
        // This is the default result: only a matching block turns it into Continue, so every other
        // element, including elements off the block path, returns NO_TRAVERSAL.
        ParseResult result = ParseResult.NO_TRAVERSAL;

        // parse attributes of SSPTBlock element
        if (path.matches(documentPath))
        {
            // A missing or non-numeric chid makes parseInt throw NumberFormatException.
            int channelId = Integer.parseInt(reader.getAttributeValue(null, "chid"));
            String attributeValue = reader.getAttributeValue(null, "fsst");

            // With channel 2, a block with chid "2" and fsst "fs" adds a Section, but chid "1"
            // does not. Because of &&, fsst is compared only for blocks of this channel.
            if (channelId == channel && attributeValue.equals("fs"))
            {
                document.getSections().add(new Section());
                result = ParseResult.Continue;
            }
        }

        return result;
    }
}
