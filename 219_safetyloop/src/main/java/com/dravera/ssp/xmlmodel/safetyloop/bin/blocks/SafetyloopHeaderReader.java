/*
 * Walks the safetyloop header in stream order and writes each value to the trace log without
 * validating or keeping it. readHeader reads a length and a flags dword, a counted list of cycle
 * times, the VW enable dword and doclink SSPID, and a counted list of external/internal SSPID
 * pairs. It then calls readDefaultValidTimes and readGraceTimes, which must run in that order
 * because each reads its own count dword at the reader's current position.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class SafetyloopHeaderReader extends BaseBinReader {
    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public SafetyloopHeaderReader(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        readHeader();
        log.trace("ende gelaende\n\n");
    }

    /**
     * Reads and traces the header: cycle times, VW enable, VW doclink id,
     * external/internal SSPID pairs, default valid times and grace times.
     *
     * @throws SafetyloopException
     */
    private void readHeader() throws SafetyloopException {
        // Header length and flags are only traced; nothing checks them against the bytes read
        // afterwards.
        long headerLength = reader.readDword();
        log.trace(headerLength);
        long flags = reader.readDword();
        log.trace(flags);
        long numCycleTimes = reader.readDword();
        log.trace(numCycleTimes);
        for (int i = 0; i < numCycleTimes; i++) {
            log.trace(reader.readValue(DataType.SSP_ID, "CycleTime SSPID").getValue());
            // The raw dword is multiplied by 1000 before being wrapped as an INT32U value for the
            // trace, so a stored 20 is logged as 20000.
            long cycleTimeVal = reader.readDword() * 1000;
            log.trace(reader.createValue(DataType.INT32U, cycleTimeVal, "CycleTime Value").getValue());
        }
        long vwEnable = reader.readDword();
        log.trace(reader.createValue(DataType.INT32U, vwEnable, "VWenable").getValue());
        // The doclink id is read as raw bytes and converted with BinaryCodec.toSspId before being
        // wrapped as an SSP_ID value.
        byte[] vwDocLinkSspId = reader.readSspIdBytes();
        log.trace(reader.createValue(DataType.SSP_ID, BinaryCodec.toSspId(vwDocLinkSspId), "VW DoclinkID").getValue());
        long numExtSspIds = reader.readDword();
        log.trace(numExtSspIds);
        for (int i = 0; i < numExtSspIds; i++) {
            log.trace(reader.readValue(DataType.SSP_ID, "External SSPID").getValue());
            log.trace(reader.readValue(DataType.SSP_ID, "Internal SSPID").getValue());
        }
        readDefaultValidTimes();
        readGraceTimes();
    }

    private void readDefaultValidTimes() throws SafetyloopException {
        // Each entry holds two SSPIDs, a Length value, a reserved dword and the valid time; a
        // count of zero reads nothing, and readGraceTimes uses the same entry layout.
        long numValidTimes = reader.readDword();
        log.trace(numValidTimes);
        for (int i = 0; i < numValidTimes; i++) {
            log.trace(reader.readValue(DataType.SSP_ID, "External SSPID").getValue());
            log.trace(reader.readValue(DataType.SSP_ID, "Internal SSPID").getValue());
            log.trace(reader.readValue(DataType.INT32U, "Length").getValue());
            long reserved = reader.readDword();
            log.trace(reserved);
            log.trace(reader.readValue(DataType.INT32U, "Default Valid Time").getValue());
        }
    }

    private void readGraceTimes() throws SafetyloopException {
        long numGraceTimes = reader.readDword();
        log.trace(numGraceTimes);
        for (int i = 0; i < numGraceTimes; i++) {
            log.trace(reader.readValue(DataType.SSP_ID, "External SSPID").getValue());
            log.trace(reader.readValue(DataType.SSP_ID, "Internal SSPID").getValue());
            log.trace(reader.readValue(DataType.INT32U, "Length").getValue());
            long reserved = reader.readDword();
            log.trace(reserved);
            log.trace(reader.readValue(DataType.INT32U, "Grace Time").getValue());
        }
    }

}
