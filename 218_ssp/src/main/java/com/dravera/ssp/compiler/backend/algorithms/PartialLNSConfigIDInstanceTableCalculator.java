/*
 * Derives a numeric ID for the partial LNS node of one instance table by running a CRC32 over text
 * built from the table. calculateID seeds the checksum with a fixed label and the channel ID.
 * addInstanceNodeToCrc then walks the LNS tree depth first, each parent before its children, and
 * adds one pipe-separated line for each node that names an instance. Both methods write into the
 * shared crc field, so the ID depends on the order of the nodes and of the fields in each line.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTable;
import com.dravera.ssp.compiler.constants.EChannelIDs;

import java.util.zip.CRC32;

import org.apache.log4j.Logger;

/**
 * Berechnet die id des partial Lns Knoten anhand des BackendModels.
 */
public class PartialLNSConfigIDInstanceTableCalculator {
    private final static Logger logger = Logger.getLogger(PartialLNSConfigIDInstanceTableCalculator.class);
    private final EChannelIDs channelID;
    private final IFlatInstanceTable instanceTable;

    /**
     * Holds the running checksum for both methods; calculateID resets it before each run, so
     * repeated calls on unchanged data return the same value.
     */
    private final CRC32 crc;

    public PartialLNSConfigIDInstanceTableCalculator(MscInstanceTable mscInstanceTable) {
        this.channelID = mscInstanceTable.getChannelID();
        this.instanceTable = mscInstanceTable.getInstanceTable();

        this.crc = new CRC32();
    }

    public Long calculateID() {
        // With no LNS tree there is no node to identify, so the caller gets null rather than a
        // checksum.
        if (instanceTable.getInstanceLns() == null) {
            return null;
        }

        crc.reset();

        if (logger.isDebugEnabled()) {
            logger.debug("start crc calculation (IT)");
        }

        //channel data of lns
        StringBuilder sb = new StringBuilder();
        sb.append("instance table").append("|");
        sb.append(this.channelID);
        crc.update(sb.toString().getBytes());

        if (logger.isDebugEnabled()) {
            logger.debug("add to crc: '" + sb.toString() + "'");
        }

        //add lns nodes
        addInstanceNodeToCrc(instanceTable.getInstanceLns());

        // CRC32 yields an unsigned 32-bit value, so the result lies between 0 and 4294967295.
        long crcValue = crc.getValue();

        if (logger.isDebugEnabled()) {
            logger.debug("calculated CRC: " + crcValue);
        }
        return crcValue;
    }

    private void addInstanceNodeToCrc(IInstanceTableLnsNode instanceLns) {
        Long instanceNumber = instanceLns.getInstanceNumber();
        // A node without an instance number adds nothing itself, but its children are still
        // visited below.
        if (instanceNumber != null) {
            IFlatInstance instance = null;
            // Instance number 0 is resolved through getGlobalInstance; any other number is looked
            // up by a linear scan of getInstances that stops at the first match.
            if (instanceNumber != 0L) {
                for (IFlatInstance currentInstance : instanceTable.getInstances()) {
                    if (currentInstance.getInstanceNumber() == instanceNumber) {
                        instance = currentInstance;
                        break;
                    }
                }
            }
            else {
                instance = instanceTable.getGlobalInstance();
            }

            // A number with no matching instance aborts the whole calculation instead of producing
            // an ID from partial data.
            if (instance == null) {
                throw new NullPointerException("Instance node not found when calculating partialLns node ID.");
            }

            StringBuilder sb = new StringBuilder();
            sb.append(instance.getFullQualifiedInstanceName()).append("|");
            sb.append(instance.getPouName()).append("|");
            sb.append(instance.getPouType()).append("|");
            sb.append(instance.getTaskNumber()).append("|");
            sb.append(instance.getParentInstanceNumber()).append("|");
            sb.append(instance.getInstanceNumber());

            String entryString = sb.toString();
            crc.update(entryString.getBytes());

            if (logger.isDebugEnabled()) {
                logger.debug("add to crc: '" + entryString + "'");
            }
        }

        //traverse over children
        for (IInstanceTableLnsNode currentChild : instanceLns.getChildren()) {
            addInstanceNodeToCrc(currentChild);
        }
    }
}
