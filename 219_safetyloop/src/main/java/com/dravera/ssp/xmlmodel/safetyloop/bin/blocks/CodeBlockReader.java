/*
 * Parses a code block from the binary reader. It checks the stored content length against the root
 * info size and records the fsst and channel values under the "//fsst" and "//chid" keys. It then
 * walks a fixed identification prefix and a CRC-protected code header. readContent drives the
 * sequence, and every helper reads from the inherited reader field and advances its index, so the
 * order of calls is the byte layout itself. The header holds a versioned info, three typed values,
 * an entry count, a proxy value list and that many code entries. A wrong length, a nonzero
 * placeholder or a CRC mismatch raises SafetyloopException.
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

public class CodeBlockReader extends BaseBinReader
{
    /**
     * Logs under the LoggerConfig category, as the other two block readers here do, and only at
     * trace level.
     */
    private static Logger	logger	= Logger.getLogger(LoggerConfig.class);

    public CodeBlockReader(IReader reader) throws SafetyloopException
    {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException
    {
        // Must come first, because it reads the length field at the current index and derives the
        // header size from that index.
        checkContentLength();
        
        reader.putValue(ValueKind.STRING, getFsst(), "//fsst");
        reader.putValue(ValueKind.STRING, String.valueOf(getChannel()), "//chid");
        verifyIdentification();
        
        logger.trace("ende " + this.getClass().getSimpleName() + "\n\n");
    }

    /**
     * The stored length counts from the start of its own field to the end of the root item. For
     * example, with a root size of 200 and the field at offset 16, the index after the read is 20,
     * headerSize is 16 and the expected length is 184. Any other stored value throws.
     */
    private void checkContentLength() throws SafetyloopException
    {
        long contentLength = reader.readUInt32();
        
        long realContentLength = super.getRootInfo().getSize();
        long headerSize = reader.getIndex() - DataType.INT32U.getSize();
        realContentLength -= headerSize;
        
        if (contentLength != realContentLength)
        {
            throw new SafetyloopException("read content length: " + contentLength + " differ from real length: " + realContentLength + "!");
        }
        
        logger.trace(contentLength);
    }

    /**
     * Reads the prefix in fixed order: a byte field, a length, an all-zero byte field, the
     * AccessID, a second all-zero byte field, the stored CRC and a zero CRC placeholder. The first
     * byte field and the length are traced but never checked.
     */
    private void verifyIdentification() throws SafetyloopException
    {
        String dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
        
        long length = reader.readUInt32();
        logger.trace(length);
        
        dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
        // The match needs exactly sixteen '0' characters, so a zero field that yields a hex string
        // of any other length also fails.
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
        
        // start is taken after the placeholder CRC, so the checksum covers only the header bytes
        // that readCodeHeader consumes, alignment padding included.
        int start = reader.getIndex();
        readCodeHeader();
        int end = reader.getIndex();
        
        if (crc != reader.computeCrc(start, end))
        {
            throw new SafetyloopException("crcs are unequal");
        }
        
    }

    /**
     * The entry count is read before the proxy but used only after it, so the proxy always sits
     * between the count and the first entry. A count of zero still reads the proxy.
     */
    private void readCodeHeader() throws SafetyloopException
    {
        DocumentInfo documentInfo = DocumentParser.readVersionedInfo(reader);
        logger.trace(documentInfo.getSize());
        logger.trace(documentInfo.getDocumentId());
        logger.trace(documentInfo.getVersion());
        
        String read = reader.readValue(DataType.INT32U, "POUTypeCrc").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT32U, "POUStackUsage").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT16U, "CodeType").getValue();
        logger.trace(read);
        
        long entries = reader.readUInt32();
        logger.trace(entries);
        
        readCodeProxy();
        
        for (int i = 0; i < entries; i++)
        {
            readCodeEntry();
        }
    }

    private void readCodeProxy() throws SafetyloopException
    {
        // size is only traced. The extent of the proxy comes from the element count and the
        // alignment, not from this value.
        long size = reader.readUInt32();
        logger.trace(size);
        
        long elements = reader.readUInt32();
        logger.trace(elements);
        
        // The unsigned count is cast to int, so a count above Integer.MAX_VALUE arrives negative.
        String value = reader.readValues(ValueKind.CODE, (int) elements, "POUDATAPROXY").getValue();
        logger.trace(value);
        
        reader.alignTo(getAlignment());
    }

    /**
     * Each entry is a versioned info, an unsigned offset, a signed addendum, an unsigned algorithm
     * value and a function ID, followed by padding to getAlignment(). No size from the versioned
     * info bounds this read.
     */
    private void readCodeEntry() throws SafetyloopException
    {
        DocumentInfo documentInfo = DocumentParser.readVersionedInfo(reader);
        logger.trace(documentInfo.getSize());
        logger.trace(documentInfo.getDocumentId());
        logger.trace(documentInfo.getVersion());
        
        String read = reader.readValue(DataType.INT32U, "u32OffsetInCode").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT32S, "s32Addendum").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.INT32U, "u32Algorithm").getValue();
        logger.trace(read);
        
        read = reader.readValue(DataType.SSP_ID, "tFunction_ID").getValue();
        logger.trace(read);
        
        reader.alignTo(getAlignment());
    }

}
