/*
 * Reads one channel's safety task blocks from an XML document into a BlockList, then flattens them
 * into a list of typed values. The base reader walks the document and calls the handlers
 * registered by element name, and all of them fill one shared tree. TaskBlockHandler opens an
 * entry for each accepted block and RowHandler appends a row to it. The string, number, task
 * number and flag handlers then fill the last row of the last entry. collectEntries emits every
 * entry's values in a fixed order and then drops the tree.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers.FlagHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers.NumberHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers.RowHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers.StringHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers.TaskBlockHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.handlers.TaskNumberHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockInfo;
import com.dravera.ssp.xmlmodel.safetyloop.xml.header.BlockList;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChannelConfigParser extends AbstractDocumentReader {

    private static final String FSST_TAG = "fsst";
    private static final String CHID_TAG = "chid";

    private static final String ACCESS_ID_TAG = "tAccess_ID";
    private static final String INSTANCE_ID_TAG = "tInstance_ID";

    private static final String INSTANCE_NUMBER_TAG = "u32InstanceNumber";
    private static final String PARENT_INSTANCE_NUMBER_TAG = "u32ParentInstanceNumber";
    private static final String OFFSET_IN_PARENT_TAG = "u32OffsetInParentInstance";

    private static final String CODE_ACCESS_ID_TAG = "tCodeAccess_ID";
    private static final String CODE_INDEX_TAG = "u32CodeIndex";

    private static final String DATA_ACCESS_ID_TAG = "tDataAccess_ID";
    private static final String TASK_NUMBER_TAG = "u16TaskNumber";

    private static final String INIT_DATA_OFFSET_TAG = "u32InitDataOffset";
    private static final String INIT_DATA_SIZE_TAG = "u32InitDataSize";
    private static final String INIT_DATA_ACCESS_ID_TAG = "tInitDataAccess_ID";

    private static final String CHANNEL_A_ONLY_TAG = "channelAonly";
    private static final String PROTECTED_TAG = "protected";

    private BlockList model;
    /**
     * The number a block's chid attribute must equal for the block to be collected; it is handed
     * on to TaskBlockHandler.
     */
    private int channel;

    public ChannelConfigParser(int channel) {
        this.channel = channel;
    }

    @Override
    protected DocumentModel getDocumentTree() {
        // The tree is created lazily. Because collectEntries sets the field back to null, the next
        // call starts a new empty tree.
        if(model == null) {
            model = new BlockList();
        }
        return model;
    }

    @Override
    protected void fillHandlers(Map map) {
        // Each handler receives the model field as it is at this moment, so getDocumentTree must
        // have created the tree first or the handlers hold null. Keys are bare element names; the
        // full path checked inside each handler decides which occurrence is actually handled.
        map.put("SSPIDMD5",new StringHandler(model));
        map.put("SSPTBLOCK",new TaskBlockHandler(model,channel));
        map.put("SSPTBLOCKINSTANCETABLEROW",new RowHandler(model));
        // One NumberHandler instance serves six tags, because it tells them apart by their full
        // element path.
        NumberHandler numberHandler = new NumberHandler(model);
        map.put("u32InstanceNumber",numberHandler);
        map.put("u32ParentInstanceNumber",numberHandler);
        map.put("u32OffsetInParentInstance",numberHandler);
        map.put("u32CodeIndex",numberHandler);
        map.put("u32InitDataOffset",numberHandler);
        map.put("u32InitDataSize",numberHandler);
        map.put("u16TaskNumber",new TaskNumberHandler(model));

        FlagHandler flagHandler = new FlagHandler(model);
        map.put("channelAonly",flagHandler);
        map.put("protected",flagHandler);
    }

    @Override
    protected List collectEntries() {
        // Values are appended to the base reader's list. Each entry adds three values and then
        // thirteen per row, in this order, so a block with two rows adds 3 + 2 * 13 = 29 values.
        List list = super.collectEntries();
        for(BlockInfo entry:(LinkedList<BlockInfo>) model.getEntries()) {
            list.add(ValueFactory.create(ValueType.STRING, entry.getName(), FSST_TAG));
            list.add(ValueFactory.create(ValueType.STRING, entry.getRole(), CHID_TAG));
            list.add(ValueFactory.create(ValueType.SSP_ID, entry.getDescription(), ACCESS_ID_TAG));

            for(BlockHeader row:(LinkedList<BlockHeader>) entry.getItems()) {

                // Each getter returns what a handler stored under the paired tag. For example,
                // NumberHandler puts u32InstanceNumber into offset and u32InitDataSize into crc,
                // so every tag pairing here must match the setter used in the handlers.
                list.add(ValueFactory.create(ValueType.SSP_ID, row.getIdentifier(), INSTANCE_ID_TAG));
                list.add(ValueFactory.create(ValueType.INT32U, row.getOffset(), INSTANCE_NUMBER_TAG));
                list.add(ValueFactory.create(ValueType.INT32U, row.getLength(), PARENT_INSTANCE_NUMBER_TAG));
                list.add(ValueFactory.create(ValueType.INT32U, row.getAddress(), OFFSET_IN_PARENT_TAG));
                list.add(ValueFactory.create(ValueType.SSP_ID, row.getType(), CODE_ACCESS_ID_TAG));
                list.add(ValueFactory.create(ValueType.INT32U, row.getSize(), CODE_INDEX_TAG));
                list.add(ValueFactory.create(ValueType.SSP_ID, row.getLabel(), DATA_ACCESS_ID_TAG));
                list.add(ValueFactory.create(ValueType.INT16U, row.getCount(), TASK_NUMBER_TAG));
                list.add(ValueFactory.create(ValueType.INT32U, row.getFlags(), INIT_DATA_OFFSET_TAG));
                list.add(ValueFactory.create(ValueType.INT32U, row.getCrc(), INIT_DATA_SIZE_TAG));
                list.add(ValueFactory.create(ValueType.SSP_ID, row.getVersion(), INIT_DATA_ACCESS_ID_TAG));
                list.add(ValueFactory.create(ValueType.TBOOL, toFlagText(row.isEnabled()), CHANNEL_A_ONLY_TAG));
                list.add(ValueFactory.create(ValueType.TBOOL, toFlagText(row.isProtected()), PROTECTED_TAG));
            }
            // The rows are cleared once they have been emitted, so no values from this entry stay
            // reachable through the entry list.
            entry.getItems().clear();
        }
        // the parsed tree is released once its values have been collected
        model = null;
        return list;
    }

    /**
     * Turns a flag back into the text form that FlagHandler parsed. False gives "0" and true gives
     * "1", so a parsed "2" comes back as "1".
     */
    private String toFlagText(boolean enabled) {
        if(!enabled) {
            return "0";
        }
        return "1";
    }


}
