package com.dravera.ssp.xmlmodel.safetyloop.xml.ssp.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.EntryListHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.TaskIdentity;
import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.TaskListHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Names the newest identity with the text of the SSPIDMD5 element found under SSPCHID.
 * SspChannel.collectEntries later reads that name into an SSP_ID value. Every element yields
 * Continue, whether or not it matches.
 */
public class SspIdHandler extends ElementHandler {

    // "/tDocList/tDocument_ID/SSPCHID/SSPIDMD5"

    private static final VarargStringPath ID_TAGS = new VarargStringPath("Document", "DocumentContent",
            "DocumentContentAny", "RPLConfig", "tDocList", "tDocument_ID", "SSPCHID", "SSPIDMD5");

    private TaskListHolder builder;

    public SspIdHandler(TaskListHolder builder) {
        this.builder = builder;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // Relies on the last holder's last entry being the identity ChannelIdHandler just added.
        // getLast throws NoSuchElementException if either list is empty. getElementText leaves the
        // reader at the element's end tag.
        if (path.matches(ID_TAGS)) {
            ((TaskIdentity) ((EntryListHolder) builder.getTasks().getLast())
                    .getEntries().getLast())
                    .setName(reader.getElementText());
        }
        return ParseResult.Continue;
    }
}
