/*
 * Walks and checks a configuration block through the shared IReader, reading sections strictly in
 * stream order. The order is a content length check, timing values, vendor data with a sized
 * product name, a tunid list, then production and consumption lists whose entries each end in a
 * module list. Each of the five section readers aligns to 4 bytes, skips padding and discards one
 * 32-bit word before its data. Lists take their entry count from the stream. A length mismatch
 * raises SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import org.apache.log4j.Logger;

public class EthernetIpBinReader extends BaseBinReader {
	private static Logger log = Logger.getLogger(LoggerConfig.class);

	public EthernetIpBinReader(final IReader reader) throws SafetyloopException {
		super(reader);
	}

	@Override
	public void readContent() throws SafetyloopException {
		checkContentLength();
		// Padding after the length word is skipped before the first section.
		reader.skipPadding();
		this.readEthipTimes();
		this.readVendor();
		this.readTunids();
		reader.align(4);
		reader.skipPadding();
		// One more 32-bit word between the tunid list and the productions is consumed without
		// being recorded.
		reader.readInt32U();
		this.readProductions();
		this.readConsumptions();
		log.trace("end safetyloop validation\n\n");
	}

	private void checkContentLength() throws SafetyloopException {
		long start = this.reader.getIndex();
		long contentLength =reader.readInt32U();
		// realLength is measured from the position before the length word. The declared length is
		// rounded up to a multiple of 4, e.g. 13 becomes (16/4)*4 = 16 while 16 stays 16.
		long realLength = super.getRootInfo().getSize() - start;
		// content length is padded to a multiple of 4
		if (((contentLength+3)/4)*4 != realLength) {
			throw new SafetyloopException("Ethip: read content length: " + contentLength + " differ from real length: " + realLength + " !");
		}
		log.trace(contentLength);
	}
	
	private void readEthipTimes() throws SafetyloopException {
	        this.reader.align(4);	
	        reader.skipPadding();
	        reader.readInt32U();
	        // Three consecutive 32-bit values follow the section word with no alignment between
	        // them.
	        reader.readValue(DataType.INT32U, "EthipCycleTime");
	        reader.readValue(DataType.INT32U, "TaskCycleTimeMin");
	        reader.readValue(DataType.INT32U, "MinSupportedRPI");
	}
	
	private void readVendor() throws SafetyloopException {
		 this.reader.align(4);	   
		 reader.skipPadding();
	     reader.readInt32U();
	        
	     reader.readValue(DataType.INT16U, "Vendorid");   
	     reader.readValue(DataType.INT16U, "Devicetype");
	     reader.readValue(DataType.INT16U, "ProductCode");

	     this.reader.align(4);	      
	     long value = reader.readInt32U();
	     // The length word is doubled to give the byte count, e.g. 5 reads 10 bytes; the resulting
	     // name is only logged.
	     String productName = reader.readSizedValue(ValueKind.STRING, (int)value * 2, "ProductName").getValue();
	     log.trace(productName);
	}
	
	private void readTunids() throws SafetyloopException {
		this.reader.align(4);
        reader.skipPadding();
        reader.readInt32U();
        
        // The entry count comes straight from the stream, so zero reads no entries. Each entry
        // starts 4-byte aligned and holds 4 + 4 + 2 bytes.
        long count = reader.readInt32U();
        for (int i = 0; i < count; i++) {
        	this.reader.align(4);
        	reader.readValue(DataType.INT32U, "TunidSdid");   
            reader.readValue(DataType.INT32U, "TunidTime");
            reader.readValue(DataType.INT16U, "TunidDate");
        }
	}
	
	private void readProductions() throws SafetyloopException {
		this.reader.align(4);
		reader.skipPadding();
	    reader.readInt32U();
	 
	    long count = reader.readInt32U();
	    // Each production entry aligns between field groups and ends with its own module list, so
	    // a wrong count in one entry shifts every later read.
	    for (int i = 0; i < count; i++) {
        	this.reader.align(4);
        	reader.readValue(DataType.INT16U, "InstanceNbr");   
        	this.reader.align(4);
            reader.readValue(DataType.SSP_ID, "ProductionId");
            reader.readValue(DataType.INT16U, "ProductionLength");
            this.reader.align(4);
            reader.readValue(DataType.INT8U, "RunIdle");
            reader.readValue(DataType.INT8U, "FsFlag");
            reader.readValue(DataType.INT8U, "Endianess");
            this.readModules();
        }
	}
	
	private void readConsumptions() throws SafetyloopException {
		this.reader.align(4);
		reader.skipPadding();
	    reader.readInt32U();
	 
	    long count = reader.readInt32U();
	    // Consumption entries use the same layout as productions, except the first flag byte is
	    // UseStatusWord.
	    for (int i = 0; i < count; i++) {
        	this.reader.align(4);
        	reader.readValue(DataType.INT16U, "InstanceNbr");   
        	this.reader.align(4);
            reader.readValue(DataType.SSP_ID, "ConsumptionId");
            reader.readValue(DataType.INT16U, "ConsumptionLength");
            this.reader.align(4);
            reader.readValue(DataType.INT8U, "UseStatusWord");
            reader.readValue(DataType.INT8U, "FsFlag");
            reader.readValue(DataType.INT8U, "Endianess");
            this.readModules();
        }
	}
	
	/**
	 * The module count is a 16-bit value read after aligning, followed by three single bytes per
	 * module with no alignment between modules, e.g. a count of 2 consumes 6 bytes.
	 */
	private void readModules() throws SafetyloopException {
    	long count = 0;
    	this.reader.align(4);
    	count = reader.readInt16U();
    	for (int i = 0; i < count; i++) {
    		reader.readValue(DataType.INT8U, "ModuleType");
    		reader.readValue(DataType.INT8U, "Datapoints");
    		reader.readValue(DataType.INT8U, "Datatype");
    	}	
	}
}
