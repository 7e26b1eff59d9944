/*
 * Reads one channel's task-configuration XML into a VarConfigGroup and then flattens it into an
 * ordered list of typed value entries. getDocumentTree creates the group lazily. fillHandlers
 * gives that same reference to every element handler, which fill it while the document is read.
 * collectEntries then walks the group block by block and emits, for each block, its ID, its
 * instance's task table, one row per variable, and then the production and consumption offset
 * pairs sorted by SspIdComparator. After collection the group is dropped, so the next read starts
 * from a new tree.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.blockconfig;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.ChannelBlockHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.DetailAddHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig.OnlineChangeAllowedHandler;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reads the task configuration tables of the blocks of one channel and
 * collects them as value entries.
 */
public class BlockConfigWriter extends AbstractDocumentReader {
    
    /**
     * Tree shared by all handlers and read by collectEntries; it is null before the first
     * getDocumentTree call and again after collectEntries.
     */
    private VarConfigGroup blockConfig;
    
    /**
     * Channel number, used only to build the ChannelBlockHandler.
     */
    private int channel;
    
    public BlockConfigWriter(int channel) {
        this.channel = channel;
    }

    /**
     * Gives the var config group as the output tree, creating it on first use.
     *
     * @return the document tree
     */
    @Override
    protected DocumentModel getDocumentTree() {
        // Repeated calls return the same instance until collectEntries clears the field, so
        // handlers and the collector see one tree.
        if (blockConfig == null) {
            blockConfig = new VarConfigGroup();
        }
        return blockConfig;
    }

    /**
     * Registers the handlers for the XML elements of the task configuration.
     *
     * @param handlers the handlers by element name
     */
    @Override
    protected void fillHandlers(Map handlers) {
        // Each handler captures the blockConfig reference current at this moment, so the tree must
        // already exist here for handlers and collectEntries to share it.
        handlers.put("SSPTBLOCK", new ChannelBlockHandler(blockConfig, channel));
        handlers.put("SSPIDMD5", new TaskConfigElementHandler(blockConfig));
        handlers.put("bOnlineChangeAllowed", new OnlineChangeAllowedHandler(blockConfig));
        // One instance serves eleven element names, so any state it keeps is shared across all of
        // them.
        TaskEventHandler taskEventHandler = new TaskEventHandler(blockConfig);
        handlers.put("u16StartEventTask", taskEventHandler);
        handlers.put("u16StopEventTask", taskEventHandler);
        handlers.put("u16Div0EventTask", taskEventHandler);
        handlers.put("u16OutOfBoundsEventTask", taskEventHandler);
        handlers.put("u16BeforeResetEventTask", taskEventHandler);
        handlers.put("u16AfterResetEventTask", taskEventHandler);
        handlers.put("u16ShutDownResetEventTask", taskEventHandler);
        handlers.put("u16TaskNumber", taskEventHandler);
        handlers.put("u16TaskPriority", taskEventHandler);
        handlers.put("u16eSingleType", taskEventHandler);
        handlers.put("u16eSingleEdgeType", taskEventHandler);
        handlers.put("SSPTBLOCKTASKCONFIGTABLEROW", new TaskConfigRowHandler(blockConfig));
        // Shared by the two time elements, the interval and the watchdog time.
        WatchdogTimeHandler watchdogTimeHandler = new WatchdogTimeHandler(blockConfig);
        handlers.put("tIntervalTime", watchdogTimeHandler);
        handlers.put("tWatchdogTime", watchdogTimeHandler);
        handlers.put("u8WatchdogCounter", new WatchdogShortHandler(blockConfig));
        // One instance serves all seven 32-bit task values, from code index through the IO-area
        // data length.
        Task32ValueHandler task32ValueHandler = new Task32ValueHandler(blockConfig);
        handlers.put("u32CodeIndex", task32ValueHandler);
        handlers.put("u32ProgramInstanceNumber", task32ValueHandler);
        handlers.put("u32MaximumStackUsage", task32ValueHandler);
        handlers.put("u32OffsetBit", task32ValueHandler);
        handlers.put("u32OffsetByte", task32ValueHandler);
        handlers.put("u32OffsetOfDataPointerInIOArea", task32ValueHandler);
        handlers.put("u32LengthOfDataInIOArea", task32ValueHandler);
        handlers.put("TDATAPROXYOUTPUTMASK", new OutputMaskHandler(blockConfig));
        handlers.put("SSPTBLOCKTASKCONFIGTABLEPRODUCTION", new ProductionEntryHandler(blockConfig));
        handlers.put("SSPTBLOCKTASKCONFIGTABLECONSUMPTION", new DetailAddHandler(blockConfig));
    }
    
