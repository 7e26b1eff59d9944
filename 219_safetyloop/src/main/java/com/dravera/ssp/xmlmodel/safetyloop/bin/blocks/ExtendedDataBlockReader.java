/*
 * Parses an extended data block. It uses the same length check, "//fsst" and "//chid" values,
 * identification prefix and CRC check as the plain data block, but its data header carries an
 * additional tail after the entries. That tail includes a nested tree of items that is walked only
 * to move past it, and a block of announced size that is skipped. The CRC spans the whole header
 * including this tail, so every read in readDataHeader shifts the checked range. Helpers share
 * only the inherited reader and its index, and they must run in the order readContent sets.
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

import java.util.ArrayDeque;
import java.util.Deque;

import org.apache.log4j.Logger;

public class ExtendedDataBlockReader extends BaseBinReader
{
    /**
     * Shares the LoggerConfig category with the code and data block readers.
     */
    private static Logger	logger	= Logger.getLogger(LoggerConfig.class);

    public ExtendedDataBlockReader(IReader reader) throws SafetyloopException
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
     * Expects the stored length to equal the root size minus the offset of this length field. For
     * example, a root size of 300 and a field at offset 20 give 280.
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
     * Each of the two all-zero byte fields must produce exactly sixteen '0' hex characters, and
     * the second CRC field must be zero. The first CRC field is kept for the final comparison.
     */
    private void verifyIdentification() throws SafetyloopException
    {
        String dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
        
        long length = reader.readUInt32();
        logger.trace(length);
        
        dummyId = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(dummyId);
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
        
        // Because readDataHeader consumes the extended tail and the skipped block, the computed
        // CRC covers those bytes too.
        int start = reader.getIndex();
        readDataHeader();
        int end = reader.getIndex();
        
        if (crc != reader.computeCrc(start, end))
        {
            throw new SafetyloopException("crcs are unequal");
        }
        
    }

    private void readDataHeader() throws SafetyloopException
    {
        DocumentInfo documentInfo = DocumentParser.readVersionedInfo(reader);
        logger.trace(documentInfo.getSize());
        logger.trace(documentInfo.getDocumentId());
        logger.trace(documentInfo.getVersion());
        
        long entries = reader.readUInt32();
        logger.trace(entries);
        
        readDataProxy();
        
        for (int i = 0; i < entries; i++)
        {
            readDataEntry();
        }
        
        // After the entries the tail reads, in order: padding, a uint32, a byte field, two uint32
        // values, the skip size, another uint32, the nested item tree, padding, the skipped block
        // and final padding. Only the skip size is kept.
        reader.alignTo(getAlignment());
        reader.readUInt32();
        
        reader.readBytes();
        
        reader.readUInt32();
        
        reader.readUInt32();
        
        // A uint32 held in a long but narrowed to int for skip, so a size above Integer.MAX_VALUE
        // becomes negative.
        long skipSize = reader.readUInt32();
        reader.readUInt32();
        
        readNestedItems();
        
        // Padding after the tree puts the skipped block on an alignment boundary.
        reader.alignTo(getAlignment());
        
        // the block announced by skipSize is passed over unread
        reader.skip((int) skipSize);
        
        // The final padding is also read before end is taken, so it falls inside the CRC range.
        reader.alignTo(getAlignment());
    }

    // Reads past a recursively nested item structure without evaluating it.
    private void readNestedItems() throws SafetyloopException
    {
        // Each stack entry is the number of items still due at one nesting level, so deep nesting
        // grows this deque instead of the call stack.
        Deque<Long> remaining = new ArrayDeque<Long>();
        remaining.push(reader.readUInt32());
        
        while (!remaining.isEmpty())
        {
            long left = remaining.pop();
            // A count of zero means that level is finished. The loop ends once the outermost count
            // is used up.
            if (left <= 0)
            {
                continue;
            }
            // The decremented sibling count goes beneath the child count pushed at the end, so an
            // item's children are read before its next sibling. For example, with a top count of 2
            // and a first item that has one childless child: after the first item the stack is 1
            // over 1, the child is read leaving 0, 0 over 1, both zeros pop, and the second top
            // item follows.
            remaining.push(left - 1);
            
            reader.readUInt32();
            
            reader.readFlag();
            
            long localElementCount = reader.readUInt32();
            
            // Each element is a uint32, a pair count and that many pairs of uint32 values, and all
            // of them are discarded.
            for (long j = 0; j < localElementCount; j++)
            {
                reader.readUInt32();
                
                long size = reader.readUInt32();
                
                for (long k = 0; k < size; k++)
                {
                    reader.readUInt32();
                    reader.readUInt32();
                }
            }
            
            // The uint32 after an item's elements is its child count.
            remaining.push(reader.readUInt32());
        }
    }

    private void readDataProxy() throws SafetyloopException
    {
        long size = reader.readUInt32();
        logger.trace(size);
        
        long elements = reader.readUInt32();
        logger.trace(elements);
        
        String value = reader.readValues(ValueKind.CODE, (int) elements, "POUDATAPROXY").getValue();
        logger.trace(value);
        
        reader.alignTo(getAlignment());
    }

    /**
     * Same entry layout as the plain data block: a versioned info, three unsigned 32-bit fields,
     * four unsigned bytes and a TBOOL, padded to getAlignment().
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
