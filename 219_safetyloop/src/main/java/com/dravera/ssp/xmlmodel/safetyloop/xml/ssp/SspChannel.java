/*
 * Reads the SSP ids of one channel into value entries. getDocumentTree supplies a TaskListHolder,
 * and fillHandlers wires the three handlers to that same holder. During parsing the handlers add
 * one holder per tDocument_ID, one identity when SSPCHID matches the channel, and the SSPIDMD5
 * text as that identity's name. collectEntries then turns each identity name into an SSP_ID value.
 * It clears the holder so that the next read starts from a fresh one.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ssp;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ssp.handler.ChannelEntryHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ssp.handler.ChannelIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.ssp.handler.SspIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.EntryListHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.TaskIdentity;
import com.dravera.ssp.xmlmodel.safetyloop.xml.task.model.TaskListHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SspChannel extends AbstractDocumentReader {

    /**
     * This channel number is compared with each SSPCHID chid attribute.
     */
    private int channel;

    // Build task list holder document.
    private TaskListHolder builder;

    public SspChannel(int channel) {
        this.channel = channel;
    }

    @Override
    protected DocumentModel getDocumentTree() {
        // fillHandlers passes the current builder to the handlers. It must therefore run after
        // this call has created the builder, or the handlers hold null.
        if (builder == null) {
            builder = new TaskListHolder();
        }
        return builder;
    }

    @Override
    protected List collectEntries() {
        // Adds one SSP_ID value per collected identity to the base class entries. With two
        // tDocument_ID holders of one and zero matching identities, one value is added.
        List entries = super.collectEntries();
        Iterator it = builder.getTasks().iterator();
        while (it.hasNext()) {
            Iterator iter = ((EntryListHolder)it.next()).getEntries().iterator();
            while (iter.hasNext()) {
                TaskIdentity entry = (TaskIdentity) iter.next();
                entries.add(ValueFactory.create(ValueType.SSP_ID, entry.getName(), "SSPIDMD5"));
            }
        }
        // Dropping the holder makes the next getDocumentTree build an empty one, so no identities
        // carry over into the next read.
        builder = null;
        return entries;
    }


    @Override
    protected void fillHandlers(Map handlers) {
        handlers.put("SSPIDMD5", new SspIdHandler(builder));
        handlers.put("tDocument_ID", new ChannelEntryHandler(builder));
        handlers.put("SSPCHID", new ChannelIdHandler(builder, channel));
    }
}