    /**
     * Collects the entries of all blocks and releases the read configuration.
     *
     * @return the list
     */
    @Override
    protected List collectEntries()
    {
        // Block entries are appended after whatever the base class has already collected, keeping
        // its order.
        List entries = super.collectEntries();
        
        // The output order is fixed per block: one SSP_ID entry for the block, followed by its
        // whole task table.
        for (BlockConfig config: blockConfig.getItems()) {
            entries.add(ValueFactory.createEntry(ValueType.SSP_ID, config.getWriteName(), "SSPTBlock"));
            addTaskTable(entries, config.getInstanceConfig());
        }
        
        // Clearing the tree makes the next getDocumentTree call build a new group, so entries from
        // one read never carry into the next.
        blockConfig = null;
        return entries;
    }
        
    /**
     * Emits nine fixed header entries, then the rows of all variables, then the production offsets
     * and finally the consumption offsets; the order matters because every header entry carries
     * the same label.
     */
    private void addTaskTable(List result, InstanceConfig config) {
        
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getInstanceNumber(), "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getOffsetInInstance(), "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getVarSize(), "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getOffsetInRamInstance(), "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getVariableSize(), "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getCodeIndex(), "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, config.getInitDataOffset(), "SSPTBlockTaskConfigTable"));
        // The boolean becomes a long, 1 for enabled and 0 for disabled, before it is stored as
        // TBOOL.
        result.add(ValueFactory.createEntry(ValueType.TBOOL, config.isEnabled() ? 1l : 0l, "SSPTBlockTaskConfigTable"));
        result.add(ValueFactory.createEntry(ValueType.SSP_ID, config.getName(), "SSPTBlockTaskConfigTable"));
        
        for(VariableConfig varConfig: config.getVariables()) {
            addTaskRow(result, varConfig);
        }
        
        addProductionOffsets(result, config);
        addConsumptionOffsets(result, config);
        
    }
    
    /**
     * Each row starts with twelve fixed entries, followed by an optional mask entry and then one
     * SSP_ID per production range and per consumption reference, in list order rather than sorted.
     */
    private void addTaskRow(List result, VariableConfig varConfig) {
        
        result.add(ValueFactory.createEntry(ValueType.INT16U, varConfig.getSequence(), "SSPTBlockTaskConfigTableRow"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, varConfig.getType(), "SSPTBlockTaskConfigTableRow"));
        // Both limits are passed as strings produced by toString, so neither may be null here.
        result.add(ValueFactory.createEntry(ValueType.INT64S, varConfig.getLowerLimit().toString(), "SSPTBlockTaskConfigTableRow"));
        result.add(ValueFactory.createEntry(ValueType.INT64S, varConfig.getUpperLimit().toString(), "SSPTBlockTaskConfigTableRow"));
        result.add(ValueFactory.createEntry(ValueType.INT8U, varConfig.getStepSize(), "SSPTBlockTaskConfigTableRow"));
        result.add(ValueFactory.createEntry(ValueType.INT32U, varConfig.getCycleTime(), "SSPTBlockTaskConfigTableRow"));
        result.add(ValueFactory.createEntry(ValueType.INT32U, varConfig.getOffset(), "SSPTBlockTaskConfigTableRow"));
        // Unlike its neighbours, this entry carries the label for maximum stack usage.
        result.add(ValueFactory.createEntry(ValueType.INT32U, varConfig.getLength(), "SSPTBlockTaskConfigTableRow - MaximumStackUsage"));
        // getMemoryRange is read four times to give start and end address (INT32U) and start and
        // end index (INT16U); it must not return null.
        result.add(ValueFactory.createEntry(ValueType.INT32U, varConfig.getMemoryRange().getStartAddress(), "SSPTBlockTaskConfigTableInterrupt"));
        result.add(ValueFactory.createEntry(ValueType.INT32U, varConfig.getMemoryRange().getEndAddress(), "SSPTBlockTaskConfigTableInterrupt"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, varConfig.getMemoryRange().getStartIndex(), "SSPTBlockTaskConfigTableInterrupt"));
        result.add(ValueFactory.createEntry(ValueType.INT16U, varConfig.getMemoryRange().getEndIndex(), "SSPTBlockTaskConfigTableInterrupt"));
        
        // Falls eine Bitmaske vorhanden ist, wird diese hinzugefügt
        if(varConfig.getMaskConfig() != null && !varConfig.getMaskConfig().getMask().isEmpty()) {
            // The mask entry is added only when a mask is set and non-empty, so a row has twelve
            // entries without one and thirteen with one, before its ID entries.
            result.add(ValueFactory.createEntry(ValueType.BYTE_ARR, varConfig.getMaskConfig().getMask(), "SSPTBlockTaskConfigTableOutputMask"));
        }
        
        // Production IDs come first in the row, then consumption IDs; a variable with two blocks
        // and one reference adds three SSP_ID entries.
        for(VariableRange varRange: varConfig.getBlocks()) {
            result.add(ValueFactory.createEntry(ValueType.SSP_ID, varRange.getId(), "SSPTBlockTaskConfigTableProduction"));
        }     
        
        for(VariableRange varRef: varConfig.getReferences()) {
            result.add(ValueFactory.createEntry(ValueType.SSP_ID, varRef.getId(), "SSPTBlockTaskConfigTableConsumption"));
        }
    }
    
    /**
     * Adds offset and length of all productions of the instance, sorted.
     *
     * @param result the result
     * @param config the config
     */
    private void addProductionOffsets(List result, InstanceConfig config)
    {
        // Ranges are gathered across all variables of the instance, so the sort orders them
        // instance-wide and not per variable.
        LinkedList<VariableRange> productions = new LinkedList<>();
        
        for(VariableConfig varConfig: config.getVariables()) {
            for(VariableRange varRange: varConfig.getBlocks()) {
                productions.add(varRange);
            }                        
        }
        
        // Collections.sort is stable, so ranges that the comparator ranks equal keep the order in
        // which they were gathered.
        Collections.sort(productions, new SspIdComparator());
        
        for(VariableRange varRange: productions) {
            // Each range yields two INT32U entries, its min value followed by its max value; for
            // example, three productions give six entries.
            result.add(ValueFactory.createEntry(ValueType.INT32U, varRange.getMinValue(), "SSPTBlockTaskConfigTableProductionOffsetLength"));
            result.add(ValueFactory.createEntry(ValueType.INT32U, varRange.getMaxValue(), "SSPTBlockTaskConfigTableProductionOffsetLength"));
        }        
    }
    
    /**
     * Adds offset and length of all consumptions of the instance, sorted.
     *
     * @param result the result
     * @param config the config
     */
    private void addConsumptionOffsets(List result, InstanceConfig config)
    {
        // Mirrors addProductionOffsets but gathers the references of every variable instead of its
        // blocks.
        LinkedList<VariableRange> consumptions = new LinkedList<>();
        
        for(VariableConfig varConfig: config.getVariables()) {
            for(VariableRange varRef: varConfig.getReferences()) {
                consumptions.add(varRef);
            }                        
        }
        
        // Same comparator as for productions, so both offset lists follow the same ordering rule.
        Collections.sort(consumptions, new SspIdComparator());
        
        for(VariableRange varRef: consumptions) {
            // As with productions, each reference gives a min/max pair; an instance with no
            // references adds nothing here.
            result.add(ValueFactory.createEntry(ValueType.INT32U, varRef.getMinValue(), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
            result.add(ValueFactory.createEntry(ValueType.INT32U, varRef.getMaxValue(), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
        }        
    }
}
