/*
 * Parses and validates one binary task configuration table block, throwing SafetyloopException at
 * the first mismatch. readContent checks the stored content length, then readHeader checks two
 * dummy IDs and reads a stored CRC; it parses the table and compares that CRC with one computed
 * over the parsed bytes. Each row appends its production and consumption SSP IDs to shared lists.
 * The mapping block is read last: it counts each mapping key's occurrences in those lists to know
 * how many offset/length pairs follow, then requires every key to appear there. Each sub-block
 * starts with a size that must equal the bytes consumed through its trailing alignment.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BaseBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Must be used once per instance, because the lists and maps below are filled while reading and
 * are never cleared.
 */
public class BlockTaskConfigTableReader extends BaseBinReader {

    /**
     * Keyed by the hex string of each mapping ID, with SspMappingEntry values; the TreeMap's
     * ascending key order fixes the order in which offset/length pairs are read.
     */
    private TreeMap productionMappings = new TreeMap();
    private TreeMap consumptionMappings = new TreeMap();
    /**
     * Collects the SSP IDs of every row in file order, duplicates included, so one ID can be
     * counted several times.
     */
    private List productionSspIds = new ArrayList();
    private List consumptionSspIds = new ArrayList();
    /**
     * Mapping keys in the order read; unlike the maps, these lists keep duplicate keys.
     */
    private List productionTaskIds = new ArrayList();
    private List consumptionTaskIds = new ArrayList();

    /**
     * Logs under the LoggerConfig class rather than this class.
     */
    private static Logger logger = org.apache.log4j.Logger.getLogger(LoggerConfig.class);

    public BlockTaskConfigTableReader(IReader reader) throws SafetyloopException {
        super(reader);
    }

    @Override
    public void readContent() throws SafetyloopException {
        // Must run first, since it consumes the length field at the current position before the
        // header is parsed.
        checkContentLength();
        readMainBlock();
        logger.trace("ende gelaende\n\n");
    }

    private void checkContentLength() throws SafetyloopException {
        long lLen = reader.readLong();

        // Backing up the index by one INT32U width before subtracting gives the remaining size;
        // e.g. root size 200, index 12 and width 4 give 200 - 8 = 192, which the stored length
        // must equal.
        long lCnt = super.getRootInfo().getSize() - (reader.getIndex() - DataType.INT32U.getSize());
        if (lLen != lCnt)
            throw new SafetyloopException("read content length: " + lLen + " differ from real length: " + lCnt + "!");
        logger.trace(lLen);
    }

    private void readMainBlock() throws SafetyloopException {
        readHeader();
    }

    private void readHeader() throws SafetyloopException {
        // A byte field and a long are consumed and discarded, as at the start of every sub-block
        // below.
        reader.readBytes();
        reader.readLong();
        String sSSPID = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(sSSPID);
        // The comparison is case-insensitive because the hex string is lowercased first.
        if (sSSPID.toLowerCase().compareTo("0000000000000000") != 0) {
            throw new SafetyloopException("Dummy ID not found");
        }
        sSSPID = reader.readValue(DataType.SSP_ID, "tAccessID SSPID").getValue();
        logger.trace(sSSPID);
        sSSPID = BinaryCodec.toHexString(reader.readBytes());
        logger.trace(sSSPID);
        if (sSSPID.toLowerCase().compareTo("0000000000000000") != 0) {
            throw new SafetyloopException("Dummy ID not found");
        }
        // The CRC is read before the table it covers, so it must be kept until the table has been
        // parsed.
        long lCrc = reader.readLong();
        logger.trace(lCrc);
        // Read only to advance past it and trace it.
        long lTemp = reader.readLong();
        logger.trace(lTemp);
        // the stored CRC covers the whole task config table
        int startposition = reader.getIndex();
        readTaskConfigTable();
        int endposition = reader.getIndex();
        // The range is taken around exactly the readTaskConfigTable call, so the CRC fields and
        // the final alignment padding are not covered.
        long iCrc = reader.computeCrc(startposition, endposition);
        if (lCrc != iCrc)
            throw new SafetyloopException("crcs are unequal");

        reader.align(getAlignment());
    }

