package com.dravera.pas.motion.common.logic.srecord;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.srecord.ISRecordData.SRecordType;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Holds the per-type tables for S-Record handling: type digit, address width and data flag. There
 * is one lazily created instance.
 */
public class SRecordUtil {

    private static SRecordUtil instance = null;

    private Map<SRecordType, String> typeStrings;
    private Map<SRecordType, Integer> addressByteCounts;
    private Map<SRecordType, Boolean> recordTypeHasData;

    /**
     * singleton constructor
     */
    private SRecordUtil() {
        initialize();
    }

    /**
     * singleton getInstance
     */
    public static SRecordUtil getInstance() {
        // Lazy creation is unsynchronized, so two threads calling at once may each build an
        // instance.
        if (instance == null) {
            instance = new SRecordUtil();
        }
        return instance;
    }

    private void initialize() {
        initAddressByteCounts();
        initDataFlags();
        initTypeStrings();
    }

    /**
     * UNKNOWN has no digit, so it is never matched by identifySRecordFormat and maps to "" in
     * getSRecordTypeString.
     */
    private void initTypeStrings() {
        typeStrings = new HashMap<SRecordType, String>();
        typeStrings.put(SRecordType.BLOCK_HEADER, "0");
        typeStrings.put(SRecordType.S1_DATA, "1");
        typeStrings.put(SRecordType.S2_DATA, "2");
        typeStrings.put(SRecordType.S3_DATA, "3");
        typeStrings.put(SRecordType.RECORD_COUNT, "5");
        typeStrings.put(SRecordType.S7_ENDOFBLOCK, "7");
        typeStrings.put(SRecordType.S8_ENDOFBLOCK, "8");
        typeStrings.put(SRecordType.S9_ENDOFBLOCK, "9");
    }

    private void initDataFlags() {
        recordTypeHasData = new HashMap<SRecordType, Boolean>();
        recordTypeHasData.put(SRecordType.UNKNOWN, false);
        recordTypeHasData.put(SRecordType.BLOCK_HEADER, true);
        recordTypeHasData.put(SRecordType.S1_DATA, true);
        recordTypeHasData.put(SRecordType.S2_DATA, true);
        recordTypeHasData.put(SRecordType.S3_DATA, true);
        recordTypeHasData.put(SRecordType.RECORD_COUNT, false);
        recordTypeHasData.put(SRecordType.S7_ENDOFBLOCK, false);
        recordTypeHasData.put(SRecordType.S8_ENDOFBLOCK, false);
        recordTypeHasData.put(SRecordType.S9_ENDOFBLOCK, false);
    }

    /**
     * Address widths in bytes per type. Record count uses 2 here, but parsing treats its width as
     * variable.
     */
    private void initAddressByteCounts() {
        addressByteCounts = new HashMap<SRecordType, Integer>();
        addressByteCounts.put(SRecordType.UNKNOWN, ISRecordData.INVALID_ADDRESSBYTE_COUNT);
        addressByteCounts.put(SRecordType.BLOCK_HEADER, 2);
        addressByteCounts.put(SRecordType.S1_DATA, 2);
        addressByteCounts.put(SRecordType.S2_DATA, 3);
        addressByteCounts.put(SRecordType.S3_DATA, 4);
        addressByteCounts.put(SRecordType.RECORD_COUNT, 2);
        addressByteCounts.put(SRecordType.S7_ENDOFBLOCK, 4);
        addressByteCounts.put(SRecordType.S8_ENDOFBLOCK, 3);
        addressByteCounts.put(SRecordType.S9_ENDOFBLOCK, 2);
    }

    /*********************** static methods *************************/

    /**
     * Checks if a file has S-Record format
     * 
     * @param filePath the filename or file path
     * @param checkWholeFile if true, the whole file is checked for S-Record format lines, no matter
     *            how big; if false, only a sample of lines is checked.
     * @return true, if a file is S-Record format
     * @throws IOException
     */
    public static boolean isSRecordFormat(String filePath, boolean checkWholeFile)
        throws IOException {
        boolean result = false;
        int linesRead = 0;
        int linesCorrect = 0;
        String line;
        FileReader in = new FileReader(filePath);
        BufferedReader reader = new BufferedReader(in);
        while ((line = reader.readLine()) != null) {
            if (line.length() > 0 && (line.indexOf("#") != 0)) {
                linesRead++;
                if (line.length() > 2) {
                    // check S-Record format of line
                    int posS = line.indexOf('S');
                    int recordtype = -1;
                    try {
                        String strRecordtype = line.substring(1, 2);
                        recordtype = Integer.valueOf(strRecordtype);
                    } catch (NumberFormatException e) {
                        MotionLogger.getLog().log(
                            (new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
                                e.getMessage(), e)));
                    }
                    if (posS == 0 && recordtype >= 0 && recordtype <= 9) {
                        linesCorrect++;
                    } else {
                        // The first nonconforming line ends the scan, and that already makes the
                        // result false.
                        break;
                    }
                }
            }
            if (!checkWholeFile && linesRead == 50) {
                break;
            }
        }
        reader.close();
        in.close();
        if (linesCorrect > 0 && linesRead == linesCorrect) {
            result = true;
        }
        return result;
    }

    /**
     * Identifies the S-Record format of a line
     * 
     * @param sRecordLine
     * @return the SRecordType
     */
    public SRecordType identifySRecordFormat(String sRecordLine) {
        SRecordType result = SRecordType.UNKNOWN;

        // find by type
        Set<SRecordType> keys = typeStrings.keySet();

        // The type strings are single distinct digits, so at most one prefix matches and the map's
        // iteration order does not matter.
        for (SRecordType type : keys) {
            String typeString = typeStrings.get(type);
            if (sRecordLine.startsWith(ISRecordData.SRECORD_PREFIX + typeString)) {
                result = type;
                break;
            }
        }
        return result;
    }

    /**
     * return the count of bytes the address takes in an S-Record line
     * 
     * @param recordType
     * @return count of bytes the address takes in an S-Record line
     */
    public int getAddressByteCount(SRecordType recordType) {
        // This throws on a null type, because unboxing a missing value fails. Every enum constant
        // has an entry.
        return addressByteCounts.get(recordType);
    }

    /**
     * return the flag if the record type contains data
     * 
     * @param recordType
     * @return the flag if the record type contains data
     */
    public boolean hasRecordTypeData(SRecordType recordType) {
        // A type missing from the table is treated as having no data.
        Boolean result = false;

        result = recordTypeHasData.get(recordType);
        if (result == null) {
            result = false;
        }
        return result;
    }

    /**
     * Gets the string representation of an S-Record type
     *
     * @return a string representation of the S-Record type
     */
    public String getSRecordTypeString(SRecordType recordType) {
        String result = typeStrings.get(recordType);
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * check the validity of an S-Record byte
     * 
     * @param sRecordByte
     * @return true, if the byte is an S-Record conform byte
     */
    public boolean isByteInRange(Short sRecordByte) {
        if (sRecordByte >= 0 && sRecordByte <= 255) {
            return true;
        }
        return false;
    }

    /**
     * Converts an integer byte value to an hexadecimal string of S-Record byte length
     * 
     * @param sRecordByte
     * @return an hexadecimal string of 2 characters length
     */
    public String convert2SRecordHexByte(Short sRecordByte) {
        // create an 2-char hex string
        String result = Integer.toHexString(sRecordByte);
        result = result.toUpperCase();
        // Pads to two characters. Values above 0xFF produce longer strings and are not truncated.
        while (result.length() < 2) {
            result = "0" + result;
        }
        return result;
    }
}
