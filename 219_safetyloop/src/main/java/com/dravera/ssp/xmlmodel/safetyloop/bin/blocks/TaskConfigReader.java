package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Reader for RPL_TCT block
 * 
 * The reader traces out the whole block
 *
 */
public class TaskConfigReader extends BaseBinReader {

	/**
	 * Prducer entries
	 */
	private TreeMap producerEntries = new TreeMap();

	/**
	 * Consumer entries
	 */
	private TreeMap consumerEntries = new TreeMap();

	/**
	 * List of producer ids
	 */
	private List producerIds = new ArrayList();

	/**
	 * List of consumer ids
	 */
	private List consumerIds = new ArrayList();

	/**
	 * List of producer task ids
	 */
	private List producerTaskIds = new ArrayList();

	/**
	 * List of consumer task ids
	 */
	private List consumerTaskIds = new ArrayList();

	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);

	/**
	 * Constructor
	 * @param reader Is the reader object for binary file reading
	 * @throws SafetyloopException Thrown in case of errors
	 */
	public TaskConfigReader(final IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		validateContentLength();
		readHeader();
		logger.trace("ende gelaende" + "\n\n");	
	}

	/**
	 * Checks the content length (of the binary file stream) with the real one (calculates them externally) and compares them
	 * @throws SafetyloopException Thrown if the content length does not compare with the real length
	 */
	private void validateContentLength() throws SafetyloopException {
		long contentLength = reader.readUInt32();
		// The stream index is already past the 4-byte length field, so that size is added back:
		// the declared length covers the length field itself plus everything after it, up to the
		// end of the root block.
		long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
		if (! (contentLength == realLength)) {
			throw new SafetyloopException("read content length: " + contentLength + " differ from real length: " + realLength + "!");
		}
		logger.trace(contentLength);
	}
	
	/**
	 * Reads the file header
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readHeader() throws SafetyloopException {
		readHeaderBlock();
	}

	/**
	 * Reads the header block
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readHeaderBlock() throws SafetyloopException {
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		//ASDeviceID dummy
		String asIdDummyData1 = BinaryCodec.toHexString(reader.readUInt64());
		logger.trace(asIdDummyData1);
		// The device ID slot must hold eight zero bytes; any other value rejects the block.
		if (! (0 == asIdDummyData1.toLowerCase().compareTo("0000000000000000"))) {
			throw new SafetyloopException("Dummy ID not found");					
		}
		//TAccessID ASSspID
		logger.trace(reader.readValue(DataType.SSP_ID, "tAccessID SSPID").getValue());
		//TProjectInfoUID dummy
		String TProjectInfoUIDDummy1 = BinaryCodec.toHexString(reader.readUInt64());
		logger.trace(TProjectInfoUIDDummy1);
		// The project info UID slot must also be all zeros, just like the device ID slot.
		if (! (0 == TProjectInfoUIDDummy1.toLowerCase().compareTo("0000000000000000"))) {
			throw new SafetyloopException("Dummy ID not found");					
		}
		
		long crc  = reader.readUInt32();
		logger.trace(crc);
		
		long reserved  = reader.readUInt32();
		logger.trace(reserved);

		// The CRC covers only the task config table, from here to the index after it, and not the
		// header fields read above.
		int offsetIni = reader.getIndex();

		//TaskConfigTable
		readTaskConfigTable();

		int offsetEnd = reader.getIndex();

		// The CRC is checked before the trailing alignment is skipped, so padding bytes never
		// enter the checksum.
		long calculatedCrc = reader.calculateCrc(offsetIni, offsetEnd);
		if (!(crc == calculatedCrc)){
			
			throw new SafetyloopException("crcs are unequal");	
		}
		else
		{

			// Alignment is skipped only after the CRC matches; on a mismatch the reader stays
			// right behind the table.
			reader.skipAlignment(getAlignment());
		}
		
	}

	/**
	 * Reads the task configuration array
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readTaskConfigTable() throws SafetyloopException {
		// Like every nested record below, this table begins with a length, cookie and version, and
		// its length counts from the first byte of the length field through its own trailing
		// alignment.
		int startIndex = reader.getIndex();
		
		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-StartEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-StopEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-Div0EventTask").getValue());

		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-OutOfBoundsEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-BeforeResetEventTask").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-AfterResetEventTask").getValue());

		logger.trace(reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-DownResetEventTask").getValue());
		logger.trace(reader.readValue(DataType.TBOOL, "SSPTBlockTaskConfigTable-bOnlineChangeAllowed").getValue());

		logger.trace(reader.readValue(DataType.SSP_ID, "SSPTBlockTaskConfigTable-tProjectID-SSPID").getValue());
		
		
		//Index
		long index = reader.readUInt16(); 
		// The task row count is a 16-bit value here, while the other counts in this block are
		// 32-bit.
		logger.trace(index);
		
		//Reserved
		long reserved = reader.readUInt32();
		logger.trace(reserved);

		//read all tasks
		for (int i=0; i<index; i++) {
			// Rows must be read in stream order, because each row appends its production and
			// consumption IDs to the shared lists that the connection entries are later matched
			// against.
			readTaskConfigRow();
		}
		
		//skip alignment
		reader.skipAlignment(getAlignment());

		//read all task connections: Production and consumption
		readTaskConnections();
		
		//skip alignment
		reader.skipAlignment(getAlignment());
		
		// The 32-bit length is compared after casting the index difference to int, so any
		// difference outside the int range cannot match.
		int writenBytes = (int)reader.getIndex() - startIndex;
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}
	
	/**
	 * Reads in one task entry of the task configuration array
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readTaskConfigRow() throws SafetyloopException {
		int startIndex = reader.getIndex();
		
		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		
		// Row fields are read only to be traced; the stream order below must stay exactly as
		// written, or every later offset shifts.
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskNumber").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskPriority").getValue());
		
		// The names say u16, but these two fields are read as signed 64-bit values, 8 bytes each.
		logger.trace(reader.readValue(DataType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TIntervalTime").getValue());
		logger.trace(reader.readValue(DataType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TWatchdogTime").getValue());

		logger.trace(reader.readValue(DataType.INT8U, "SSPTBLOCKTASKCONFIGTABLEROW-u8WatchdogCounter").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32CodeIndex").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32ProgramInstanceNumber").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32MaximumStackUsage").getValue());

		logger.trace(reader.readValue(DataType.SSP_ID, "SSPTBLOCKTASKCONFIGTABLEROW-sspidUDPProduction").getValue());
		logger.trace(reader.readValue(DataType.SSP_ID, "SSPTBLOCKTASKCONFIGTABLEROW-sspidUDPConsumption").getValue());

		// The four sub-records follow in this fixed order, and each one checks its own length.
		readInterruptConfig();
		
		readOutputMask();
		
		readProductionSspIds();
		
		readConsumptionSspIds();
		
		//skip byte alignment		
		reader.skipAlignment(getAlignment());
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}
	
	/**
	 * Reads the task ids of tasks that produce data to this task
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readProductionSspIds() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		//Size
		long size = reader.readUInt32();
		logger.trace(size);
		
		// Zero entries are allowed and add nothing. Duplicate IDs are kept, and each copy counts
		// once more towards the matching producer entry.
		for (int i=0; i<size; i++) {
			String id = reader.readValue(DataType.SSP_ID, "SSPBlockTaskConfigTableProduction SSPID").getValue();
			logger.trace(id);
			producerIds.add(id);
		}
		
		//skip byte alignment
		reader.skipAlignment(getAlignment());
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}
	
	/**
	 * Reads the task ids of tasks that receive data from this task
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readConsumptionSspIds() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		//Size
		long size = reader.readUInt32();
		logger.trace(size);
		
		for (int i=0; i<size; i++) {
			String id = reader.readValue(DataType.SSP_ID, "SSPBlockTaskConfigTableConsumption SSPID").getValue();
			logger.trace(id);
			consumerIds.add(id);
		}
		
		//skip byte alignment
		reader.skipAlignment(getAlignment());
		
		int writenBytes = (int)reader.getIndex() - startIndex;

		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}
	
	/**
	 * Reads the output task mask of this task
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readOutputMask() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		//DataLength
		reader.getIndex();

		// An output mask of zero length is legal and reads no data bytes.
		long dataLength = reader.readUInt32();
		if (dataLength > 0) {
			// The declared size is first checked against the bytes left in the root block, so a
			// corrupt length fails with a clear message instead of an oversized read.
			logger.trace(reader.readValue(ValueKind.BYTE_ARR, checkedSize(dataLength), "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK"));
		}

		//skip byte alignment
		reader.skipAlignment(getAlignment());
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}//readOutputMask

	/**
	 * Checks that a data size read from the stream fits into the remaining content
	 * @param size Is the size read from the stream
	 * @return The size as int
	 * @throws SafetyloopException Thrown if the size exceeds the remaining content
	 */
	private int checkedSize(final long size) throws SafetyloopException {
		// The result is measured from the current index to the end of the root block, not to the
		// end of the enclosing record. Example: with a root length of 1000 and the index at 960,
		// at most 40 bytes are accepted.
		long remaining = super.getRootInfo().getSize() - reader.getIndex();
		if (size < 0 || size > remaining) {
			throw new SafetyloopException("data size: " + size + " exceeds remaining length: " + remaining + "!");
		}
		// The cast cannot overflow, because size is never larger than remaining, which is derived
		// from int-sized positions.
		return (int) size;
	}
	
	/**
	 * Read interrupt configuration data
	 * @throws SafetyloopException Thrown in case of errors
	 */
	private void readInterruptConfig() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetBit").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetByte").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleType").getValue());
		logger.trace(reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleEdgeType").getValue());
		
		// This record has no variable-length part, so its length is fixed once the alignment is
		// known.
		reader.skipAlignment(getAlignment());
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}

	/**
	 * Reads task connections
	 */
	private void readTaskConnections() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		// Both counts are read before any entry, so all producer entries come first, then the
		// consumer entries, each followed by its own offset/length pairs.
		long prodLength = reader.readUInt32();
		long consLength = reader.readUInt32();
		
		//Producer entries
		for (int i=0; i<prodLength; i++) {
			readProducerEntry();
		}
		if (!producerEntries.isEmpty()){
			// The TreeMap is walked in ascending order of the hex ID string, not in stream order,
			// so the pairs after the entries are expected sorted by producer ID.
			String producerID = (String) producerEntries.firstKey();
			while (producerID != null) {
				// Each entry reads one offset/length pair per occurrence of its ID among the
				// production IDs; an ID with no occurrence reads no pair at all.
				ConnectionEntry entry = (ConnectionEntry) producerEntries.get(producerID);
				while (entry.count > 0 ) {
					//Offset
					reader.readValue(DataType.INT32U, entry.offset, "prod " + producerID + " Offset");
					//Length
					reader.readValue(DataType.INT32U, entry.length, "prod " + producerID + " Length");
					entry.count-- ;
				}
				// higherKey returns null after the last key, which ends the loop.
				producerID = (String) producerEntries.higherKey(producerID);
			}
		}
		
		
		//Consumer entries
		for (int i=0; i<consLength; i++) {
			readConsumerEntry();
		}
		if (!consumerEntries.isEmpty()){
			String consumerID = (String) consumerEntries.firstKey();
			while (consumerID != null) {
				ConnectionEntry entry = (ConnectionEntry) consumerEntries.get(consumerID);
				while (entry.count > 0 ) {
					//Offset
					reader.readValue(DataType.INT32U, entry.offset, "cons " + consumerID + " Offset");
					//Length
					reader.readValue(DataType.INT32U, entry.length, "cons " + consumerID + " Length");
					entry.count-- ;
				}
				consumerID = (String) consumerEntries.higherKey(consumerID);
			}
		}
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}

		// The ID checks run only after the size check has passed.
		checkProducerIds();
		checkConsumerIds();
	}

	/**
	 * Reads the producer entry
	 */
	private void readProducerEntry() throws SafetyloopException {
		ConnectionEntry entry = new ConnectionEntry(this);
		
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		
		// If the same producer ID appears twice, the later put replaces the earlier entry, so only
		// one set of pairs is read for it, while both copies stay in producerTaskIds.
		String id = BinaryCodec.toHexString(reader.readUInt64());
		producerTaskIds.add(id);
		
		//Offset
		entry.offset = reader.readUInt32();
		
		//Length
		entry.length = reader.readUInt32();
		
		entry.count = 0;
		for (Iterator iter = producerIds.iterator(); iter.hasNext();) {
			String pid = (String) iter.next();
			// This count ignores case, but checkProducerIds compares case-sensitively, so an ID
			// that differs only in case is counted here yet rejected there.
			if (0==pid.compareToIgnoreCase(id)) {
				entry.count++;
			}
		} 

		producerEntries.put(id, entry);
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}

	/**
	 * Reads the consumer entry
	 */
	private void readConsumerEntry() throws SafetyloopException {
		ConnectionEntry entry = new ConnectionEntry(this);

		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		
		String id = BinaryCodec.toHexString(reader.readUInt64());
		consumerTaskIds.add(id);
		
		//Offset
		entry.offset = reader.readUInt32();
		
		//Length
		entry.length = reader.readUInt32();
		
		entry.count = 0;
		for (Iterator iter = consumerIds.iterator(); iter.hasNext();) {
			String pid = (String) iter.next();
			if (0==pid.compareToIgnoreCase(id)) {
				entry.count++;
			}
		} 

		consumerEntries.put(id, entry);
		
		int writenBytes = (int)reader.getIndex() - startIndex;
		if (! (length == writenBytes)) {
			throw new SafetyloopException("Size does not match at RPL_TCT");					
		}
	}

	private void checkProducerIds() throws SafetyloopException {
		boolean found = false;
		//every producer entry id must appear among the production ids
		for (Iterator taskIdIter = producerTaskIds.iterator(); taskIdIter.hasNext(); ) {
			String taskId = (String) taskIdIter.next();
			for (Iterator pidIter = producerIds.iterator(); pidIter.hasNext(); ) {
				String pid = (String) pidIter.next();
				// The found flag is reset after each task ID, so every producer entry ID has to
				// match on its own.
				if (0 == taskId.compareTo(pid)) {
					found = true;
					break;
				}
			}//pidIter
			if (false == found) {
				throw new SafetyloopException("production SSP_ID invalid !");				
			}
			found = false;
		}//taskIdIter
	}

	private void checkConsumerIds() throws SafetyloopException {
		boolean found = false;
		//every consumer entry id must appear among the consumption ids
		for (Iterator taskIdIter = consumerTaskIds.iterator(); taskIdIter.hasNext(); ) {
			String taskId = (String) taskIdIter.next();
			for (Iterator pidIter = consumerIds.iterator(); pidIter.hasNext(); ) {
				String pid = (String) pidIter.next();
				// An empty consumerTaskIds list passes without any check.
				if (0 == taskId.compareTo(pid)) {
					found = true;
					break;
				}
			}//pidIter
			if (false == found) {
				throw new SafetyloopException("consumption SSP_ID invalid !");				
			}
			found = false;
		}//taskIdIter
	}

}//TaskConfigReader
