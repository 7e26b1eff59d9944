/*
 * Reads one SSP configuration document into a Node tree and turns it into a flat list of typed
 * values. getDocumentTree creates the Node on first use. fillHandlers maps string keys to handler
 * objects that share that Node and the index given at construction. collectEntries then reads the
 * filled tree back and appends three kinds of entries to the superclass's list: the common
 * settings, the safety entity groups with their entity IDs, and the safety entity config document
 * IDs.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.sspconfig;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.CommunicationEntityGroupFilter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.SafetyEntityPathGate;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.TimingValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.SafetyEntityConfigFilter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.SafetyEntityFieldHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.SntpAddressHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.model.Node;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SspConfig extends AbstractDocumentReader {
    private Node entityGroup;
    /**
     * The index given at construction is passed to the filters and the group handler, so one
     * instance reads the data for that index.
     */
    private int index;

    public SspConfig(final int index) {
        super();
        this.index = index;
    }

    @Override
    protected DocumentModel getDocumentTree() {
        // The Node is created once, on the first call; later calls return the same Node, so the
        // handlers and collectEntries work on one tree.
        if (this.entityGroup == null) {
            this.entityGroup = new Node();
        }
        return this.entityGroup;
    }

    @Override
    protected void fillHandlers(final Map handlers) {
        // The handlers get the entityGroup field directly, not through getDocumentTree, so they
        // write into the shared tree only if it was created before this method runs.
        SafetyEntityFieldHandler configFileHandler = new SafetyEntityFieldHandler(this.entityGroup);
        handlers.put("SSPIDMD5", configFileHandler);

        com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.BootUpEntityGroupFilter handler1 = new com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.BootUpEntityGroupFilter(
                this.index);
        handlers.put("tBootUpEntityGroupId", handler1);

        CommunicationEntityGroupFilter handler2 = new CommunicationEntityGroupFilter(this.index);
        handlers.put("tCommunicationEntityGroupId", handler2);

        com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.SafetyEntityGroupHandler safetyEntityGroupHandler = new com.dravera.ssp.xmlmodel.safetyloop.xml.parse.config.handler.SafetyEntityGroupHandler(
                this.entityGroup, this.index);
        handlers.put("tSEGroup", safetyEntityGroupHandler);

        SafetyEntityConfigFilter safetyEntityFsdFilter = new SafetyEntityConfigFilter(this.index);
        handlers.put("SSPCHID", safetyEntityFsdFilter);

        // One TimingValueHandler instance serves all four timing and SNTP keys below, so it writes
        // each of them into the same Node.
        TimingValueHandler timeValuesHandler = new TimingValueHandler(this.entityGroup);
        handlers.put("tDeviceCycleTime", timeValuesHandler);
        handlers.put("u32SNTPClient_ClientIsEnabled", timeValuesHandler);
        handlers.put("u32SNTPClient_Port", timeValuesHandler);
        handlers.put("u32SNTPServer_ServerIsEnabled", timeValuesHandler);

        SntpAddressHandler sntpAddressHandler = new SntpAddressHandler(this.entityGroup);
        handlers.put("tSNTPClient_IPv4Address", sntpAddressHandler);

        // The path gate takes no tree and no index; one instance is registered under all nine
        // container and ID keys below.
        SafetyEntityPathGate pathHandler = new SafetyEntityPathGate();
        handlers.put("SSPDMCONFIG", pathHandler);
        handlers.put("CommonConfig", pathHandler);
        handlers.put("tEbConfigDocId", pathHandler);
        handlers.put("tDbConfigDocId", pathHandler);
        handlers.put("SEGroupList", pathHandler);
        handlers.put("tSEGroupId", pathHandler);
        handlers.put("tSystemEntityId", pathHandler);
        handlers.put("SEList", pathHandler);
        handlers.put("tSEConfigDocId", pathHandler);
    }

    @Override
    protected List collectEntries() {
        Node entityGroup = (Node) getDocumentTree();
        // New entries are appended after whatever the superclass collected, and the order of the
        // adds below sets their order in the returned list.
        List objects = super.collectEntries();

        // Each value is created from a type, the value read from the common config, and a label
        // naming it; IDs use SSP_ID, numeric settings use INT32U and the SNTP address uses STRING.
        Object entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID,
                entityGroup.getDmConfig().getCommonConfig().getEbConfigDocId(), "EbConfigDocID");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID, entityGroup.getDmConfig().getCommonConfig()
                .getDbConfigDocId(), "DbConfigDocID");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID, entityGroup.getDmConfig().getCommonConfig()
                .getBootUpEntityGroupId(), "BootUpEntityGroupID");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.INT32U, entityGroup.getDmConfig().getCommonConfig()
                .getDeviceCycleTime(), "deviceCycleTime");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID, entityGroup.getDmConfig().getCommonConfig()
                .getCommunicationEntityGroupId(), "CommunicationEntityGroupID");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.INT32U, entityGroup.getDmConfig().getCommonConfig()
                .getSntpClientEnabled(), "SntpClientEnabled");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.INT32U, entityGroup.getDmConfig().getCommonConfig()
                .getSntpClientPort(), "SntpClient_Port");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.INT32U, entityGroup.getDmConfig().getCommonConfig()
                .getSntpServerEnabled(), "sntpServerEnabled");

        objects.add(entry);

        entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.STRING, entityGroup.getDmConfig().getCommonConfig()
                .getSntpClientIpv4Address(), "SntpClient_IPv4Address");

        objects.add(entry);

        // For each group, its SEGroupID is added first and then its entity IDs, so each group's
        // IDs follow it directly; groups holding 2 and 1 entities add 5 entries.
        for (com.dravera.ssp.xmlmodel.safetyloop.xml.device.model.Module module : (LinkedList<com.dravera.ssp.xmlmodel.safetyloop.xml.device.model.Module>) entityGroup
                .getDmConfig().getSeGroups()) {
            entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID, module.getSeGroupId(),
                    "SEGroupID");

            objects.add(entry);

            for (String value : (LinkedList<String>) module.getEntityIds()) {
                entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID, value,
                        "SEGroupEntityID");

                objects.add(entry);
            }
        }

        // The SE config document IDs come last; for example, nine common values, two groups with 2
        // and 1 entities and 3 document IDs append 9 + 5 + 3 = 17 entries.
        for (String value : (LinkedList<String>) entityGroup.getDmConfig().getSeConfigDocIds()) {
            entry = com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory.create(ValueType.SSP_ID, value,
                    "SeConfigDocID");

            objects.add(entry);
        }

        return objects;
    }
}
