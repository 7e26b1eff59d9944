/*
 * Reads one channel's safety blocks out of an XML document and flattens them into a list of typed
 * values. fillHandlers registers one element handler per tag, and all of them share the TBlockList
 * held in document. ChannelStartHandler appends a block for the matching channel,
 * BlockIndexHandler appends a TimingLimits entry per descriptor, and the other handlers fill in
 * the last block or entry. collectEntries then walks that tree, optionally sorting each block's
 * entries by their index attribute. It emits values tagged with the same element names the
 * handlers read.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TBlockList;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model.TimingLimits;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.AccessIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.BlockIndexHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.ByteFieldHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.ChannelAOnlyHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.ChannelStartHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.DataHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.channel.parser.handler.OffsetHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChannelDataSerializer extends AbstractDocumentReader 
{
	private static final String CHANNEL_A_ONLY_TAG = "channelAonly";
	private static final String DATA_TAG = "data";
	private static final String ONE = "1";
	private static final String DESCRIPTOR_DATA_TAG = "SSPTBLOCKDESCRIPTORDATA";
	private static final String PROXY_DATA_TAG = "TDATAPROXYDATA";
	private static final String DATA_SIZE_TAG = "u32DataSize";
	private static final String ELEMENTS_TAG = "u32Elements";
	private static final String OFFSET_TAG = "u32Offset";
	private static final String DATA_TYPE_TAG = "u8eDataType";
	private static final String STORAGE_CLASS_TAG = "u8eStorageClass";
	private static final String LOCATION_TAG = "u8Location";
	private static final String SYMBOL_CLASS_TAG = "u8SymbolClass";
	private static final String ZERO = "0";
	/**
	 * Channel number that a block's chid attribute must equal for the block to be kept; it is
	 * passed to ChannelStartHandler.
	 */
	private int channel;
	private TBlockList document;
	/**
	 * A value of 1 makes collectEntries sort entries by the index attribute. Any value of 1 or
	 * more makes BlockIndexHandler read that attribute, so 2 reads it without sorting.
	 */
	private int sortMode;
	public ChannelDataSerializer(int channel, int sortMode)
	{
		this.channel = channel;
		this.sortMode = sortMode;
	}
	@Override
	protected List collectEntries() 
	{
		List result = super.collectEntries();
		// The casts assume getItems returns a LinkedList. Per block, four header values come
		// first, then eight values per timing entry, so a block with 3 entries adds 4 + 3 × 8 = 28
		// values.
		for (TBlock t : (LinkedList<TBlock>) document.getItems())
		{
			result.add(ValueFactory.create(ValueType.STRING, t.getFsst(), "fsst"));
			result.add(ValueFactory.create(ValueType.STRING, t.getChid(), "chid"));
			result.add(ValueFactory.create(ValueType.SSP_ID, t.getAccessId(), "AccessId"));
			result.add(ValueFactory.create(ValueType.CODE, t.getSourceName(), PROXY_DATA_TAG));
			if (sortMode == 1)
			{
				// Sorts the model's own task list in place, so the stored order changes as well as
				// the output. Entries without an index attribute compare by whatever timeoutMicros
				// TimingLimits starts with.
				t.getTasks().sort(new OffsetComparator(this));
			}
			for (TimingLimits timing : (LinkedList<TimingLimits>) t.getTasks())
			{
				// Each getter pairs with the tag its value was parsed from: minValue from
				// u32Offset, maxValue from u32DataSize, nominalValue from u32Elements, and the
				// four byte fields likewise. A change here must therefore match OffsetHandler and
				// ByteFieldHandler.
				result.add(ValueFactory.create(ValueType.INT32U, timing.getMinValue(), OFFSET_TAG));
				result.add(ValueFactory.create(ValueType.INT32U, timing.getMaxValue(), DATA_SIZE_TAG));
				result.add(ValueFactory.create(ValueType.INT32U, timing.getNominalValue(), ELEMENTS_TAG));
				result.add(ValueFactory.create(ValueType.INT8U, timing.getSampleCount(), DATA_TYPE_TAG));
				result.add(ValueFactory.create(ValueType.INT8U, timing.getSampleIndex(), STORAGE_CLASS_TAG));
				result.add(ValueFactory.create(ValueType.INT8U, timing.getRetryCount(), SYMBOL_CLASS_TAG));
				result.add(ValueFactory.create(ValueType.INT8U, timing.getStepCount(), LOCATION_TAG));
				result.add(ValueFactory.create(ValueType.TBOOL, toFlag(timing.isEnabled()), CHANNEL_A_ONLY_TAG));
			}
		}
		return result;
	}
	/**
	 * Writes the boolean back as "1" or "0". ChannelAOnlyHandler reads any nonzero number as true,
	 * so an input of "2" comes out as "1".
	 */
	private String toFlag(boolean value)
	{
		return (value) ? ONE : ZERO;
	}
	@Override
	protected DocumentModel getDocumentTree() 
	{
		// Created once and reused, so later calls return the same tree that the handlers write
		// into.
		if (document == null)
		{
			document = new TBlockList();
		}
		return document;
	}

	@Override
	protected void fillHandlers(Map handlers) 
	{
		// Each handler keeps the reference passed here, so document must already exist (via
		// getDocumentTree) when this runs; otherwise every handler would hold null.
		handlers.put("SSPIDMD5", new AccessIdHandler(document));
		handlers.put("SSPTBLOCK", new ChannelStartHandler(document, channel));
		handlers.put(DATA_TAG, new DataHandler(document));
		handlers.put(DESCRIPTOR_DATA_TAG, new BlockIndexHandler(document, sortMode));
		// One OffsetHandler and one ByteFieldHandler each serve several tags and pick the field by
		// matching the full element path.
		OffsetHandler oh = new OffsetHandler(document);
		handlers.put(OFFSET_TAG, oh);
		handlers.put(DATA_SIZE_TAG, oh);
		handlers.put(ELEMENTS_TAG, oh);
		ByteFieldHandler bfh = new ByteFieldHandler(document);
		handlers.put(DATA_TYPE_TAG, bfh);
		handlers.put(STORAGE_CLASS_TAG, bfh);
		handlers.put(SYMBOL_CLASS_TAG, bfh);
		handlers.put(LOCATION_TAG, bfh);
		handlers.put(CHANNEL_A_ONLY_TAG, new ChannelAOnlyHandler(document));
	}
}
