/*
 * Shared constants for S-Record parsing: field widths in bytes and in hex characters, the text and
 * binary prefixes, marker values for unset fields, and the record types.
 */
package com.dravera.pas.motion.common.logic.srecord;

public interface ISRecordData {

    String SRECORD_PREFIX = "S";
    String SRECORD_BINARY_PREFIX = "R";
    int INVALID_BYTECOUNT = 0;
    int INVALID_ADDRESSBYTE_COUNT = 0;
    int INVALID_ADDRESS = -1;
    int DATA_MIN_LENGTH = 2;
    int CHECKSUM_BYTES = 1;
    int CHECKSUM_LENGTH = 2;
    int ADDRESS_MIN_VALUE = 0;
    /**
     * Inclusive upper bound that SRecord.isAddressValid compares against; it equals 2^32.
     */
    long ADDRESS_MAX_VALUE = 4294967296L;
    int BYTECOUNT_BYTES = 1;
    int BYTECOUNT_LENGTH = 2;
    int HEX_RADIX = 16;
    int MIN_BYTE_COUNT = 3;
    int ZERO_LENGTH = 0;
    int INVALID_CHECKSUM = -1;
    /**
     * ISO-8859-1 maps each character to one byte in the range 0 to 255.
     */
    String ASCII_ENCODING = "ISO-8859-1";
    int CHARS_PER_BYTE = 2;
    int INVALID_INDEX = -1;

    public enum SRecordType {
        UNKNOWN,
        BLOCK_HEADER,
        S1_DATA,
        S2_DATA,
        S3_DATA,
        RECORD_COUNT,
        S7_ENDOFBLOCK,
        S8_ENDOFBLOCK,
        S9_ENDOFBLOCK;
    }

}
