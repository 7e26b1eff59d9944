/*
 * Starts a new EntryListHolder in the shared TaskListHolder at each tDocument_ID element under
 * RPLConfig/tDocList. ChannelIdHandler and SspIdHandler then fill the holder through getLast, so
 * the list of holders keeps document order. Every element off this path yields NO_TRAVERSAL
 * instead of Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ssp.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.EntryListHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.TaskListHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ChannelEntryHandler extends ElementHandler {

    // "/tDocList/tDocument_ID"

    private static final VarargStringPath ENTRY_TAGS = new VarargStringPath("Document", "DocumentContent",
            "DocumentContentAny", "RPLConfig", "tDocList", "tDocument_ID");

    private TaskListHolder builder;

    public ChannelEntryHandler(TaskListHolder builder) {
        this.builder = builder;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        ParseResult result = ParseResult.NO_TRAVERSAL;
        if (path.matches(ENTRY_TAGS)) {
            // The holder starts empty. A document entry with no SSPCHID element for the wanted
            // channel leaves an empty holder, which collectEntries skips.
            EntryListHolder entryListHolder = new EntryListHolder();
            builder.getTasks().add(entryListHolder);
            result = ParseResult.Continue;
        }
        return result;
    }
}
