/*
 * Holds the string keys used across the safety loop code, such as the channel id, the fs/st/fsst
 * markers, the offset and the SSP identification fields.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

public class FieldNames {

    public static final String CHANNEL_ID = "chid";
    public static final String FS = "fs";
    public static final String ST = "st";
    public static final String FSST = "fsst";
    public static final String OFFSET = "Offset";

    public static final String SSP_ID_MD5 = "SSPIDMD5";
    public static final String SSP_T_BLOCK = "SSPTBLOCK";
    public static final String CODE = "code";
    public static final String ACCESS_ID = "AccessId";
    public static final String SSP_ID_NAME = "SSPIDName";

}
