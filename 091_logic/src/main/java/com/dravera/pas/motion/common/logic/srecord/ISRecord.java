/*
 * Defines one S-Record line that can be set from text, checked field by field, and rendered back
 * as text or bytes.
 */
package com.dravera.pas.motion.common.logic.srecord;

public interface ISRecord {

    void setSRecordString(String sRecord);

    String getSRecord();

    boolean isValid();

    boolean isTypeValid();

    boolean isByteCountValid();

    boolean isAddressValid();

    boolean isDataValid();

    boolean isCheckSumValid();

    byte[] getBinaryVersion();

    String getFullTypePrefix(boolean binaryVersion);

}
