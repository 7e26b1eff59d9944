/*
 * Fills a Table through handlers keyed by element name, then flattens it into a list of typed,
 * named values. getDocumentTree lazily creates the Table, and fillHandlers hands that same Table
 * to every handler. collectEntries walks the Table record by block by range and then drops it, so
 * each read starts from a fresh tree.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.poucode;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.FsChannelHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.FunctionIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.PouCodeBlockHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.PouCodeIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.PouCodeTextHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.ResolverListHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.pouparse.ResolverValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.ChannelRecord;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.DataBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.Range;
import com.dravera.ssp.xmlmodel.safetyloop.xml.data.block.Table;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PouCodeStatsTable extends AbstractDocumentReader {

    private final static String FUNCTION_ID_KEY = "function_id";
    private final static String S32_ADDENDUM_KEY = "s32Addendum";
    private final static String POU_CODE_KEY = "SSPTBLOCKPOUCODE";
    private final static String POU_CODE_RESOLVER_ROW_KEY =
            "SSPTBLOCKPOUCODERESOLVEROW";
    private final static String POU_CODE_TYPE_KEY = "u16ePOUCodeType";
    private final static String ALGORITHM_KEY = "u32Algorithm";
    private final static String OFFSET_IN_CODE_KEY = "u32OffsetInCode";
    private static final String POU_TYPE_CRC_KEY = "POUTypeCrc";
    private static final String POU_STACK_USAGE_KEY = "POUStackUsage";
    
    /**
     * Its only use is being passed to FsChannelHandler when the handlers are registered.
     */
    private int channel;
    /**
     * Null until getDocumentTree runs, and null again after each collectEntries.
     */
    private Table blocks;

    public PouCodeStatsTable(final int channel) {
        this.channel = channel;
    }

    // AbstractDocumentReader implementation
    //
    @Override
    protected List collectEntries() {
        // The base reader's entries come first, and the table values are appended to the same list
        // in traversal order.
        List result = super.collectEntries();
        // Requires blocks to be non-null. A second call without getDocumentTree in between throws
        // NullPointerException here, because the end of this method clears the field.
        LinkedList<ChannelRecord> entries = blocks.getEntries();
        for (ChannelRecord entry : entries) {
            result.add(ValueFactory.create(ValueType.STRING, entry.getFsst(), "fsst"));
            result.add(ValueFactory.create(ValueType.STRING, entry.getChid(), "chid"));
            result.add(ValueFactory.create(ValueType.SSP_ID, entry.getAccessId(), "AccessId"));
            LinkedList<DataBlock> items = entry.getBlocks();
            for (DataBlock block : items) {
                // These two 32-bit values come from the block's length and address. They are
                // emitted under the POUTypeCrc and POUStackUsage keys, which the resolver value
                // handler is also registered for.
                result.add(ValueFactory.create(ValueType.INT32U, block.getLength(), POU_TYPE_CRC_KEY));
                result.add(ValueFactory.create(ValueType.INT32U, block.getAddress(), POU_STACK_USAGE_KEY));
                result.add(ValueFactory.create(ValueType.INT16U, block.getCode(), POU_CODE_TYPE_KEY));
                result.add(ValueFactory.create(ValueType.CODE, block.getLabel(), "code"));
                LinkedList<Range> ranges = block.getItems();
                // Example: one record holding one block with two ranges adds 3 + 4 + 2 × 4 = 15
                // values after the base entries. Only the addendum is emitted as signed.
                for (Range range : ranges) {
                    result.add(ValueFactory.create(ValueType.INT32U, range.getStart(), "Offset"));
                    result.add(ValueFactory.create(ValueType.INT32S, range.getStride(), S32_ADDENDUM_KEY));
                    result.add(ValueFactory.create(ValueType.INT32U, range.getEnd(), ALGORITHM_KEY));
                    result.add(ValueFactory.create(ValueType.SSP_ID, range.getLabel(), FUNCTION_ID_KEY));
                }
            }
        }
        // Dropping the table lets getDocumentTree create a new one for the next document instead
        // of appending to this one's records.
        this.blocks = null;
        return result;
    }

    @Override
    protected DocumentModel getDocumentTree() {
        if (this.blocks == null) {
            this.blocks = new Table();
        }
        return this.blocks;
    }
    
    @Override
    protected void fillHandlers(final Map handlers) {
        // Each handler is built with the current blocks reference, so getDocumentTree must already
        // have created the Table when this runs. If blocks is still null, the handlers receive
        // null.
        handlers.put("SSPIDMD5", new FunctionIdHandler(blocks));
        handlers.put("SSPTBLOCK", new FsChannelHandler(blocks, channel));

        handlers.put(POU_CODE_KEY, new PouCodeBlockHandler(blocks));
        handlers.put(POU_CODE_RESOLVER_ROW_KEY, new ResolverListHandler(blocks));
        handlers.put(POU_CODE_TYPE_KEY, new PouCodeIdHandler(blocks));
        handlers.put("code", new PouCodeTextHandler(blocks));
        ResolverValueHandler resolverValueHandler = new ResolverValueHandler(blocks);
        handlers.put(OFFSET_IN_CODE_KEY, resolverValueHandler);
        handlers.put(POU_TYPE_CRC_KEY, resolverValueHandler);
        handlers.put(OFFSET_IN_CODE_KEY, resolverValueHandler);
        handlers.put(POU_STACK_USAGE_KEY, resolverValueHandler);
        handlers.put(S32_ADDENDUM_KEY, resolverValueHandler);
        handlers.put(ALGORITHM_KEY, resolverValueHandler);
    }
}
