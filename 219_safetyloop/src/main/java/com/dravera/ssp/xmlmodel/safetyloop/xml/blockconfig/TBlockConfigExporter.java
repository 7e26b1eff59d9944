/*
 * Reads a T-block configuration document into one shared VarConfigGroup tree through element
 * handlers, then flattens that tree into a flat list of typed values. fillHandlers hands the
 * current model reference to every handler, so getDocumentTree must have created the tree before
 * the handlers are built, or they receive null. collectEntries walks blocks, then instances, then
 * variable rows, and finally sorted production and consumption ranges, appending in that fixed
 * order. It then drops the tree, so each export starts from an empty model.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.blockconfig;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.ChannelBlockHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.DetailAddHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.OutputMaskHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.ProductionEntryHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.Task32ValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.TaskConfigElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.TaskConfigRowHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.TaskEventHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.WatchdogShortHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.WatchdogTimeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableRange;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The single constructor argument selects which channel's block data the ChannelBlockHandler takes
 * from the document.
 */
public class TBlockConfigExporter extends AbstractDocumentReader
{
    /**
     * Read only when fillHandlers builds the ChannelBlockHandler.
     */
    private int channel;
    /**
     * Created lazily, shared by every handler, emptied again by collectEntries.
     */
    private VarConfigGroup model;
    
    public TBlockConfigExporter(final int channel) {
        this.channel = channel;
    }
    
    @Override
    protected DocumentModel getDocumentTree() {
        // Repeated calls return the same instance until collectEntries resets the field to null.
        if (this.model == null) {
            this.model = new VarConfigGroup();
        }
        return this.model;
    }
    
    @Override
    protected void fillHandlers(final Map handlers) {
        // Keys are element names. Every handler gets the same model reference, so all of them
        // write into one tree.
        handlers.put("SSPTBLOCK", new ChannelBlockHandler(this.model, this.channel));
        handlers.put("SSPIDMD5", new TaskConfigElementHandler(this.model));
        // One TaskEventHandler instance is registered under eleven element names, so any state it
        // keeps is shared across all of them.
        final TaskEventHandler taskEvent = new TaskEventHandler(this.model);
        handlers.put("u16StartEventTask", taskEvent);
        handlers.put("u16StopEventTask", taskEvent);
        handlers.put("u16Div0EventTask", taskEvent);
        handlers.put("u16OutOfBoundsEventTask", taskEvent);
        handlers.put("u16BeforeResetEventTask", taskEvent);
        handlers.put("u16AfterResetEventTask", taskEvent);
        handlers.put("u16ShutDownResetEventTask", taskEvent);
        handlers.put("u16TaskNumber", taskEvent);
        handlers.put("u16TaskPriority", taskEvent);
        handlers.put("u16eSingleType", taskEvent);
        handlers.put("u16eSingleEdgeType", taskEvent);
        handlers.put("SSPTBLOCKTASKCONFIGTABLEROW", new TaskConfigRowHandler(this.model));
        // One instance serves both the interval and the watchdog time elements.
        final WatchdogTimeHandler watchdog = new WatchdogTimeHandler(this.model);
        handlers.put("tIntervalTime", watchdog);
        handlers.put("tWatchdogTime", watchdog);
        handlers.put("u8WatchdogCounter", new WatchdogShortHandler(this.model));
        // One Task32ValueHandler serves all six 32-bit task fields below.
        final Task32ValueHandler var32 = new Task32ValueHandler(this.model);
        handlers.put("u32CodeIndex", var32);
        handlers.put("u32ProgramInstanceNumber", var32);
        handlers.put("u32OffsetBit", var32);
        handlers.put("u32OffsetByte", var32);
        handlers.put("u32OffsetOfDataPointerInIOArea", var32);
        handlers.put("u32LengthOfDataInIOArea", var32);
        handlers.put("TDATAPROXYOUTPUTMASK", new OutputMaskHandler(this.model));
        handlers.put("SSPTBLOCKTASKCONFIGTABLEPRODUCTION", new ProductionEntryHandler(this.model));
        handlers.put("SSPTBLOCKTASKCONFIGTABLECONSUMPTION", new DetailAddHandler(this.model));
    }
    
    @Override
    protected List collectEntries() {
        // New entries are appended after whatever the base class already collected, so base
        // entries always come first.
        final List answer = super.collectEntries();
        // For each block the output is its SSP id, then the full instance section from
        // addBlockRows, before the next block starts.
        Iterator i = this.model.getItems().iterator();
        while (i.hasNext()) {
            final BlockConfig blockConfig = (BlockConfig)i.next();
            answer.add(ValueFactory.create(ValueType.SSP_ID, blockConfig.getWriteName(), "SSPTBlock"));
            this.addBlockRows(answer, blockConfig.getInstanceConfig());
        }
        // the parsed tree is released once its entries are collected
        this.model = null;
        return answer;
    }
    
