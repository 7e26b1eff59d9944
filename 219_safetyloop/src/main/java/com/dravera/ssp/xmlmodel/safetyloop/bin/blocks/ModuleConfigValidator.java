/*
 * Validates a module configuration block from the shared IReader. readContent checks the declared
 * length against the remaining root size and remembers where the block ends. readConfigIds then
 * expects a module-id list (id 4), one cycle time record (id 5 or 6), and, only if the reader has
 * not yet reached endIndex, one more record with id 6, 20 or 21. Any other id throws
 * SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class ModuleConfigValidator extends BaseBinReader {
    private final long cfgIdModuleList = 4;
    private final long cfgIdFsCycleTime = 5;
    private final long cfgIdStCycleTime = 6;
    private final long cfgIdSafetyDefaults = 20;
    private final long cfgIdSafetyDefaultsAlt = 21;

    /**
     * Set by readContentLength and used by readConfigIds to decide whether an optional trailing
     * record exists, so readContentLength must run first.
     */
    private long endIndex = 0;
    private static Logger log = Logger.getLogger(LoggerConfig.class);

    public ModuleConfigValidator(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        readContentLength();
        readConfigIds();
        log.trace("end safetyloop validation\n\n");
    }

    private void readContentLength() throws SafetyloopException {
        long start = reader.getIndex();
        long length = reader.readDword();
        long realLength = super.getRootInfo().getSize() - start;
        // The declared length is rounded up to a multiple of four: length 10 requires realLength
        // 12, while endIndex below uses the unrounded 10.
        if ((length + 3) / 4 * 4 != realLength) {
            throw new SafetyloopException("read content length: " + length + " differ from real length: " + realLength + " !");
        }
        log.trace(length);
        endIndex = start + length;
    }

    private void readConfigIds() throws SafetyloopException {
        long cfgId = reader.readWord();
        if (cfgId == cfgIdModuleList) {
            readModuleIds();
        } else {
            throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdModuleList);
        }

        cfgId = reader.readWord();
        if (cfgId == cfgIdFsCycleTime) {
            readFsCycleTime();
        } else if (cfgId == cfgIdStCycleTime) {
            readStCycleTime();
        } else {
            throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdFsCycleTime + " or " + cfgIdStCycleTime);
        }

        // Only one trailing record is read here; for ids 20 and 21 no payload is consumed.
        if (reader.getIndex() < endIndex) {
            cfgId = reader.readWord();
            if (cfgId == cfgIdStCycleTime) {
                readStCycleTime();
            } else if (cfgId == cfgIdSafetyDefaults || cfgId == cfgIdSafetyDefaultsAlt) {
                // accepted, nothing further is read for these ids
            } else {
                throw new SafetyloopException("unexpected cfgid: " + cfgId + ", expected: " + cfgIdStCycleTime + " or " + cfgIdSafetyDefaults + " or " + cfgIdSafetyDefaultsAlt);
            }
        }
    }

    private void readModuleIds() throws SafetyloopException {
        // The count is a word and each module id an INT16U; a count of zero reads nothing.
        long count = reader.readWord();
        log.trace(count);
        for (int i = 0; i < count; i++) {
            reader.readValue(DataType.INT16U, "ModuleId");
        }
    }

    private void readStCycleTime() throws SafetyloopException {
        reader.readValue(DataType.INT8U, "StCycleTime");
    }

    private void readFsCycleTime() throws SafetyloopException {
        reader.readValue(DataType.INT8U, "FsCycleTime");
    }


}
