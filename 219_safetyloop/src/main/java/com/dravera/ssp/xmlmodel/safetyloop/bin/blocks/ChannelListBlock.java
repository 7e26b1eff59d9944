/*
 * Validates and walks a channel-list block read from the shared reader. A leading length field is
 * checked against the bytes left in the root block, then a table id, a count and a list of channel
 * SSP ids are read in order. Each step advances the same reader, so the length check must run
 * first.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;

import org.apache.log4j.Logger;

public class ChannelListBlock extends BaseBinReader {
    private static Logger logger = Logger.getLogger(LoggerConfig.class);


    public ChannelListBlock(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        checkContentLength();
        readChannelIds();
        logger.trace( "ende gelaende\n\n");
    }

    /**
     * Subtracting the u32 size from the index after the read gives the offset where the length
     * field began, so the stored length must cover the field itself; e.g. root size 100 with the
     * field at offset 12 expects 88.
     */
    private void checkContentLength() throws SafetyloopException {
        long parLength = reader.readUInt32();
        long realLength = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
        if (parLength != realLength) {
            throw new SafetyloopException("read content length: " + parLength + " differ from real length: " + realLength + "!");
        }

        logger.trace(parLength);
    }


    private void readChannelIds() throws SafetyloopException {
        String id = BinaryCodec.toHexString(reader.readSspId());
        logger.trace(id);

        long count = reader.readUInt32();
        logger.trace(count);

        long numChannelIds = reader.readUInt32();
        logger.trace(numChannelIds);
        for (int i = 0; i < numChannelIds; i++) {
            String value = reader.readValue(DataType.SSP_ID, "Channel SSPID").getValue();
            logger.trace(value);
        }
    }

}
