/*
 * Reads a code-table block from the shared reader and checks its integrity. readContent checks the
 * stored length, records the FSST and channel as labelled values, then parses a fixed header whose
 * dummy ids and dummy CRC must be zero. The header's expected CRC is compared with one computed
 * over the bytes the code section consumes. That section holds a versioned info record, a code
 * type, a POU data proxy and a list of relocation records, each padded to the block alignment.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentParser;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import org.apache.log4j.Logger;

public class CodeTableBlock extends BaseBinReader {
    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    public CodeTableBlock(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        // Must run first: it consumes the leading length field and relies on the reader index
        // sitting just past it.
        checkContentLength();
        reader.addValue(ValueKind.STRING, getFsst(), "//fsst");
        reader.addValue(ValueKind.STRING, String.valueOf(getChannel()), "//chid");
        verifyItHeader();

        logger.trace("ende " + getClass().getSimpleName() + "\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        long parLength = reader.readUInt32();

        // The index after the read minus the u32 size is where the length field began, so the
        // stored length counts itself plus everything after it up to the root block's size.
        long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());

        if (parLength != realLength) {
            throw new SafetyloopException("read content length: " + parLength + " differ from real length: " + realLength + "!");
        }

        logger.trace(parLength);
    }

    private void verifyItHeader() throws SafetyloopException {

        //table id
        {
            String id = BinaryCodec.toHexString(reader.readSspId());
            logger.trace(id);
        }

        {
            long count = reader.readUInt32();
            logger.trace(count);
        }

        // assert dummy instance
        {
            String id = BinaryCodec.toHexString(reader.readSspId());
            logger.trace(id);

            if (id.toLowerCase().compareTo("0000000000000000") != 0) {
                throw new SafetyloopException("Dummy ID in IT not found");
            }
        }

        //access id (no dummy!)
        {
            String value = reader.readValue(DataType.SSP_ID, "AccessID").getValue();
            logger.trace(value);
        }
        //assert dummy access id
        {
            String id = BinaryCodec.toHexString(reader.readSspId());
            logger.trace(id);
            if (id.toLowerCase().compareTo("0000000000000000") != 0) {
                throw new SafetyloopException("Dummy ID in IT not found");
            }
        }

        // crc stuff
        long expectedCrc = reader.readUInt32();
        logger.trace(expectedCrc);

        //assert dummy crc
        {
            long dummyCrc = reader.readUInt32();
            logger.trace(dummyCrc);

            if (dummyCrc != 0) {
                throw new SafetyloopException("Dummy CRC in IT not found");
            }
        }

        // Start is taken after the whole header, so the CRC covers only the code section,
        // including the alignment padding its records end with.
        int startIdx = reader.getIndex();
        readCodeSection();
        int endIdx = reader.getIndex();

        long actualCrc = reader.calculateCrc(startIdx, endIdx);

        if (expectedCrc != actualCrc) {
            throw new SafetyloopException("crcs are unequal");
        }

    }

    private void readCodeSection() throws SafetyloopException {
        DocumentInfo docInfoUdt = DocumentParser.readVersionedInfo(reader);
        logger.trace(docInfoUdt.getSize());
        logger.trace(docInfoUdt.getDocumentId());
        logger.trace(docInfoUdt.getVersion());

        {
            String value = reader.readValue(DataType.INT16U, "CodeType").getValue();
            logger.trace(value);
        }

        // This count is the number of relocation records, which are read after the proxy, not
        // before it.
        long count = reader.readUInt32();
        logger.trace(count);

        readPouDataProxy();

        for (int i = 0; i < count; i++) {
            readRelocation();
        }
    }

    private void readPouDataProxy() throws SafetyloopException {
        long offset = reader.readUInt32();
        logger.trace(offset);

        long length = reader.readUInt32();
        logger.trace(length);

        // The proxy's byte length is cast to int and used as the length of the code value recorded
        // under the POUDATAPROXY label; the offset is only logged.
        String value = reader.readValue(ValueKind.CODE, (int) length, "POUDATAPROXY").getValue();
        logger.trace(value);

        // Padding after the variable-length code keeps the relocation records that follow on the
        // block alignment.
        reader.align(getAlignment());
    }

    /**
     * Each relocation is a versioned info record followed by an unsigned offset into the code, a
     * signed addendum, an algorithm number and a function SSP id, then padding to the alignment.
     */
    private void readRelocation() throws SafetyloopException {
        DocumentInfo docInfoUdt = DocumentParser.readVersionedInfo(reader);
        logger.trace(docInfoUdt.getSize());
        logger.trace(docInfoUdt.getDocumentId());
        logger.trace(docInfoUdt.getVersion());

        //   u32OffsetInCode
        {
            String value = reader.readValue(DataType.INT32U, "u32OffsetInCode").getValue();
            logger.trace(value);
        }
        //   s32Addendum
        {
            String value = reader.readValue(DataType.INT32S, "s32Addendum").getValue();
            logger.trace(value);
        }
        //   u32Algorithm
        {
            String value = reader.readValue(DataType.INT32U, "u32Algorithm").getValue();
            logger.trace(value);
        }
        //   tFunction_ID
        {
            String value = reader.readValue(DataType.SSP_ID, "tFunction_ID").getValue();
            logger.trace(value);
        }

        reader.align(getAlignment());

    }

}
