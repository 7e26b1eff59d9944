/*
 * Parses a task configuration table block from a binary stream, validating it as it goes and
 * logging decoded values at trace level. readContent first checks the stated content length
 * against the root block size, then reads a header with two dummy IDs and a CRC, then the table
 * itself: each row with its interrupt, output mask, production and consumption ID lists, followed
 * by a ranges section. Nested blocks share one layout of size field, ID, a UInt32, content and
 * alignment padding, and each checks its stated size against the bytes consumed. SSP IDs collected
 * from rows go into instance lists that the later ranges section uses for counting and validation,
 * so rows must be read before ranges.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class TaskConfigTableReader extends BaseBinReader {

	/**
	 * Ranges keyed by SSP ID string; the TreeMap keeps keys sorted, so readSspIdRanges walks the
	 * offset/length pairs in ascending key order, and a repeated ID replaces the earlier range.
	 */
	private TreeMap productionRanges = new TreeMap();
	private TreeMap consumptionRanges = new TreeMap();

	/**
	 * SSP IDs from every row's production or consumption list, accumulated across all rows; they
	 * feed the per-range counts and the final validation.
	 */
	private List productionSspIds = new ArrayList();
	private List consumptionSspIds = new ArrayList();

	/**
	 * Range IDs in the order their blocks appeared, repeats included, checked against the row ID
	 * lists once all ranges are read.
	 */
	private List productionKeys = new ArrayList();
	private List consumptionKeys = new ArrayList();

    private static Logger logger = Logger.getLogger(LoggerConfig.class);

	public TaskConfigTableReader(IReader superReader) throws SafetyloopException {
		super(superReader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		// Must run first, because it consumes the length field that the header section then reads
		// past.
		checkContentLength();
		readHeaderSection();
	    logger.trace("ende gelaende\n\n");
	}

	private void checkContentLength() throws SafetyloopException {
		long k = reader.readUInt32();
		// Subtracting the field size gives the offset where the length field began; e.g. root size
		// 200 and index 12 after the read gives an expected length of 200 - 8 = 192.
		long l = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
		if (k != l) {
			throw new SafetyloopException("read content length: " + k + " differ from real length: " + l + "!");
		}
		logger.trace(k);
	}
    
    private void readHeaderSection() throws SafetyloopException {
    	readDummyIdsAndCrc();
    }
    
    private void readDummyIdsAndCrc() throws SafetyloopException {
    	// The leading ID and UInt32 are read only to advance the cursor.
    	reader.readId();
    	
    	reader.readUInt32();

		String pattern = BinaryCodec.toIdString(reader.readId());
		logger.trace(pattern);
    	// Lower-casing first means the expected dummy pattern matches in either hex casing.
    	if (pattern.toLowerCase().compareTo("0000000000000000") != 0)
    		 throw new SafetyloopException("Dummy ID not found");
    	
    	logger.trace(reader.readValue(DataType.SSP_ID, "tAccessID SSPID").getValue());

		pattern = BinaryCodec.toIdString(reader.readId());
		logger.trace(pattern);
    	if (pattern.toLowerCase().compareTo("0000000000000000") != 0)
    		 throw new SafetyloopException("Dummy ID not found");

    	long crc = reader.readUInt32();
		logger.trace(crc);
    	long dataConstantsVersion = reader.readUInt32();
		logger.trace(dataConstantsVersion);
    	
    	// the checksum covers only the task config table that follows
    	int startOffset = reader.getIndex();

    	readTaskConfigTable();
    	
	    int endOffset = reader.getIndex();
    	// The CRC spans from just after the version field to the end of the table, before the
    	// align below, so trailing padding is excluded.
    	long myCrc = reader.computeCrc(startOffset, endOffset);
    	if (crc != myCrc) 
    		throw new SafetyloopException("crcs are unequal");
    	reader.align(getAlignment());
    }
    
    private void readTaskConfigTable() throws SafetyloopException {
	   	// The offset of the size field itself, so the stated size counts the size field, ID,
	   	// UInt32, content and trailing padding.
	   	int startOffset = reader.getIndex();
	   	
	   	long sizeTrac = reader.readUInt32();
	   	
	   	reader.readId();
	   	
    	reader.readUInt32();

		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-StartEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-StopEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-Div0EventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-OutOfBoundsEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-BeforeResetEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-AfterResetEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-DownResetEventTask").getValue());

		logger.trace(reader.readValue(DataType.SSP_ID, "SSPTBlockTaskConfigTable-tProjectID-SSPID").getValue());

    	// Row count; arrayContentSize below is only logged, not checked.
    	long u32NumberOfTaskConfigTableRows = reader.readCount();
    	logger.trace(u32NumberOfTaskConfigTableRows);
    	
    	long arrayContentSize = reader.readUInt32();
    	logger.trace(arrayContentSize);
    	
    	for (int i = 0; i < u32NumberOfTaskConfigTableRows; i++) {
    		readTaskConfigRow();
    	}	
    	// Padding after the rows is skipped before the ranges section, whose size check starts
    	// from the index at that point.
    	reader.align(getAlignment());
    	readSspIdRanges();
    	reader.align(getAlignment());
    	
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeTrac != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
    }
    
    /**
     * Reads one row; its sub-blocks are read in this fixed order, and the production and
     * consumption calls append to the shared ID lists used later by the ranges section.
     */
    private void readTaskConfigRow() throws SafetyloopException {
    	int startOffset = reader.getIndex();
    	
    	long sizeTCTR = reader.readUInt32();
    	reader.readId();
    	reader.readUInt32(); 

		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskNumber").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskPriority").getValue());

		// Both times are read as signed 64-bit values and only logged.
		logger.trace(reader.readValue(DataType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TIntervalTime").getValue());
		logger.trace(reader.readValue(DataType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TWatchdogTime").getValue());

		logger.trace(reader.readValue(DataType.INT8U, "SSPTBLOCKTASKCONFIGTABLEROW-u8WatchdogCounter").getValue());
	
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32CodeIndex").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32ProgramInstanceNumber").getValue());
		
		readInterrupt();
		readOutputMask();
		readProductionIds();
		readConsumptionIds();

    	reader.align(getAlignment());
		
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeTCTR != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
	}

    private void readProductionIds() throws SafetyloopException {
	   	int startOffset = reader.getIndex();
	   	
	   	long sizeProduction = reader.readUInt32();
	   	
	   	reader.readId();
    	reader.readUInt32();
    	
    	// With zero entries nothing is added and the block holds only its header fields plus
    	// padding.
    	long numberTaskProductions = reader.readUInt32();
		logger.trace(numberTaskProductions);

    	for (int kk = 0; kk < numberTaskProductions; kk++) {
	    	String ss = reader.readValue(DataType.SSP_ID, "SSPBlockTaskConfigTableProduction SSPID").getValue();
			logger.trace(ss);
			productionSspIds.add(ss);
    	}
    	reader.align(getAlignment());
    	
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeProduction != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    private void readConsumptionIds() throws SafetyloopException {
	   	int startOffset = reader.getIndex();
	   	
	   	long sizeConsumption = reader.readUInt32();
	   	
	   	reader.readId();
    	reader.readUInt32();
    	
    	// Same layout as the production block; IDs are appended to consumptionSspIds across all
    	// rows.
    	long numberTaskConsumption = reader.readUInt32();
		logger.trace(numberTaskConsumption);

    	for (int kk = 0; kk < numberTaskConsumption; kk++) {
	    	String ss = reader.readValue(DataType.SSP_ID, "SSPBlockTaskConfigTableConsumption SSPID").getValue();
			logger.trace(ss);
			consumptionSspIds.add(ss);
    	}
    	
    	reader.align(getAlignment());
    	
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeConsumption != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
	}

    private void readOutputMask() throws SafetyloopException {
	   	int startOffset = reader.getIndex();
	   	
	   	long sizeBinaryMask = reader.readUInt32();
	   	
	   	reader.readId();
    	reader.readUInt32();
    	
    	reader.getIndex();
    	long arrayLength = reader.readUInt32();

    	// A zero length skips the array read; the long length is narrowed to int for readArray.
    	if (arrayLength > 0) {
			logger.trace(reader.readArray(ValueKind.BYTE_ARR, (int) arrayLength, "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK"));
    	}
    	reader.align(getAlignment());
    	
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeBinaryMask != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
	}
    
    private void readInterrupt() throws SafetyloopException {
	   	int startOffset = reader.getIndex();
	   	
	   	long sizeTaskInterrupt = reader.readUInt32();

	   	reader.readId();
    	reader.readUInt32();

		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetBit").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetByte").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleType").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleEdgeType").getValue());

    	reader.align(getAlignment());
    	
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeTaskInterrupt != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
	}

    /**
     * Reads both range counts up front, then per kind reads all range blocks before the
     * offset/length pairs, since each range's pair count is known only once its block is read.
     */
    private void readSspIdRanges() throws SafetyloopException {
	   	int startOffset = reader.getIndex();
		SspIdRange range;

    	long sizeSspIdRanges = reader.readUInt32();
    	reader.readId();
    	reader.readUInt32();

    	long numberProductionRanges = reader.readUInt32();
		long numberConsumptionRanges = reader.readUInt32();

		for (int i = 0; i < numberProductionRanges; i++) {
			readProductionRange();
		}
		
		// one offset/length pair per referencing production entry
		if (!productionRanges.isEmpty()) {
			for (String key = (String)productionRanges.firstKey(); key != null; key = (String)productionRanges.higherKey(key)) {
				range = (SspIdRange)productionRanges.get(key);
				// Each range expects count pairs and count is decremented to zero here; e.g. a
				// count of 2 for key A1 means two consecutive offset/length pairs must both equal
				// that range's values.
				while (range.count > 0) {
					reader.expectValue(DataType.INT32U, range.offset, "prod " + key + " Offset");
					reader.expectValue(DataType.INT32U, range.length, "prod " + key + " Length");
					range.count--;
				}
			}
		}
		
		for (int i = 0; i < numberConsumptionRanges; i++) {
			readConsumptionRange();
		}

		if (!consumptionRanges.isEmpty()) {
			for (String key = (String)consumptionRanges.firstKey(); key != null; key = (String)consumptionRanges.higherKey(key)) {
				range = (SspIdRange)consumptionRanges.get(key);
				while (range.count > 0) {
					reader.expectValue(DataType.INT32U, range.offset, "cons " + key + " Offset");
					reader.expectValue(DataType.INT32U, range.length, "cons " + key + " Length");
					range.count--;
				}
			}
		}
    	
    	// Unlike the other blocks there is no align before this check, so the stated size must end
    	// exactly at the last pair.
    	long nowSize = reader.getIndex() - startOffset;
    	if (sizeSspIdRanges != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");

    	// Validation runs only after the size check passes, using the keys collected while reading
    	// the range blocks.
    	validateProductionIds();
    	validateConsumptionIds();
	}

    private void readProductionRange() throws SafetyloopException {
    	// Range blocks carry no padding step, so their stated size must end right after the length
    	// field.
    	SspIdRange range = new SspIdRange(this);

		int startOffset = reader.getIndex();
		long sizePSR = reader.readUInt32();
		reader.readId();
		
		reader.readUInt32();
		
		String sspid = BinaryCodec.toIdString(reader.readId());
		productionKeys.add(sspid);
	
		range.offset = reader.readUInt32();
		range.length = reader.readUInt32();
		// Count of row production IDs equal to this key ignoring case; e.g. rows listing A1, a1
		// and B2 give A1 a count of 2.
		range.count = 0;
		
		for (Object key: this.productionSspIds) {	
			if ((0 == ((String) key).compareToIgnoreCase(sspid))) range.count++;
		}

		// The key also stays in productionKeys even if this put replaces an earlier range with the
		// same ID.
		productionRanges.put(sspid, range);

		int nowSize = reader.getIndex() - startOffset;
    	if (sizePSR != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
	}

    private void readConsumptionRange() throws SafetyloopException {
    	SspIdRange range = new SspIdRange(this);

		int startOffset = reader.getIndex();
		long sizePSR = reader.readUInt32();
		reader.readId();
		
		reader.readUInt32();
		
		String sspid = BinaryCodec.toIdString(reader.readId());
		consumptionKeys.add(sspid);
	
		range.offset = reader.readUInt32();
		range.length = reader.readUInt32();
		range.count = 0;
		
		// Counts row consumption IDs matching this key ignoring case, which sets how many pairs
		// readSspIdRanges expects.
		for (Object key: this.consumptionSspIds) {
			if ((0 == ((String) key).compareToIgnoreCase(sspid))) range.count++;
		}

		consumptionRanges.put(sspid, range);
		
		int nowSize = reader.getIndex() - startOffset;
    	if (sizePSR != nowSize) throw new SafetyloopException("Size does not match at RPL_TCT");
	}
 
    /**
     * Each range key must equal some collected production ID exactly, case included; with no range
     * blocks the loop does nothing and passes.
     */
    private void validateProductionIds() throws SafetyloopException {
    	boolean valid = false;
    	for (Object key: this.productionKeys) {
    		for (Object entry: this.productionSspIds){
    			if ((0 == ((String) key).compareTo((String)entry))) { valid = true; break;}
    		}
    		if (!valid) throw new SafetyloopException("production SSP_ID invalid !");
    		// Reset so each key must find its own match.
    		valid = false;
    	}
    }
    
    /**
     * Same check for consumption keys against the consumption IDs from all rows.
     */
    private void validateConsumptionIds() throws SafetyloopException {
    	boolean valid = false;
    	for (Object key: this.consumptionKeys) {
    		for (Object entry: this.consumptionSspIds){
    			if ((0 == ((String) key).compareTo((String)entry))) { valid = true; break;}
    		}
    		if (!valid) throw new SafetyloopException("consumption SSP_ID invalid !");
    		valid = false;
    	}
    }

}