    private void readTaskConfigTable() throws SafetyloopException {
        // startPos is taken before the size field, so the stored size counts the size field itself
        // and the trailing alignment; e.g. startPos 40 and endPos 140 require size 100.
        int startPos = reader.getIndex();
        long size = reader.readLong();

        reader.readBytes();

        reader.readLong();

        // The seven INT16U event task numbers and the boolean are only traced here, not stored.
        String sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-StartEventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-StopEventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-Div0EventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-OutOfBoundsEventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-BeforeResetEventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-AfterResetEventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBlockTaskConfigTable-DownResetEventTask").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.TBOOL, "SSPTBlockTaskConfigTable-bOnlineChangeAllowed").getValue();
        logger.trace(sValue);

        String sspId = reader.readValue(DataType.SSP_ID, "SSPTBlockTaskConfigTable-tProjectID-SSPID").getValue();
        logger.trace(sspId);

        long lCount = reader.readCount();
        logger.trace(lCount);

        // lSize is only traced and is not checked against the rows.
        long lSize = reader.readLong();
        logger.trace(lSize);

        // Each row is a self-sized sub-block read in sequence; a count of zero reads no rows.
        for (int i = 0; i < lCount; i++) {
            readTaskConfigRow();
        }

        reader.align(getAlignment());
        // Mappings must follow the rows, because readTaskMappings counts against the SSP ID lists
        // the rows filled.
        readTaskMappings();
        reader.align(getAlignment());

        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    private void readTaskConfigRow() throws SafetyloopException {
        int startPos = reader.getIndex();
        long size = reader.readLong();

        reader.readBytes();

        reader.readLong();
        String sValue = reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskNumber").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEROW-u16TaskPriority").getValue();
        logger.trace(sValue);
        // Both time fields are read as signed 64-bit values.
        sValue = reader.readValue(DataType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TIntervalTime").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT64S, "SSPTBLOCKTASKCONFIGTABLEROW-u16TWatchdogTime").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT8U, "SSPTBLOCKTASKCONFIGTABLEROW-u8WatchdogCounter").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32CodeIndex").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32ProgramInstanceNumber").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEROW-u32MaximumStackUsage").getValue();
        logger.trace(sValue);

        // The four sub-blocks must be read in this order, each checking its own size before the
        // row's size is checked.
        readInterruptConfig();
        readOutputMask();
        readProductionSspIds();
        readConsumptionSspIds();

        reader.align(getAlignment());

        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    /**
     * Appends to the shared productionSspIds list, so after all rows it holds the IDs of every
     * row; a count of zero still aligns and checks the size.
     */
    private void readProductionSspIds() throws SafetyloopException {
        int startPos = reader.getIndex();
        long size = reader.readLong();

        reader.readBytes();

        reader.readLong();

        long count = reader.readLong();
        logger.trace(count);
        for (int i = 0; i < count; i++) {
            String value = reader.readValue(DataType.SSP_ID, "SSPBlockTaskConfigTableProduction SSPID").getValue();
            logger.trace(value);
            productionSspIds.add(value);
        }
        reader.align(getAlignment());

        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");

    }

    /**
     * Mirrors readProductionSspIds but fills consumptionSspIds.
     */
    private void readConsumptionSspIds() throws SafetyloopException {
        int startPos = reader.getIndex();
        long size = reader.readLong();

        reader.readBytes();

        reader.readLong();

        long count = reader.readLong();
        logger.trace(count);
        for (int i = 0; i < count; i++) {
            String value = reader.readValue(DataType.SSP_ID, "SSPBlockTaskConfigTableConsumption SSPID").getValue();
            logger.trace(value);
            consumptionSspIds.add(value);
        }
        reader.align(getAlignment());

        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");

    }

