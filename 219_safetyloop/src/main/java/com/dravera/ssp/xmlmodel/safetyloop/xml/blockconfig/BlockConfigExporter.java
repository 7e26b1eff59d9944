/*
 * Turns a parsed block-configuration document into a flat, ordered list of typed values.
 * getDocumentTree and fillHandlers override the base reader's hooks, and every handler registered
 * in fillHandlers writes into the same VarConfigGroup held in configModel. collectEntries then
 * walks each BlockConfig in that group and appends, in order, its write name, its instance table,
 * one group of values per variable row, and finally the sorted production and consumption offset
 * pairs. The group is dropped after collection, so the next read starts from a fresh one.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.blockconfig;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableRange;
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

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BlockConfigExporter extends AbstractDocumentReader {

	/**
	 * Shared by every handler built in fillHandlers. It is created lazily in getDocumentTree and
	 * set back to null at the end of collectEntries.
	 */
	private VarConfigGroup configModel;
	/**
	 * Used only by the ChannelBlockHandler registered under SSPTBLOCK.
	 */
	private int channel;

	public BlockConfigExporter(int channel) {
		this.channel = channel;
	}

	@Override
	protected DocumentModel getDocumentTree() {
		// Repeated calls return the same group until collectEntries clears the field.
		if (configModel == null) {
			configModel = new VarConfigGroup();
		}
		return configModel;
	}

	@Override
	protected void fillHandlers(Map handlers) {
		// Each handler captures the configModel reference as it is at this call, so
		// getDocumentTree must already have created the group. A handler built while the field is
		// null keeps that null even after a group is created later.
		handlers.put("SSPTBLOCK", new ChannelBlockHandler(configModel,
				channel));
		handlers.put("SSPIDMD5", new TaskConfigElementHandler(configModel));
		handlers.put("bOnlineChangeAllowed",
				new OnlineChangeAllowedHandler(configModel));

		// One handler object serves all eleven task keys below, so any state it holds is shared
		// across them.
		TaskEventHandler eventHandler = new TaskEventHandler(configModel);
		handlers.put("u16StartEventTask", eventHandler);
		handlers.put("u16StopEventTask", eventHandler);
		handlers.put("u16Div0EventTask", eventHandler);
		handlers.put("u16OutOfBoundsEventTask", eventHandler);
		handlers.put("u16BeforeResetEventTask", eventHandler);
		handlers.put("u16AfterResetEventTask", eventHandler);
		handlers.put("u16ShutDownResetEventTask", eventHandler);
		handlers.put("u16TaskNumber", eventHandler);
		handlers.put("u16TaskPriority", eventHandler);
		handlers.put("u16eSingleType", eventHandler);
		handlers.put("u16eSingleEdgeType", eventHandler);
		handlers.put("SSPTBLOCKTASKCONFIGTABLEROW", new TaskConfigRowHandler(configModel));
		
		WatchdogTimeHandler watchdogTimeHandler = new WatchdogTimeHandler(configModel);
		handlers.put("tIntervalTime", watchdogTimeHandler);
		handlers.put("tWatchdogTime", watchdogTimeHandler);
		
		handlers.put("u8WatchdogCounter", new WatchdogShortHandler(configModel));
		// Same sharing pattern as the event and watchdog-time handlers: one instance serves the
		// seven u32 keys.
		Task32ValueHandler task32Handler = new Task32ValueHandler(configModel);
		handlers.put("u32CodeIndex", task32Handler);
		handlers.put("u32ProgramInstanceNumber", task32Handler);
		handlers.put("u32MaximumStackUsage", task32Handler);
		handlers.put("u32OffsetBit", task32Handler);
		handlers.put("u32OffsetByte", task32Handler);
		handlers.put("u32OffsetOfDataPointerInIOArea", task32Handler);
		handlers.put("u32LengthOfDataInIOArea", task32Handler);		
		handlers.put("TDATAPROXYOUTPUTMASK", new OutputMaskHandler(configModel));
		handlers.put("SSPTBLOCKTASKCONFIGTABLEPRODUCTION", new ProductionEntryHandler(configModel));
		handlers.put("SSPTBLOCKTASKCONFIGTABLECONSUMPTION", new DetailAddHandler(configModel));		
	}

	@Override
	protected List collectEntries() {
		// Values from the base reader come first, and each block's values are appended after them
		// in the order getItems returns the blocks.
		List entries = super.collectEntries();
		for (Iterator<BlockConfig> iter = configModel.getItems().iterator(); iter
				.hasNext();) {
			BlockConfig blockConfig = iter.next();
			// A block's entry count varies with its rows. For example, an instance with two rows,
			// each having one block, no references and no mask, gives 1 id + 9 instance values + 2
			// × (14 fixed + 1 production id) + 2 × 2 offset values = 44 entries.
			entries.add(ValueFactory.create(ValueType.SSP_ID, blockConfig.getWriteName(), "SSPTBlock"));
			addTaskConfigTable(entries, blockConfig.getInstanceConfig());
		}		
		// the model is only needed once; a new one is built on the next read
		configModel = null;
		return entries;
	}

	private void addTaskConfigTable(List entries, InstanceConfig iConfig) {		
		// Nine fixed instance values come before the rows, always in this order. The enabled flag
		// is written as TBOOL 1 or 0.
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getInstanceNumber(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getOffsetInInstance(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getVarSize(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getOffsetInRamInstance(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getVariableSize(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getCodeIndex(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.INT16U, iConfig.getInitDataOffset(), "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.TBOOL, iConfig.isEnabled() ? 1L : 0L, "SSPTBlockTaskConfigTable"));
		entries.add(ValueFactory.create(ValueType.SSP_ID, iConfig.getName(), "SSPTBlockTaskConfigTable"));
		
		// Rows are emitted in the order getVariables returns them, each one complete before the
		// next begins.
		for (Iterator iter = iConfig.getVariables().iterator(); iter.hasNext();) {
			VariableConfig varConfig = (VariableConfig) iter.next();
			addTaskConfigTableRow(entries, varConfig);
		}
		
		// offsets and lengths of all rows follow the rows, each list sorted
		addProductionOffsets(entries, iConfig);
		addConsumptionOffsets(entries, iConfig);
	}
	
	private void addTaskConfigTableRow(List entries, VariableConfig varConfig) {
		entries.add(ValueFactory.create(ValueType.INT16U, varConfig.getSequence(), "SSPTBlockTaskConfigTableRow"));
		entries.add(ValueFactory.create(ValueType.INT16U, varConfig.getType(), "SSPTBlockTaskConfigTableRow"));
		// The 64-bit limits are handed over in string form through toString(), so both limits must
		// be non-null here.
		entries.add(ValueFactory.create(ValueType.INT64S, varConfig.getLowerLimit().toString(), "SSPTBlockTaskConfigTableRow"));
		entries.add(ValueFactory.create(ValueType.INT64S, varConfig.getUpperLimit().toString(), "SSPTBlockTaskConfigTableRow"));
		entries.add(ValueFactory.create(ValueType.INT8U, varConfig.getStepSize(), "SSPTBlockTaskConfigTableRow"));
		entries.add(ValueFactory.create(ValueType.INT32U, varConfig.getCycleTime(), "SSPTBlockTaskConfigTableRow"));
		entries.add(ValueFactory.create(ValueType.INT32U, varConfig.getOffset(), "SSPTBlockTaskConfigTableRow"));
		entries.add(ValueFactory.create(ValueType.INT32U, varConfig.getLength(), "SSPTBlockTaskConfigTableRow - MaximumStackUsage"));
		entries.add(ValueFactory.create(ValueType.SSP_ID, varConfig.getSourceName(), "SSPTBlockTaskConfigTableRow - UDPProductionID"));
		entries.add(ValueFactory.create(ValueType.SSP_ID, varConfig.getTargetName(), "SSPTBlockTaskConfigTableRow - UDPConsumptionID"));
		
		// The four interrupt values are written for every row, so getMemoryRange must return a
		// non-null range.
		entries.add(ValueFactory.create(ValueType.INT32U, varConfig.getMemoryRange().getStartAddress(), "SSPTBlockTaskConfigTableInterrupt"));
		entries.add(ValueFactory.create(ValueType.INT32U, varConfig.getMemoryRange().getEndAddress(), "SSPTBlockTaskConfigTableInterrupt"));
		entries.add(ValueFactory.create(ValueType.INT16U, varConfig.getMemoryRange().getInterruptNumber(), "SSPTBlockTaskConfigTableInterrupt"));
		entries.add(ValueFactory.create(ValueType.INT16U, varConfig.getMemoryRange().getInterruptPriority(), "SSPTBlockTaskConfigTableInterrupt"));
		
		// The output mask is optional. A missing or empty mask adds nothing, so a row contributes
		// 14 fixed entries, plus one for a mask, plus one per production and per consumption.
		if (varConfig.getMaskConfig() != null && !varConfig.getMaskConfig().getMask().isEmpty()) {
			entries.add(ValueFactory.create(ValueType.BYTE_ARR, varConfig.getMaskConfig().getMask(), "SSPTBlockTaskConfigTableOutputMask"));	
		}
		
		// Only the ids of productions and consumptions appear in the row. Their min/max pairs come
		// later, after all rows, from addProductionOffsets and addConsumptionOffsets.
		for (Iterator iter = varConfig.getBlocks().iterator(); iter.hasNext();) {
			VariableRange production = (VariableRange) iter.next();
			entries.add(ValueFactory.create(ValueType.SSP_ID, production.getId(), "SSPTBlockTaskConfigTableProduction"));
		}
		
		for (Iterator iter = varConfig.getReferences().iterator(); iter.hasNext();) {
			VariableRange consumption = (VariableRange) iter.next();
			entries.add(ValueFactory.create(ValueType.SSP_ID, consumption.getId(), "SSPTBlockTaskConfigTableConsumption"));
		}
	}
	
	private void addProductionOffsets(List entries, InstanceConfig iConfig) {
		// Gathers the blocks of every row into one list, so the pairs are ordered across the whole
		// instance rather than row by row.
		LinkedList productionRanges = new LinkedList();
		for (Iterator iter = iConfig.getVariables().iterator(); iter.hasNext();) {
			VariableConfig config = (VariableConfig) iter.next();
			for (Iterator inner = config.getBlocks().iterator(); inner.hasNext();) {
				productionRanges.add((VariableRange) inner.next());
			}
		}	
		// Collections.sort is stable, so ranges that SspIdComparator treats as equal keep their
		// row order.
		Collections.sort(productionRanges, new SspIdComparator());
		for (Iterator iter = productionRanges.iterator(); iter.hasNext();) {
			VariableRange range = (VariableRange) iter.next();
			// Each range yields two INT32U values, min first, then max.
			entries.add(ValueFactory.create(ValueType.INT32U, range.getMinValue(), "SSPTBlockTaskConfigTableProductionOffsetLength"));
			entries.add(ValueFactory.create(ValueType.INT32U, range.getMaxValue(), "SSPTBlockTaskConfigTableProductionOffsetLength"));
		}		
	}
	
	private void addConsumptionOffsets(List entries, InstanceConfig iConfig) {
		// Mirrors addProductionOffsets but collects getReferences and writes under the consumption
		// label, so these pairs always follow all production pairs.
		LinkedList consumptionRanges = new LinkedList();
		for (Iterator iter = iConfig.getVariables().iterator(); iter.hasNext();) {
			VariableConfig config = (VariableConfig) iter.next();
			for (Iterator inner = config.getReferences().iterator(); inner.hasNext();) {
				consumptionRanges.add((VariableRange) inner.next());
			}
		}
		Collections.sort(consumptionRanges, new SspIdComparator());
		for (Iterator iter = consumptionRanges.iterator(); iter.hasNext();) {
			VariableRange range = (VariableRange) iter.next();
			entries.add(ValueFactory.create(ValueType.INT32U, range.getMinValue(), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
			entries.add(ValueFactory.create(ValueType.INT32U, range.getMaxValue(), "SSPTBlockTaskConfigTableConsumptionOffsetLength"));
		}
	}
}
