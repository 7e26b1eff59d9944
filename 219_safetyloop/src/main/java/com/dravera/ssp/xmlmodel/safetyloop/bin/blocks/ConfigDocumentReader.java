/*
 * Validates and trace-logs the binary content of a configuration document read through the
 * inherited reader. readContent first checks the declared content length against the root block
 * size, then walks the body in a fixed order: a common-config record, a list of group entries that
 * each hold an ID list, and a flat ID list. Each record starts with a type-info word that must
 * equal the bytes the record occupies, trailing alignment included, so every section notes its
 * start index before reading and compares it afterwards. Values are only logged; a size mismatch
 * throws SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import org.apache.log4j.Logger;

/**
 * Einlesen eines CONFIG_DOCUMENT Inhaltes
 */
public class ConfigDocumentReader extends BaseBinReader {
	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	
	public ConfigDocumentReader(IReader reader) throws SafetyloopException {
		super(reader);
	}

	/**
	 * Einlesen des Inhaltes eines CONFIG_DOCUMENT
	 */
	@Override
	public void readContent() throws SafetyloopException {
			//lese Inhaltsfeld länge
			checkContentLength();			
			//lese CONFIG_DOCUMENT Inhalt
			readConfigBody();
			logger.trace("ende gelaende\n\n");
	}
	
	private void checkContentLength() throws SafetyloopException {
		long contentLength = reader.readInt32U();
		// Expected length is the root block size minus the reader position where the length field
		// began. For example, root size 100 and index 12 after the 4-byte read put the field at 8,
		// so 92 is expected.
		long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
		
		if (contentLength != realLength) {
			throw new SafetyloopException("read content length: " + contentLength + " differ from real length: " + realLength + "!");
		}		
		logger.trace(Long.valueOf(contentLength));
	}

	private void readConfigBody() throws SafetyloopException {
		//lese magic number
		reader.readMagicNumber();			
		//lese config body Länge
		reader.readInt32U();
		
		//lese SSPDMConfig 
		readDMCommonConfig();
		
		//lese DMSAFETYENTITYGROUPCONFIGLIST
		readDMSEGroupList();	
		
		//lese DMSAFETYENTITYCONFIGLIST
		readDMSEList();	
		
		//alignment beenden
		reader.align(getAlignment());
	}
	
	private void readDMCommonConfig() throws SafetyloopException {
		// Start is taken before the type-info word, so the size check below counts that word and
		// the trailing padding.
		int startPos = reader.getIndex();
		
		//lese type info
		long ti = reader.readInt32U();		
		
		//lese magic number
		reader.readMagicNumber();
		
		//lese body Länge
		reader.readInt32U();
		
		logger.trace(reader.read(DataType.SSP_ID, "EbConfigDoc SSPID").getValue());
		logger.trace(reader.read(DataType.SSP_ID, "DbConfigDoc SSPID").getValue());
		logger.trace(reader.read(DataType.SSP_ID, "BootUpEntityGroup SSPID").getValue());
		logger.trace(reader.read(DataType.INT32U, "tDeviceCycleTime").getValue());
		logger.trace(reader.read(DataType.SSP_ID, "CommunicationEntityGroup SSPID").getValue());
		logger.trace(reader.read(DataType.INT32U, "u32SNTPClient_ClientIsEnabled").getValue());
		// This count belongs to the IpAddress string read three fields later, so the two INT32U
		// reads in between must keep this order.
		long length = reader.readInt32U();
		logger.trace(reader.read(DataType.INT32U, "u32SNTPClient_Port").getValue());
		logger.trace(reader.read(DataType.INT32U, "u32SNTPServer_ServerIsEnabled").getValue());
		// The size argument is twice the count, e.g. a count of 15 passes 30.
		logger.trace(reader.read(ValueKind.STRING, (int)length *2, "IpAddress").getValue());
		// Alignment is consumed before measuring, so padding counts toward the type-info size.
		reader.align(getAlignment());
	
		int count = reader.getIndex() - startPos;
		// For example, a record starting at 40 that ends aligned at 120 must carry a type info of
		// 80.
		if (count != ti) {
			throw new SafetyloopException("Error: readDMCommonConfig wrong size");
		}
	}
	
	private void readDMSEGroupList() throws SafetyloopException {
		int i;
		int startPos = reader.getIndex();
		
		//lese type info
		long ti = reader.readInt32U();
	
		//lese magic number
		reader.readMagicNumber();
		
		//lese Listen Länge
		reader.readInt32U();
		
		//lese Anzahl der Elemente der Liste
		long length = reader.readInt32U();
		
		// Each iteration reads one complete group entry, which runs its own size check; a count of
		// 0 leaves only the header and padding.
		for (i = 0; i < length ; i++ ) {
			readSEListEntry();
		}
		
		reader.align(getAlignment());
		
		int count = reader.getIndex() - startPos;
		if (count != ti) {
			throw new SafetyloopException("Error: readDMSEGroupList wrong size");
		}
	}
	
	private void readDMSEList() throws SafetyloopException {
		int i = 0;
		
		int startPos = reader.getIndex();
		
		//lese type info
		long ti = reader.readInt32U();		
		
		//lese magic number
		reader.readMagicNumber();
		
		//lese Listen Länge
		reader.readInt32U();
	
		long length = reader.readInt32U();
		for (i = 0; i < length ; i++ ) {
			// List elements are bare IDs with no per-entry header, so the size is header plus
			// count times the ID size plus padding.
			logger.trace(reader.read(DataType.SSP_ID, "TSEConfigDoc SSPID").getValue());
		}

		//alignment beenden
		reader.align(getAlignment());
		
		int count = reader.getIndex() - startPos; 
		if (count != ti) {
			throw new SafetyloopException("Error: readDMSEList wrong size");
		}		
	}
	
	private void readSEListEntry() throws SafetyloopException {
		int i = 0;
		
		int startPos = reader.getIndex();
		
		//lese type info
		long ti = reader.readInt32U();
		
		//lese magic number
		reader.readMagicNumber();
		
		//lese Listen Länge
		reader.readInt32U();
				
		// The group ID comes before the count of member IDs that follow it.
		logger.trace(reader.read(DataType.SSP_ID, "TSEGroup SSPID").getValue());
		
		long length = reader.readInt32U();
		for (i = 0; i < length ; i++ ) {
			logger.trace(reader.read(DataType.SSP_ID, "SystemEntity SSPID").getValue());
		}
		reader.align(getAlignment());
		
		int count = reader.getIndex() - startPos;
		if (count != ti) {
			throw new SafetyloopException("Error: readSEListEntry wrong size");
		}			
	}
}
