/*
 * Parses a data block. It validates the stored content length against the root info size, stores
 * the fsst and channel values under the "//fsst" and "//chid" keys, checks the identification
 * prefix and its zero placeholders, and verifies a CRC over the data header. readContent fixes the
 * order, and each helper advances the shared index of the inherited reader, so the sequence of
 * reads must match the byte layout exactly. The data header is a versioned info, an entry count, a
 * proxy value list and that many data entries. Every entry and the proxy end on a getAlignment()
 * boundary.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentInfo;
import com.dravera.ssp.xmlmodel.safetyloop.bin.document.DocumentParser;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import org.apache.log4j.Logger;

public class DataBlockReader extends BaseBinReader
{
    /**
     * Uses the LoggerConfig category, as the code and extended readers do.
     */
    private static Logger	logger	= Logger.getLogger(LoggerConfig.class);

    public DataBlockReader(IReader reader) throws SafetyloopException
    {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException
    {
        checkContentLength();
        
        reader.putValue(ValueKind.STRING, getFsst(), "//fsst");
        reader.putValue(ValueKind.STRING, String.valueOf(getChannel()), "//chid");
        verifyIdentification();
        
        logger.trace("ende " + this.getClass().getSimpleName() + "\n\n");
    }

    /**
     * Expected length is the root size minus the offset of the length field itself. For example,
     * with a root size of 96 and the field at offset 8, the index after the read is 12, the header
     * is 8 and the stored value must be 88.
     */
    private void checkContentLength() throws SafetyloopException
    {
        long contentLength = reader.readUInt32();
        
        long realContentLength = super.getRootInfo().getSize();
        // The INT32U size is subtracted because the index has already moved past the length field.
        long headerSize = reader.getIndex() - DataType.INT32U.getSize();
        realContentLength -= headerSize;
        
        if (contentLength != realContentLength)
        {
            throw new SafetyloopException("read content length: " + contentLength + " differ from real length: " + realContentLength + "!");
        }
        
        logger.trace(contentLength);
    }

    /**
     * Only the two all-zero byte fields, the zero placeholder CRC and the computed CRC are
     * checked. The leading byte field, the length and the AccessID are just read and traced.
     */
    private void verifyIdentification() throws SafetyloopException
    {
        String dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
        
        long length = reader.readUInt32();
        logger.trace(length);
        
        dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
        // The hex string must equal sixteen zeros exactly, so both a nonzero byte and a different
        // field length throw.
        if (dummyId.toLowerCase().compareTo("0000000000000000") != 0)
        {
            throw new SafetyloopException("Dummy ID in IT not found");
        }
        
        dummyId = reader.readValue(DataType.SSP_ID, "AccessID").getValue();
        logger.trace(dummyId);
        
        dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
        if (dummyId.toLowerCase().compareTo("0000000000000000") != 0)
        {
            throw new SafetyloopException("Dummy ID in IT not found");
        }
        
        long crc = reader.readUInt32();
        logger.trace(crc);
        
        long dummyCrc = reader.readUInt32();
        logger.trace(dummyCrc);
        if (dummyCrc != 0)
        {
            throw new SafetyloopException("Dummy CRC in IT not found");
        }
        
        // The CRC range starts after both CRC fields and ends wherever readDataHeader leaves the
        // index, so every entry and its trailing padding are covered.
        int start = reader.getIndex();
        readDataHeader();
        int end = reader.getIndex();
        
        if (crc != reader.computeCrc(start, end))
        {
            throw new SafetyloopException("crcs are unequal");
        }
        
    }

    /**
     * Unlike the code header, this header has no typed values before the entry count.
     */
    private void readDataHeader() throws SafetyloopException
    {
        DocumentInfo documentInfo = DocumentParser.readVersionedInfo(reader);
        logger.trace(documentInfo.getSize());
        logger.trace(documentInfo.getDocumentId());
        logger.trace(documentInfo.getVersion());
        
        // The count is a uint32 held in a long, and the int loop counter compares against it as a
        // long.
        long entries = reader.readUInt32();
        logger.trace(entries);
        
        // The proxy is always read, even when the count is zero, and it comes before the first
        // entry.
        readDataProxy();
        
        for (int i = 0; i < entries; i++)
        {
            readDataEntry();
        }
    }

    private void readDataProxy() throws SafetyloopException
    {
        long size = reader.readUInt32();
        logger.trace(size);
        
        long elements = reader.readUInt32();
        logger.trace(elements);
        
        // The element count is narrowed to int before reading, so counts beyond Integer.MAX_VALUE
        // turn negative.
        String value = reader.readValues(ValueKind.CODE, (int) elements, "POUDATAPROXY").getValue();
        logger.trace(value);
        
        reader.alignTo(getAlignment());
    }

    /**
     * Each entry has a versioned info, three unsigned 32-bit fields, four unsigned bytes and a
     * TBOOL, then padding. The four single-byte fields make this padding matter for the start of
     * the next entry.
     */
    private void readDataEntry() throws SafetyloopException
    {
        DocumentInfo documentInfo = DocumentParser.readVersionedInfo(reader);
        logger.trace(documentInfo.getSize());
        logger.trace(documentInfo.getDocumentId());
        logger.trace(documentInfo.getVersion());
        
        String read = reader.readValue(DataType.INT32U, "u32OffsetInData").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT32U, "u32DataSize").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT32U, "u32Elements").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT8U, "u8DataType").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT8U, "u8StorageClass").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT8U, "u8SymbolClass").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT8U, "u8Location").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.TBOOL, "channelAonly").getValue();
        logger.trace(read);
        
        reader.alignTo(getAlignment());
    }

}
