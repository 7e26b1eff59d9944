/*
 * Reads an instance-table block and checks it against a CRC. First the stored length is matched to
 * the root block size and the FSST and channel are recorded. Next comes a header whose dummy
 * instance id, dummy access id and dummy CRC must all be zero. The instance section that follows
 * (a versioned info record, an instance count and that many instance records) is read between two
 * index marks, and its CRC is compared with the one in the header.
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

public class InstanceTableBlock extends BaseBinReader {
    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    public InstanceTableBlock(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        // Runs before anything else because it reads the first u32 and computes the real length
        // from the index right after it.
        checkContentLength();
        reader.addValue(ValueKind.STRING, getFsst(), "//fsst");
        reader.addValue(ValueKind.STRING, String.valueOf(getChannel()), "//chid");
        verifyItHeader();

        logger.trace("ende " + getClass().getSimpleName() +"\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        long parLength = reader.readUInt32();

        // The index after the read minus the u32 size is the offset of the length field, so e.g. a
        // root size of 200 with the field at offset 8 expects a stored length of 192.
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
            // This count is only logged; the number of instances actually read comes from the
            // instance section.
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
            // The access id goes through readValue with a label, as the instance fields do, while
            // the surrounding ids are read raw and only logged.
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

        // The marks bracket only the instance section, after both dummy checks, so the header and
        // its CRC fields lie outside the checked range.
        int startIdx = reader.getIndex();
        readInstances();
        int endIdx = reader.getIndex();

        long actualCrc = reader.calculateCrc(startIdx, endIdx);

        if (expectedCrc != actualCrc) {
            throw new SafetyloopException("crcs are unequal");
        }

    }

    private void readInstances() throws SafetyloopException {
        DocumentInfo docInfoUdt = DocumentParser.readVersionedInfo(reader);
        logger.trace(docInfoUdt.getSize());
        logger.trace(docInfoUdt.getDocumentId());
        logger.trace(docInfoUdt.getVersion());

        //Instance array
        long numInstances = reader.readUInt32();
        logger.trace(numInstances);

        // A count of zero reads no records, leaving the CRC range as just the info record and the
        // count.
        for (int i = 0; i < numInstances; i++) {
            readInstance();
        }
    }

    /**
     * Each record starts with its own versioned info, then the fixed sequence of labelled fields
     * below; the order must match the binary layout exactly because every read advances the shared
     * index.
     */
    private void readInstance() throws SafetyloopException {
        DocumentInfo docInfoUdt = DocumentParser.readVersionedInfo(reader);
        logger.trace(docInfoUdt.getSize());
        logger.trace(docInfoUdt.getDocumentId());
        logger.trace(docInfoUdt.getVersion());

        //Instance id
        {
            String value = reader.readValue(DataType.SSP_ID, "InstanceID").getValue();
            logger.trace(value);
        }
        //Instance number
        {
            String value = reader.readValue(DataType.INT32U, "InstanceNumber").getValue();
            logger.trace(value);
        }
        //Parent Instance number
        {
            String value = reader.readValue(DataType.INT32U, "ParentInstanceNumber").getValue();
            logger.trace(value);
        }
        //Offset In Parent Instance
        {
            String value = reader.readValue(DataType.INT32U, "OffsetInParentInstance").getValue();
            logger.trace(value);
        }
        //Code Access ID
        {
            String value = reader.readValue(DataType.SSP_ID, "CodeAccessID").getValue();
            logger.trace(value);
        }
        //Code Index
        {
            String value = reader.readValue(DataType.INT32U, "CodeIndex").getValue();
            logger.trace(value);
        }
        //DataAccessID
        {
            String value = reader.readValue(DataType.SSP_ID, "DataAccessID").getValue();
            logger.trace(value);
        }
        //Tasknumber
        {
            String value = reader.readValue(DataType.INT16U, "Tasknumber").getValue();
            logger.trace(value);
        }
        //uInitDataOffset
        {
            String value = reader.readValue(DataType.INT32U, "InitDataOffset").getValue();
            logger.trace(value);
        }
        // uInitDataSize
        {
            String value = reader.readValue(DataType.INT32U, "InitDataSize").getValue();
            logger.trace(value);
        }
        {
            String value = reader.readValue(DataType.SSP_ID, "InitDataAccessID").getValue();
            logger.trace(value);
        }
        {
            // ChannelAonly and protected are read as TBOOL values; their byte size comes from the
            // DataType, not from this class.
            String value = reader.readValue(DataType.TBOOL, "ChannelAonly").getValue();
            logger.trace(value);
        }
        {
            String value = reader.readValue(DataType.TBOOL, "protected").getValue();
            logger.trace(value);
        }

        // Pads after the two flags so the next record, or the end of the CRC range, starts on the
        // block alignment.
        reader.align(getAlignment());

    }

}
