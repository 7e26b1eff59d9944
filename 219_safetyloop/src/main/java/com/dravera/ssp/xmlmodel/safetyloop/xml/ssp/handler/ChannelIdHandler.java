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
 * At each SSPCHID element, reads the chid attribute and adds a TaskIdentity to the most recent
 * holder, but only when chid equals the wanted channel. The identity records chid as its task
 * number. With channel 2, chid="2" is added and returns Continue. chid="3" is dropped and returns
 * NO_TRAVERSAL.
 */
public class ChannelIdHandler extends ElementHandler {

    // "/tDocList/tDocument_ID/SSPCHID/chid"

    private static final VarargStringPath CHANNEL_TAGS = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RPLConfig", "tDocList", "tDocument_ID", "SSPCHID");

    private TaskListHolder builder;
    private int channelId;

    public ChannelIdHandler(TaskListHolder builder, int channelId) {
        this.builder = builder;
        this.channelId = channelId;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        ParseResult result = ParseResult.NO_TRAVERSAL;
        if (path.matches(CHANNEL_TAGS)) {
            // A missing or non-numeric chid attribute makes parseInt throw NumberFormatException.
            int chid = Integer.parseInt(reader.getAttributeValue(null, "chid"));
            TaskIdentity taskIdentity = new TaskIdentity();
            taskIdentity.setTaskNumber(chid);

            // getLast needs ChannelEntryHandler to have added a holder first. On an empty task
            // list it throws NoSuchElementException.
            if(chid == channelId) {
                ((EntryListHolder) builder.getTasks().getLast()).getEntries().add(taskIdentity);
                result = ParseResult.Continue;
            }
        }
        return result;
    }
}
