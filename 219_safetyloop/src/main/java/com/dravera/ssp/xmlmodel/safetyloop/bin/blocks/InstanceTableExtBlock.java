/*
 * Reads an extended instance-table block, which uses the same checked header as the plain instance
 * table but carries more after the instance records. The CRC range covers the instance records, a
 * run of further fields, a tree of nested entries stored depth first, and a length-prefixed byte
 * run that is skipped. readContent runs checkContentLength first, then records the FSST and
 * channel, then parses the header, whose dummy fields must be zero before the CRC is compared.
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

public class InstanceTableExtBlock extends BaseBinReader {
    private static Logger logger = Logger.getLogger(LoggerConfig.class);

    public InstanceTableExtBlock(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        checkContentLength();
        reader.addValue(ValueKind.STRING, getFsst(), "//fsst");
        reader.addValue(ValueKind.STRING, String.valueOf(getChannel()), "//chid");
        verifyItHeader();

        logger.trace("ende " + getClass().getSimpleName() + "\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        long parLength = reader.readUInt32();

        // The stored length covers the length field itself: the offset where it began is the index
        // after the read minus the u32 size.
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
            // Only an all-zero id passes; anything else throws before the section or CRC is read.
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

        // Start is marked after the header, so the CRC covers everything readInstanceSection
        // consumes, including its skipped byte run and final padding.
        int startIdx = reader.getIndex();
        readInstanceSection();
        int endIdx = reader.getIndex();

        long actualCrc = reader.calculateCrc(startIdx, endIdx);

        if (expectedCrc != actualCrc) {
            throw new SafetyloopException("crcs are unequal");
        }

    }

    private void readInstanceSection() throws SafetyloopException {
        DocumentInfo docInfoUdt = DocumentParser.readVersionedInfo(reader);
        logger.trace(docInfoUdt.getSize());
        logger.trace(docInfoUdt.getDocumentId());
        logger.trace(docInfoUdt.getVersion());

        //Instance array
        long numInstances = reader.readUInt32();
        logger.trace(numInstances);

        for (int i = 0; i < numInstances; i++) {
            readInstance();
        }

        // Padding after the instance records must be consumed before the fields below, which are
        // read at fixed positions after it.
        reader.align(getAlignment());

        // These fields are read only to advance the index: a u32, an SSP id, a u32, then an SSP id
        // and a u32 that are logged.
        reader.readUInt32();
        reader.readSspId();
        reader.readUInt32();
        logger.trace(reader.readSspId());
        logger.trace(reader.readUInt32());
        // The top-level nested entry count comes next and is followed by one more u32 that is
        // discarded.
        long numberOfNestedEntries = reader.readUInt32();
        reader.readUInt32();
        long nestedIndex = numberOfNestedEntries;

        // Each pass reads one top-level entry with all its descendants, so a count of zero goes
        // straight to the padding below.
        while (nestedIndex > 0) {
            readNestedEntry();
            nestedIndex--;
        }

        reader.align(getAlignment());
        // A u32 byte length prefixes an opaque run that is skipped unread; the value is cast to
        // int for skip.
        int byteLen = (int) reader.readUInt32();
        reader.skip(byteLen);

        // This final padding falls inside the CRC range because endIdx is taken after this method
        // returns.
        reader.align(getAlignment());
    }

    /**
     * Same record layout as in the plain instance table: versioned info, then labelled ids,
     * numbers, offsets, task number, init data fields and two TBOOL flags, then alignment.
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
            String value = reader.readValue(DataType.TBOOL, "ChannelAonly").getValue();
            logger.trace(value);
        }
        {
            String value = reader.readValue(DataType.TBOOL, "protected").getValue();
            logger.trace(value);
        }

        reader.align(getAlignment());
    }

    private void readNestedEntry() throws SafetyloopException {
        // Worked trace: pending starts at 1. An entry with two children leaves 2, a first child
        // with one child leaves 2, that grandchild with none leaves 1, and the second child with
        // none leaves 0, so four headers are read.
        long pendingEntries = 1;

        // nested entries are stored recursively, depth first, one after another
        while (pendingEntries > 0) {
            pendingEntries--;
            pendingEntries += readNestedEntryHeader();
        }
    }

    /**
     * Returns how many child entries follow this header; the caller adds them to its pending
     * count, which walks depth-first nesting without recursion.
     */
    private long readNestedEntryHeader() throws SafetyloopException {
        long instanceNumber = reader.readUInt32();
        logger.trace(instanceNumber);
        long parentInstanceNumber = reader.readInt32();
        logger.trace(parentInstanceNumber);
        // A single byte is read between the parent number and the child count and is only logged.
        short padding16 = (short) reader.readByte();
        logger.trace(padding16);
        long numberOfNestedEntries = reader.readUInt32();
        logger.trace(numberOfNestedEntries);
        return numberOfNestedEntries;
    }

}
