/*
 * Parses one S-Record text line into typed fields, checks them, and renders them back as text or
 * as a prefixed byte array. Parsing runs as a fixed chain, and each step reads offsets the
 * previous one stored: the record type gives typeLength, the byte count gives addressOffset, the
 * address gives addressLength and dataOffset, and the data size fixes where the checksum must sit.
 * The validity checks only read these fields. getSRecord, getBinaryVersion and getFullTypePrefix
 * return empty results unless every check passes. Type lookups, address widths and hex formatting
 * come from the shared SRecordUtil singleton.
 */
package com.dravera.pas.motion.common.logic.srecord;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.srecord.ISRecordData.SRecordType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SRecord implements ISRecord {

    private SRecordType recordType = SRecordType.UNKNOWN;
    /**
     * Value of the two hex characters after the type; it counts the address, data and checksum
     * bytes together.
     */
    private short byteCount = ISRecordData.ZERO_LENGTH;
    /**
     * Address bytes in line order, most significant first; for an S5 line they hold the record
     * count value.
     */
    private List<Short> addressBytes = new ArrayList<Short>();
    private List<Short> dataBytes = new ArrayList<Short>();
    /**
     * Stays -1 until parseChecksum finds exactly two hex characters where it expects them; -1
     * fails isByteInRange, so an unparsed checksum makes the record invalid.
     */
    private short checksum = ISRecordData.INVALID_CHECKSUM;
    /**
     * Character positions within the line; INVALID_INDEX marks a step that parsing never reached.
     */
    private int typeLength = ISRecordData.INVALID_INDEX;
    private int addressOffset = ISRecordData.INVALID_INDEX;
    /**
     * Length of the address text in characters, not bytes; it stays zero when the address fails to
     * parse.
     */
    private int addressLength = ISRecordData.ZERO_LENGTH;
    private int dataOffset = ISRecordData.INVALID_INDEX;

    /**
     * Leaves the type UNKNOWN, so the record reports invalid until setSRecordString is called.
     */
    public SRecord() {
        reset();
    }

    public SRecord(String sRecord) {
        parse(sRecord);
    }

    @Override
    public void setSRecordString(String sRecord) {
        // Reuses this instance; every field is reset before the new line is read, so nothing from
        // the previous line survives.
        parse(sRecord);
    }

    private void parse(String sRecord) {
        // Clearing first matters because each parse step only overwrites the fields it reaches; a
        // step skipped for short input would otherwise keep values from an earlier line.
        reset();
        parseFields(sRecord);
    }

    private void reset() {
        recordType = SRecordType.UNKNOWN;
        byteCount = 0;
        checksum = ISRecordData.INVALID_CHECKSUM;
        addressBytes.clear();
        dataBytes.clear();
        addressLength = 0;
        typeLength = ISRecordData.INVALID_INDEX;
        addressOffset = ISRecordData.INVALID_INDEX;
        dataOffset = ISRecordData.INVALID_INDEX;
    }

    private void parseFields(String sRecord) {
        // The order is required: each step computes its offset from fields the previous step set.
        try {
            parseRecordType(sRecord);
            parseByteCount(sRecord);
            parseAddress(sRecord);
            parseData(sRecord);
            parseChecksum(sRecord);
        } catch (NumberFormatException e) {
            MotionLogger.logError(e);
        }
    }

    private void parseChecksum(String sRecord) throws NumberFormatException {
        checksum = ISRecordData.INVALID_CHECKSUM;
        if (dataOffset != ISRecordData.INVALID_INDEX) {
            // The checksum starts right after the parsed data; for S9030000FC, dataOffset is 8 and
            // there is no data, so position is 8.
            int position = dataOffset + (dataBytes.size() * ISRecordData.CHARS_PER_BYTE);
            // Exactly two characters must remain; trailing text, or data that failed to parse,
            // changes the length and leaves the checksum at -1.
            if (sRecord.length() == position + ISRecordData.CHECKSUM_LENGTH) {
                checksum = Short.parseShort(sRecord.substring(position),
                    ISRecordData.HEX_RADIX);
            }
        }
    }

    private int calculateChecksum() throws NumberFormatException {
        int calculatedChecksum = -1;

        // Sums the byte count, address bytes and data bytes, then keeps the low byte of the
        // complement; for S9030000FC, 3 + 0 + 0 = 3 and ~3 & 0xff = 0xFC, which matches the stored
        // checksum.
        calculatedChecksum = byteCount;
        for (Short nextByte : addressBytes) {
            calculatedChecksum += nextByte;
        }
        for (Short nextByte : dataBytes) {
            calculatedChecksum += nextByte;
        }
        // Inverting one's complement, limited to byte length
        return ~calculatedChecksum & 0xff;
    }

    private void parseData(String sRecord) throws NumberFormatException {
        dataBytes.clear();

        // Data begins where the address text ends; if the address never got an offset, this is -1
        // + 0, so dataOffset stays -1 and no data is read.
        dataOffset = addressOffset + addressLength;
        int count = 0;
        // BLOCK_HEADER and the S1 to S3 data types need at least one data byte (two characters)
        // before the checksum; the other types may have none.
        if (SRecordUtil.getInstance().hasRecordTypeData(recordType)) {
            count = ISRecordData.DATA_MIN_LENGTH;
        }
        if (dataOffset != ISRecordData.INVALID_INDEX
            && sRecord.length() >= dataOffset + count + ISRecordData.CHECKSUM_LENGTH) {
            // Everything between the address and the last two characters is data; an odd number of
            // characters is rejected by parseBytes and leaves dataBytes empty.
            String data = sRecord.substring(dataOffset,
                sRecord.length() - ISRecordData.CHECKSUM_LENGTH);
            parseBytes(data, dataBytes, true);
        }
    }

    private void parseAddress(String sRecord) throws NumberFormatException {
        SRecordUtil util = SRecordUtil.getInstance();
        boolean isRecordCount = recordType.equals(SRecordType.RECORD_COUNT);

        addressBytes.clear();
        addressLength = ISRecordData.ZERO_LENGTH;
        if (typeLength != ISRecordData.INVALID_INDEX
            && byteCount != ISRecordData.INVALID_BYTECOUNT) {
            // The type and two byte-count characters come before the address, so addressOffset is
            // 4 for every known type, since each type string is one character.
            addressOffset = typeLength + ISRecordData.BYTECOUNT_LENGTH;

            int nextSectionStart = 0;
            if (isRecordCount) {
                // length of address is unknown; depends on length of record count value
                nextSectionStart = sRecord.length() - ISRecordData.CHECKSUM_LENGTH;
            } else {
                // Each type has a fixed address width; S1 has 2 bytes, so its address occupies
                // characters 4 to 8.
                int addressByteCount = util.getAddressByteCount(recordType)
                    * ISRecordData.CHARS_PER_BYTE;
                nextSectionStart = addressOffset + addressByteCount;
            }

            // Guards the substring: the line must reach the end of the address, and for S5 the
            // checksum must not start before the address offset.
            if (sRecord.length() >= nextSectionStart && nextSectionStart >= addressOffset) {
                String address = sRecord.substring(addressOffset, nextSectionStart);
                // An S5 count may have an odd number of digits, so zero checking is off for it;
                // addressLength stays 0 unless parsing succeeds.
                if (parseBytes(address, addressBytes, !isRecordCount)) {
                    addressLength = address.length();
                }
            }
        }
    }

    private boolean parseBytes(String stringByteList, List<Short> bytes, boolean checkForZeros)
        throws NumberFormatException {
        // Reads two hex characters at a time from the end, so an odd length leaves one character
        // at the front; checkForZeros rejects that case, otherwise the lone character becomes its
        // own byte. With checkForZeros false, "123" gives 0x01, 0x23; an empty string succeeds
        // with no bytes.
        boolean result = false;

        try {
            List<Short> parsedBytes = new ArrayList<>();
            int firstChar = 0;
            int lastChar = stringByteList.length();
            int i = lastChar - ISRecordData.CHARS_PER_BYTE;
            bytes.clear();
            for (; i > -1; i -= ISRecordData.CHARS_PER_BYTE) {
                parsedBytes.add(Short.parseShort(stringByteList.substring(i, lastChar),
                    ISRecordData.HEX_RADIX));
                lastChar -= ISRecordData.CHARS_PER_BYTE;
            }
            result = true;
            // The loop ends at -1 only for odd lengths; even lengths end at -2.
            if (i == ISRecordData.INVALID_INDEX) {
                if (checkForZeros) {
                    result = false;
                } else { // a byte with leading zero
                    parsedBytes
                        .add(Short.parseShort(stringByteList.substring(firstChar, firstChar + 1),
                            ISRecordData.HEX_RADIX));
                    result = true;
                }
            }

            // reverse the order
            for (int index = parsedBytes.size() - 1; index >= 0; index--) {
                bytes.add(parsedBytes.get(index));
            }
        } catch (IndexOutOfBoundsException e) {
            MotionLogger.logError(e);
            result = false;
        }

        // On failure the target list is emptied, so no partial result stays visible.
        if (!result) {
            bytes.clear();
        }
        return result;
    }

    private long getAddressValue() {
        long addressVal = -1;
        for (int i = addressBytes.size() - 1; i > -1; i--) {
            addressVal += (long) (addressBytes.get(i) * ISRecordData.HEX_RADIX ^ i);
        }
        return addressVal;
    }

    private void parseByteCount(String sRecord) throws NumberFormatException {
        // For UNKNOWN the byte count stays 0 and typeLength stays -1, which makes parseAddress
        // skip the address.
        byteCount = ISRecordData.ZERO_LENGTH;
        if (!recordType.equals(SRecordType.UNKNOWN)) {
            typeLength = ISRecordData.SRECORD_PREFIX.length()
                + SRecordUtil.getInstance().getSRecordTypeString(recordType).length();
            // The byte count is the two hex characters after the type; in S113... they are 13,
            // which gives 19.
            int position = typeLength + ISRecordData.BYTECOUNT_LENGTH;
            if (sRecord.length() >= position) {
                // get byte count
                byteCount = Short.parseShort(sRecord.substring(typeLength, position),
                    ISRecordData.HEX_RADIX);
            }
        }
    }

    private void parseRecordType(String sRecord) {
        recordType = SRecordType.UNKNOWN;
        // SRecordUtil compares the start of the line with S plus each type string; if none
        // matches, the type stays UNKNOWN.
        recordType = SRecordUtil.getInstance().identifySRecordFormat(sRecord);
    }

    @Override
    public String getSRecord() {
        String result = "";

        // Rebuilds the line from the parsed fields as uppercase two-digit hex bytes; any invalid
        // record gives an empty string.
        if (isValid()) {
            String recordType = getFullTypePrefix(false);
            String byteCount = SRecordUtil.getInstance().convert2SRecordHexByte(this.byteCount);
            String address = "";
            for (Short nextByte : addressBytes) {
                address += SRecordUtil.getInstance().convert2SRecordHexByte(nextByte);
            }
            // S5 counts are stored as whole bytes, so leading zero characters are trimmed while
            // the text is longer than two characters; bytes 0x00, 0x12 render as 0012 and become
            // 12.
            if (this.recordType.equals(SRecordType.RECORD_COUNT)) {
                int byteCount2RecordType = SRecordUtil.getInstance()
                    .getAddressByteCount(this.recordType);
                while (address.startsWith("0") && address.length() > byteCount2RecordType) {
                    address = address.substring(1);
                }
            }
            String data = "";
            for (Short nextByte : dataBytes) {
                data += SRecordUtil.getInstance().convert2SRecordHexByte(nextByte);
            }
            // The stored checksum is written back unchanged, not recomputed, so an S5 line keeps
            // its own checksum even when it differs from the calculated one.
            String checksum = SRecordUtil.getInstance().convert2SRecordHexByte(this.checksum);

            result = recordType + byteCount + address + data + checksum;
        }
        return result;
    }

    @Override
    public boolean isValid() {
        // All five checks run even when one fails; none changes state, so the result is just their
        // conjunction.
        boolean typeChk = isTypeValid();
        boolean bytecountChk = isByteCountValid();
        boolean addressChk = isAddressValid();
        boolean dataChk = isDataValid();
        boolean checksumChk = isCheckSumValid();
        if (typeChk && bytecountChk && addressChk && dataChk && checksumChk) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isTypeValid() {
        boolean result = recordType != SRecordType.UNKNOWN;

        return result;
    }

    @Override
    public boolean isByteCountValid() {
        boolean result = false;
        // The byte count must equal the address bytes, data bytes and one checksum byte, and must
        // be at least 3; for S9030000FC that is 2 + 0 + 1 = 3.
        result = byteCount >= ISRecordData.MIN_BYTE_COUNT
            && byteCount == addressBytes.size() + dataBytes.size() + ISRecordData.BYTECOUNT_BYTES;
        // An S5 line that fails this rule is still accepted when addressLength, in characters,
        // exceeds the value getAddressByteCount returns for S5.
        if ((!result) && recordType.equals(SRecordType.RECORD_COUNT)) {
            // Record type S5 -> address length is unknown
            int byteCount2RecordType = SRecordUtil.getInstance().getAddressByteCount(recordType);
            if (addressLength > byteCount2RecordType) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean isAddressValid() {
        boolean result = false;

        // Any address byte outside 0 to 255 fails at once.
        for (Short nextByte : addressBytes) {
            if (!SRecordUtil.getInstance().isByteInRange(nextByte)) {
                return false;
            }
        }

        int byteCount2RecordType = 0;
        if (recordType.equals(SRecordType.RECORD_COUNT)) {
            // Record type S5 -> address length is unknown
            result = true;
        } else {
            // Other types must also pass the address range check and hold exactly the address byte
            // count for their type.
            byteCount2RecordType = SRecordUtil.getInstance().getAddressByteCount(recordType);
            long address = getAddressValue();
            result = (address >= ISRecordData.ADDRESS_MIN_VALUE
                && address <= ISRecordData.ADDRESS_MAX_VALUE);
            result = result && (addressBytes.size() == byteCount2RecordType);
        }
        return result;
    }

    @Override
    public boolean isDataValid() {
        boolean result = false;

        for (Short nextByte : dataBytes) {
            if (!SRecordUtil.getInstance().isByteInRange(nextByte)) {
                return false;
            }
        }

        int byteCount2RecordType = 0;
        if (recordType.equals(SRecordType.RECORD_COUNT)) {
            // Record type S5 -> data length is unknown
            result = true;
        } else {
            byteCount2RecordType = SRecordUtil.getInstance().getAddressByteCount(recordType);
            // The data length follows from the byte count minus the address bytes and the checksum
            // byte; byte count 0x13 on an S1 line allows 19 - 2 - 1 = 16 data bytes.
            result = (dataBytes.size() == (byteCount - byteCount2RecordType - 1));
        }
        return result;
    }

    @Override
    public boolean isCheckSumValid() {
        boolean result = false;
        // The range check comes first, so a checksum left at -1 by parsing fails without any sum
        // being computed.
        result = SRecordUtil.getInstance().isByteInRange(checksum);
        if (result) {
            int calculatedChecksum = calculateChecksum();
            result = (checksum == calculatedChecksum);
            if ((!result) && recordType.equals(SRecordType.RECORD_COUNT)) {
                // Record type S5 -> calculated checksum is not compared
                result = true;
            }
        }
        return result;
    }

    @Override
    public byte[] getBinaryVersion() {
        byte[] result = null;

        try {
            // The layout is the binary prefix R plus the type character, then the byte count,
            // address, data and checksum as raw bytes; S9030000FC becomes R, 9, 0x03, 0x00, 0x00,
            // 0xFC.
            if (isValid()) {
                int index = 0;

                byte[] recordType = new byte[0];
                try {
                    String typeString = getFullTypePrefix(true);
                    // use ISO-8859-1 for mapping in range 0-255
                    recordType = typeString.getBytes(ISRecordData.ASCII_ENCODING);
                } catch (UnsupportedEncodingException e) {
                    MotionLogger.logError(e);
                }
                // The array size is the sum of those parts, so the index ends on the last slot,
                // which takes the checksum.
                result = new byte[recordType.length + ISRecordData.BYTECOUNT_BYTES
                    + addressBytes.size() + dataBytes.size() + ISRecordData.CHECKSUM_BYTES];

                for (int ii = 0; ii < recordType.length; ii++) {
                    result[index++] = recordType[ii];
                }
                // The casts narrow to Java's signed byte, so 0xFC is stored as -4 with the same
                // bit pattern.
                result[index++] = (byte)byteCount;
                for (Short nextByte : addressBytes) {
                    result[index++] = nextByte.byteValue();
                }
                for (Short nextByte : dataBytes) {
                    result[index++] = nextByte.byteValue();
                }
                result[index] = (byte)checksum;
            }
        } catch (Exception e) {
            MotionLogger.logError(e);
        }

        // Invalid records and any exception give an empty array, never null.
        if (result == null) {
            result = new byte[0];
        }
        return result;
    }

    @Override
    public String getFullTypePrefix(boolean binaryVersion) {
        String result = "";

        // Invalid records get an empty prefix; otherwise the prefix is R for the binary form and S
        // for the text form, followed by the type character.
        if (isValid()) {
            String prefix = "";
            if (binaryVersion) {
                prefix = ISRecordData.SRECORD_BINARY_PREFIX;
            } else {
                prefix = ISRecordData.SRECORD_PREFIX;
            }
            result = prefix + SRecordUtil.getInstance().getSRecordTypeString(recordType);
        }
        return result;
    }

}