    /**
     * The output holds eight fixed values, then one row group per variable, then the production
     * and consumption ranges. For example, two variables with one block and one reference each
     * produce 8 + rows + 4 + 4 entries.
     */
    private void addBlockRows(final List answer, final InstanceConfig instanceConfig) {
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getInstanceNumber(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getOffsetInInstance(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getVarSize(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getOffsetInRamInstance(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getVariableSize(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getCodeIndex(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.INT16U, instanceConfig.getInitDataOffset(), "SSPTBlockTaskConfigTable"));
        answer.add(ValueFactory.create(ValueType.SSP_ID, instanceConfig.getName(), "SSPTBlockTaskConfigTable"));
        // Rows are emitted in the instance's list order, not sorted.
        final Iterator var = instanceConfig.getVariables().iterator();
        while (var.hasNext()) {
            final VariableConfig detail = (VariableConfig)var.next();
            this.addTaskRow(answer, detail);
        }
        // The range sections come only after every row, because they gather ranges across all rows
        // of the instance.
        this.addProductionOffsets(answer, instanceConfig);
        this.addConsumptionOffsets(answer, instanceConfig);
    }
    
    /**
     * Eleven fixed values come first, then an optional mask, then one SSP id per block and one per
     * reference. A row with a non-empty mask, two blocks and one reference yields 11 + 1 + 2 + 1 =
     * 15 entries, so row length varies.
     */
    private void addTaskRow(final List answer, final VariableConfig detail) {
        // Sequence and type are ints and are turned into strings here; the other getters are
        // passed on as they return.
        answer.add(ValueFactory.create(ValueType.INT16U, Integer.toString(detail.getSequence()), "SSPTBlockTaskConfigTableRow"));
        answer.add(ValueFactory.create(ValueType.INT16U, Integer.toString(detail.getType()), "SSPTBlockTaskConfigTableRow"));
        // toString is called on both limits, so they must be non-null objects.
        answer.add(ValueFactory.create(ValueType.INT64S, detail.getLowerLimit().toString(), "SSPTBlockTaskConfigTableRow"));
        answer.add(ValueFactory.create(ValueType.INT64S, detail.getUpperLimit().toString(), "SSPTBlockTaskConfigTableRow"));
        answer.add(ValueFactory.create(ValueType.INT8U, detail.getStepSize(), "SSPTBlockTaskConfigTableRow"));
        answer.add(ValueFactory.create(ValueType.INT32U, detail.getCycleTime(), "SSPTBlockTaskConfigTableRow"));
        answer.add(ValueFactory.create(ValueType.INT32U, detail.getOffset(), "SSPTBlockTaskConfigTableRow"));
        // The four memory range values are tagged as the interrupt table rather than the row
        // table.
        answer.add(ValueFactory.create(ValueType.INT32U, detail.getMemoryRange().getStartAddress(), "SSPTBlockTaskConfigTableInterrupt"));
        answer.add(ValueFactory.create(ValueType.INT32U, detail.getMemoryRange().getEndAddress(), "SSPTBlockTaskConfigTableInterrupt"));
        answer.add(ValueFactory.create(ValueType.INT16U, detail.getMemoryRange().getSignalType(), "SSPTBlockTaskConfigTableInterrupt"));
        answer.add(ValueFactory.create(ValueType.INT16U, detail.getMemoryRange().getEdgeType(), "SSPTBlockTaskConfigTableInterrupt"));
        // The mask is skipped when absent or empty, so no placeholder entry is written.
        if (detail.getMaskConfig() != null && !detail.getMaskConfig().getMask().isEmpty()) {
            answer.add(ValueFactory.create(ValueType.BYTE_ARR, detail.getMaskConfig().getMask(), "SSPTBlockTaskConfigTableOutputMask"));
        }
        // The same iterator variable is reused for references, which follow all blocks.
        Iterator var = detail.getBlocks().iterator();
        while (var.hasNext()) {
            final VariableRange entry = (VariableRange)var.next();
            answer.add(ValueFactory.create(ValueType.SSP_ID, entry.getId(), "SSPTBlockTaskConfigTableProduction"));
        }
        var = detail.getReferences().iterator();
        while (var.hasNext()) {
            final VariableRange entry = (VariableRange)var.next();
            answer.add(ValueFactory.create(ValueType.SSP_ID, entry.getId(), "SSPTBlockTaskConfigTableConsumption"));
        }
    }
    
    // production ranges of all rows, ordered by SSP id
    private void addProductionOffsets(final List answer, final InstanceConfig instance) {
        // Gathers the blocks of every variable into one list, so ranges from different rows are
        // interleaved by id.
        final LinkedList<VariableRange> temp = new LinkedList<>();
        final Iterator i = instance.getVariables().iterator();
        while (i.hasNext()) {
            final VariableConfig variableConfig = (VariableConfig)i.next();
            // The cast requires getBlocks to return a LinkedList; any other list type throws
            // ClassCastException.
            for (final VariableRange entry : (LinkedList<VariableRange>) variableConfig.getBlocks()) {
                temp.add(entry);
            }
        }
        // Collections.sort is stable. If row one holds ids B then A, row two holds A, and A < B,
        // the order becomes A (row one), A (row two), B.
        Collections.sort(temp, new SspIdComparator());
        for (final VariableRange range : temp) {
            // Each range contributes two INT32U values, minimum first, then maximum.
            answer.add(ValueFactory.create(ValueType.INT32U, range.getMinValue(), "SSPTBlockTaskConfigTableProductionOffsetLength"));
            answer.add(ValueFactory.create(ValueType.INT32U, range.getMaxValue(), "SSPTBlockTaskConfigTableProductionOffsetLength"));
        }
    }
    
    // consumption ranges of all rows, ordered by SSP id
    private void addConsumptionOffsets(final List answer, final InstanceConfig instance) {
        // Mirrors addProductionOffsets but draws from getReferences.
        final LinkedList<VariableRange> temp = new LinkedList<>();
        final Iterator i = instance.getVariables().iterator();
        while (i.hasNext()) {
            final VariableConfig variableConfig = (VariableConfig)i.next();
            for (final VariableRange entry : (LinkedList<VariableRange>) variableConfig.getReferences()) {
                temp.add(entry);
            }
        }
        // The same stable id ordering applies, so equal ids keep their row order.
        Collections.sort(temp, new SspIdComparator());
        for (final VariableRange range : temp) {
            // Minimum then maximum per range, as in the production section.
            answer.add(ValueFactory.create(ValueType.INT32U, range.getMinValue(), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
            answer.add(ValueFactory.create(ValueType.INT32U, range.getMaxValue(), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
        }
    }
}