    private void readOutputMask() throws SafetyloopException {
        int startPos = reader.getIndex();
        long size = reader.readLong();

        reader.readBytes();

        reader.readLong();

        long lOffset = reader.getIndex();
        long lCount = reader.readLong();
        // A count of zero reads no mask bytes, and only the traced byte array uses the count,
        // narrowed to int.
        if (lCount > 0)
            logger.trace(reader.readValue(ValueKind.BYTE_ARR, (int) lCount, "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK"));

        reader.align(getAlignment());

        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    private void readInterruptConfig() throws SafetyloopException {
        int startPos = reader.getIndex();
        long size = reader.readLong();

        reader.readBytes();

        reader.readLong();

        // Four interrupt fields are read and traced; none of them is kept.
        String sValue = reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetBit").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT32U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u32OffsetByte").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleType").getValue();
        logger.trace(sValue);
        sValue = reader.readValue(DataType.INT16U, "SSPTBLOCKTASKCONFIGTABLEINTERRUPT-u16eSingleEdgeType").getValue();
        logger.trace(sValue);

        reader.align(getAlignment());

        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    /**
     * Both counts are read before any entry, and production entries and their pairs come before
     * the consumption entries and pairs.
     */
    private void readTaskMappings() throws SafetyloopException {
        int startPos = reader.getIndex();
        long size = reader.readLong();
        reader.readBytes();
        reader.readLong();
        long prodCount = reader.readLong();
        long consCount = reader.readLong();
        for (int i = 0; i < prodCount; i++) {
            readProductionMapping();
        }

        // one offset/length pair per reference to the SSP ID
        if (!this.productionMappings.isEmpty()) {
            // firstKey and higherKey walk the keys in ascending order, and higherKey returns null
            // after the last key, ending the loop.
            String key = (String) this.productionMappings.firstKey();
            while (key != null) {
                SspMappingEntry sspMapping = (SspMappingEntry) this.productionMappings.get(key);
                while (sspMapping.count > 0) {
                    reader.readValue(DataType.INT32U, sspMapping.offset, "prod " + key + " Offset");
                    reader.readValue(DataType.INT32U, sspMapping.length, "prod " + key + " Length");
                    // The count is used up here, so afterwards every entry's count is zero; e.g. a
                    // key referenced twice reads two offset/length pairs.
                    sspMapping.count -= 1;
                }
                key = (String) this.productionMappings.higherKey(key);
            }
        }
        for (int i = 0; i < consCount; i++) {
            readConsumptionMapping();
        }

        // Consumption pairs are read the same way, after all consumption entries.
        if (!this.consumptionMappings.isEmpty()) {
            String key = (String) this.consumptionMappings.firstKey();
            while (key != null) {
                SspMappingEntry sspMapping = (SspMappingEntry) this.consumptionMappings.get(key);
                while (sspMapping.count > 0) {
                    reader.readValue(DataType.INT32U, sspMapping.offset, "cons " + key + " Offset");
                    reader.readValue(DataType.INT32U, sspMapping.length, "cons " + key + " Length");
                    sspMapping.count -= 1;
                }
                key = (String) this.consumptionMappings.higherKey(key);
            }
        }
        //final Checking
        int endPos = reader.getIndex();
        // The size covers the entries and the pairs read after them.
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");

        // Validation runs only after the byte layout has passed its size check.
        checkProductionSspIds();
        checkConsumptionSspIds();
    }

    /**
     * Reads one production mapping and counts how often its key occurs in productionSspIds,
     * ignoring case; e.g. a list of "0A1B", "0a1b", "FFFF" and key "0a1b" give count 2. A repeated
     * key replaces the earlier map entry, while productionTaskIds keeps both.
     */
    private void readProductionMapping() throws SafetyloopException {
        SspMappingEntry entry = new SspMappingEntry(this);
        String key = null;
        int startPos = reader.getIndex();
        long size = reader.readLong();
        reader.readBytes();
        reader.readLong();
        key = BinaryCodec.toHexString(reader.readBytes());
        this.productionTaskIds.add(key);

        entry.offset = reader.readLong();
        entry.length = reader.readLong();
        entry.count = 0;
        Iterator i = this.productionSspIds.iterator();
        while (i.hasNext()) {
            String value = (String) i.next();
            if (0 == value.compareToIgnoreCase(key)) {
                entry.count += 1;
            }
        }
        this.productionMappings.put(key, entry);
        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    /**
     * Mirrors readProductionMapping but uses consumptionSspIds and the consumption map.
     */
    private void readConsumptionMapping() throws SafetyloopException {
        SspMappingEntry entry = new SspMappingEntry(this);
        String key = null;
        int startPos = reader.getIndex();
        long size = reader.readLong();
        reader.readBytes();
        reader.readLong();
        key = BinaryCodec.toHexString(reader.readBytes());
        this.consumptionTaskIds.add(key);

        entry.offset = reader.readLong();
        entry.length = reader.readLong();
        entry.count = 0;
        Iterator i = this.consumptionSspIds.iterator();
        while (i.hasNext()) {
            String value = (String) i.next();
            if (0 == value.compareToIgnoreCase(key)) {
                entry.count += 1;
            }
        }
        this.consumptionMappings.put(key, entry);
        //final Checking
        int endPos = reader.getIndex();
        if (size != (endPos - startPos))
            throw new SafetyloopException("Size does not match at RPL_TCT");
    }

    /**
     * Every production mapping key must equal some production SSP ID exactly; this compareTo is
     * case-sensitive, unlike the counting. An empty key list passes.
     */
    private void checkProductionSspIds() throws SafetyloopException {
        boolean gefunden = false;
        Iterator i;
        i = this.productionTaskIds.iterator();
        while (i.hasNext()) {
            String taskSspid = (String) i.next();
            Iterator iSspIds = this.productionSspIds.iterator();
            while (iSspIds.hasNext()) {
                String sspid = (String) iSspIds.next();
                if (0 == taskSspid.compareTo(sspid)) {
                    gefunden = true;
                    break;
                }
            }
            if (false == gefunden)
                throw new SafetyloopException("production SSP_ID invalid !");
            // Resetting the flag makes each key need its own match.
            gefunden = false;
        }
    }

    /**
     * Mirrors checkProductionSspIds for the consumption keys and SSP IDs.
     */
    private void checkConsumptionSspIds() throws SafetyloopException {
        boolean gefunden = false;
        Iterator i;
        i = this.consumptionTaskIds.iterator();
        while (i.hasNext()) {
            String taskSspid = (String) i.next();
            Iterator iSspIds = this.consumptionSspIds.iterator();
            while (iSspIds.hasNext()) {
                String sspid = (String) iSspIds.next();
                if (0 == taskSspid.compareTo(sspid)) {
                    gefunden = true;
                    break;
                }
            }
            if (false == gefunden)
                throw new SafetyloopException("consumption SSP_ID invalid !");
            gefunden = false;
        }
    }


}
