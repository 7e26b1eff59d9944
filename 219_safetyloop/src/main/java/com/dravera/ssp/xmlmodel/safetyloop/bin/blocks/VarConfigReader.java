package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import org.apache.log4j.Logger;

/**
 * Reader for RPL_VC block
 * 
 * The reader traces out the whole block
 *
 */
public class VarConfigReader extends BaseBinReader {

	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);

	/**
	 * Constructor
	 * @param reader Is the reader object for binary file reading
	 * @throws SafetyloopException Thrown in case of errors
	 */
	public VarConfigReader(final IReader reader) throws SafetyloopException {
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
	
		long length = reader.readUInt32();
		// As in the task block, the length includes its own 4-byte field and runs to the end of
		// the root block.
		long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
		if (length!=realLength){
			throw new SafetyloopException("validateContentSize(): read content length: " + length + " differ from real length: " + realLength + "!");
		}
		logger.trace(length);
	}
	
	/**
	 * Reads the file header
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readHeader() throws SafetyloopException {
		
		//Cookie
		reader.readUInt64();
		//version
		reader.readUInt32();
		//ASDeviceID dummy
		String asIdDummyData= BinaryCodec.toHexString(reader.readUInt64());
		logger.trace(asIdDummyData);
		// The device ID slot must be eight zero bytes.
		if (! (0 == asIdDummyData.toLowerCase().compareTo("0000000000000000"))) {
			throw new SafetyloopException("Dummy ID not found");					
		}
		
		logger.trace(reader.readValue(DataType.SSP_ID, "tAccessID SSPID").getValue());
		
		//TProjectInfoUID dummy
		String TProjectInfoUIDDummy1 =  BinaryCodec.toHexString(reader.readUInt64());
		logger.trace(TProjectInfoUIDDummy1);

		if (! (0 == TProjectInfoUIDDummy1.toLowerCase().compareTo("0000000000000000"))) {
			throw new SafetyloopException("Dummy ID not found");					
		}

		//CRC
		long crc = reader.readUInt32();
		logger.trace(crc);
		
		//Reserved
		reader.readUInt32();
		
		int index = reader.getIndex();

		readVarConfig2();

		int indexEnd = reader.getIndex();

		// The CRC covers only the var config container. Unlike the task block, no alignment is
		// skipped after it.
		if (crc != reader.calculateCrc(index, indexEnd)) {
			throw new SafetyloopException("crcs are unequal");
		}
	}

	/**
	 * Read first (maybe only) var config container data
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readVarConfig2() throws SafetyloopException {
	
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		logger.trace(length);
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		// This container instance count is a 32-bit value; zero instances leave only the header
		// and the alignment.
		long index = reader.readUInt32();
		logger.trace(index);

		for (int i=0; i<index; i++) {
			readVarConfigInstance();
		}
		
		reader.skipAlignment(getAlignment());

		int endIndex = reader.getIndex();
		if (!(length == endIndex - startIndex)) {
			throw new SafetyloopException("readVarConfig(): Size does not match at RPL_VC. Expected size =" + length + 
												" calculated size is=" + (endIndex - startIndex));
		}
	}

	/**
	 * Read all (maybe only) instance entries of the var config container
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readVarConfigInstance() throws SafetyloopException {
	
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		logger.trace(length);
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigInstanceData-u32InstanceNumber").getValue());
		
		long numRam = reader.readUInt32();
		logger.trace(numRam);
		long numNvInstance = reader.readUInt32();
		logger.trace(numNvInstance);
		long numFunRef = reader.readUInt32();
		logger.trace(numFunRef);
		long globalRef = reader.readUInt32();
		logger.trace(globalRef);
		
		
		// The four groups have to be read in this order: RAM variables, NV instances, function
		// references, then global references.
		for (int i=0; i<numRam; i++) {
			readRamVariable();
		}
		
		
		for (int i=0; i<numNvInstance; i++) {
			readNvInstanceBlock();
		}
		
		
		for (int i=0; i<numFunRef; i++) {
			readFunctionReferenceBlock();
		}
		
		
		for (int i=0; i<globalRef; i++) {
			readGlobalReferenceBlock();
		}
		
		reader.skipAlignment(getAlignment());

		int endIndex = reader.getIndex();

		if (!(length == endIndex - startIndex)) {
			throw new SafetyloopException("readVarConfigInstanceData(): Size does not match at RPL_VC. Expected size =" + length + 
					" calculated size is=" + (endIndex - startIndex));
		}
	}

	/**
	 * Read a ram variable block
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readRamVariable() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		
		logger.trace(length);		
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
	
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigRamVariable-u32OffsetInInstance").getValue());
		String sizeValue = reader.readValue(DataType.INT32U, "VarConfigRamVariable-u32VarSize").getValue();
		logger.trace(sizeValue);
		// getValue returns decimal text, so the size is parsed back to a number before the check;
		// the value should never be negative.
		long iSize = Long.parseLong(sizeValue);
		
		// The variable's bytes follow inline, and their length is checked against the bytes left
		// in the root block before they are read.
		logger.trace(reader.readValue(ValueKind.CODE, checkedSize(iSize), "TDATAPROXYVARVALUE").getValue());
		
		
		reader.skipAlignment(getAlignment());

		
		int endIndex = reader.getIndex();
		
		if (!(length == endIndex - startIndex)) {
			throw new SafetyloopException("readRAMVariables(): Size does not match at RPL_VC. Expected size =" + length + 
					" calculated size is=" + (endIndex - startIndex));
		}
	}
	
	/**
	 * Read a nv instance block
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readNvInstanceBlock() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		logger.trace(length);
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		logger.trace(reader.readValue(DataType.SSP_ID, "VarConfigNVInstanceBlocks-TNVVariableID").getValue());		 

		logger.trace(reader.readValue(DataType.INT32U, "VarConfigNVInstanceBlocks-U32OffsetInRAMInstance").getValue()); 
		logger.trace(reader.readValue(DataType.INT8U, "VarConfigNVInstanceBlocks-U8EStorageClass").getValue());

		String sizeValue = reader.readValue(DataType.INT32U, "VarConfigNVInstanceBlocks-U32VariableSize").getValue();
		logger.trace(sizeValue);
		long iSize = Long.parseLong(sizeValue);
		
		// The NV variable's value is laid out the same way, with its size checked before the read.
		logger.trace(reader.readValue(ValueKind.CODE, checkedSize(iSize), "TDATAPROXYVARVALUE").getValue());
		
		reader.skipAlignment(getAlignment());
		
		int endIndex = reader.getIndex();
		if (!(length == endIndex - startIndex)) {
			throw new SafetyloopException("readNVInstanceBlocks(): Size does not match at RPL_VC. Expected size =" + length + 
					" calculated size is=" + (endIndex - startIndex));
		}
	}
	
	/**
	 * Checks that a data size read from the stream fits into the remaining content
	 * @param size Is the size read from the stream
	 * @return The size as int
	 * @throws SafetyloopException Thrown if the size exceeds the remaining content
	 */
	private int checkedSize(final long size) throws SafetyloopException {
		long remaining = super.getRootInfo().getSize() - reader.getIndex();
		// The size must stay inside the root block. Example: with a root length of 500 and the
		// index at 480, a size of 21 is rejected.
		if (size < 0 || size > remaining) {
			throw new SafetyloopException("data size: " + size + " exceeds remaining length: " + remaining + "!");
		}
		return (int) size;
	}

	/**
	 * Read a function reference block
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readFunctionReferenceBlock() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		logger.trace(length);
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigFunctionReferenceBlocks-u32OffsetInInstance").getValue());		 

		logger.trace(reader.readValue(DataType.INT32U, "VarConfigFunctionReferenceBlocks-u32InstanceNumber").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigFunctionReferenceBlocks-u32CodeIndex").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigFunctionReferenceBlocks-u32InitDataOffset").getValue());
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigFunctionReferenceBlocks-u32InitDataSize").getValue());
		
		logger.trace(reader.readValue(DataType.SSP_ID, "VarConfigFunctionReferenceBlocks-TInitDataAccessID").getValue());
		reader.skipAlignment(getAlignment());
 
		int endIndex = reader.getIndex();

		if (!(length == endIndex - startIndex)) {
			throw new SafetyloopException("readFunctionReferenceBlocks(): Size does not match at RPL_VC. Expected size =" + length + 
					" calculated size is=" + (endIndex - startIndex));
		}
	}

	/**
	 * Read a global reference block
	 * @throws SafetyloopException Thrown in case of reading errors
	 */
	private void readGlobalReferenceBlock() throws SafetyloopException {
		int startIndex = reader.getIndex();

		//Length
		long length = reader.readUInt32();
		logger.trace(length);
		//Cookie
		reader.readUInt64();
		//Version
		reader.readUInt32();

		logger.trace(reader.readValue(DataType.INT32U, "VarConfigInstanceData-U32OffsetOfSourceInLocalInstance").getValue());		 
		logger.trace(reader.readValue(DataType.INT32U, "VarConfigInstanceData-U32OffsetOfDestinationInGlobalInstance").getValue());		 
		
		reader.skipAlignment(getAlignment());

		int endIndex = reader.getIndex();

		if (!(length == endIndex - startIndex)) {
			throw new SafetyloopException("readGlobalReferenceBlocks(): Size does not match at RPL_VC. Expected size =" + length + 
					" calculated size is=" + (endIndex - startIndex));
		}
	}
}
