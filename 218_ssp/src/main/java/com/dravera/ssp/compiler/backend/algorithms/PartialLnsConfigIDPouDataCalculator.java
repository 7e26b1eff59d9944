/*
 * Derives a numeric ID for the partial LNS node of one POU by running a CRC32 over text taken from
 * its descriptor data. calculateID seeds the checksum with the POU name and the channel ID.
 * addNodesToCrc then walks the node list depth first, each node before its children, and turns the
 * descriptors referenced by the node and by its array infos into pipe-separated lines. The
 * descriptor list is indexed by the descriptor numbers held in the nodes. Every line goes into the
 * shared crc field in visiting order, so reordering nodes, array infos or fields changes the ID.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsArrayInfo;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsRange;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorEntry;
import com.dravera.ssp.compiler.backend.model.pouData.MscPouData;
import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.List;
import java.util.zip.CRC32;

import org.apache.log4j.Logger;

public class PartialLnsConfigIDPouDataCalculator {
    private static final Logger logger = Logger.getLogger(PartialLnsConfigIDPouDataCalculator.class);
    private final String pouName;
    private final EChannelIDs channelID;
    private final List<IPouLnsNode> lnsNodeList;
    private final IBackendDescriptorDataList descriptorDataList;
    /**
     * Shared by both methods; calculateID resets it before each run, so the same instance can be
     * asked repeatedly.
     */
    private CRC32 crc;

    public PartialLnsConfigIDPouDataCalculator(MscPouData mscPouData) {
        this.pouName = mscPouData.getPouName();
        this.channelID = mscPouData.getChannelID();
        this.lnsNodeList = mscPouData.getLnsNodeList();
        this.descriptorDataList = mscPouData.getDescriptorDataList();
        this.crc = new CRC32();
    }

    public Long calculateID() {
        // An absent or empty node list yields null, so a POU without LNS nodes gets no ID at all.
        if (lnsNodeList == null || lnsNodeList.isEmpty()) {
            return null;
        }

        crc.reset();

        if (logger.isDebugEnabled()) {
            logger.debug("start crc calculation (IT)");
        }

        //channel data of lns
        StringBuilder sb = new StringBuilder();
        sb.append(pouName).append("|");
        sb.append(channelID);
        crc.update(sb.toString().getBytes());

        if (logger.isDebugEnabled()) {
            logger.debug("add to crc: '" + sb.toString() + "'");
        }

        //add lns nodes
        addNodesToCrc(lnsNodeList);

        long crcValue = crc.getValue();

        if (logger.isDebugEnabled()) {
            logger.debug("calculated CRC: " + crcValue);
        }

        return crcValue;
    }

    private void addNodesToCrc(List<IPouLnsNode> lnsNodeList) {
        for (IPouLnsNode currentNode : lnsNodeList) {

            if (currentNode.getDescriptorNumber() != null) {
                // The descriptor number is narrowed to int to index the list, and the cast throws
                // ClassCastException for any entry that is not a DescriptorEntry.
                DescriptorEntry descriptorEntry =
                        (DescriptorEntry) descriptorDataList.get(currentNode.getDescriptorNumber().intValue());

                StringBuilder sb = new StringBuilder();
                sb.append(descriptorEntry.getVarName()).append("|");
                sb.append(descriptorEntry.getOffset()).append("|");
                sb.append(descriptorEntry.getStorageClassEnum()).append("|");
                sb.append(descriptorEntry.getSymbolClassEnum()).append("|");
                sb.append(descriptorEntry.getType()).append("|");
                sb.append(descriptorEntry.getDataSize());

                crc.update(sb.toString().getBytes());

                if (logger.isDebugEnabled()) {
                    logger.debug("add to crc: '" + sb.toString() + "'");
                }
            }

            //array data
            if (currentNode.getArrayInfoList() != null && !currentNode.getArrayInfoList().isEmpty()) {
                for (IPouLnsArrayInfo currentArrayInfo : currentNode.getArrayInfoList()) {
                    DescriptorEntry descriptorEntry =
                            (DescriptorEntry) descriptorDataList.get(currentArrayInfo.getDescriptorNr());
                    StringBuilder sb = new StringBuilder();
                    sb.append(descriptorEntry.getVarName());

                    //range data
                    for (IPouLnsRange currentRange : currentArrayInfo.getRanges()) {
                        sb.append("[")
                            .append(currentRange.getBegin())
                            .append(",")
                            .append(currentRange.getEnd())
                            .append("]");
                    }
                    sb.append("|");

                    //descriptor data
                    sb.append(descriptorEntry.getOffset()).append("|");
                    sb.append(descriptorEntry.getStorageClassEnum()).append("|");
                    sb.append(descriptorEntry.getSymbolClassEnum()).append("|");
                    sb.append(descriptorEntry.getType()).append("|");
                    sb.append(descriptorEntry.getDataSize());

                    crc.update(sb.toString().getBytes());

                    if (logger.isDebugEnabled()) {
                        logger.debug("add to crc: '" + sb.toString() + "'");
                    }
                }
            }

            //child nodes
            if (currentNode.getChildren() != null && !currentNode.getChildren().isEmpty()) {
                addNodesToCrc(currentNode.getChildren());
            }

        }
    }
}
