/*
 * Holds the code strings that SafetyCardErrorCodes looks for, case-insensitively, inside reported
 * error text, plus the attribute identifier kept under ATTRIBUTE_ID_SAFETY_CRC.
 */
package com.dravera.pas.motion.safetycard.common.logic.mission;

public class SafetyCardErrorCodeConstants {
    public final static String CONFIGURATION_ATTRIBUTE_IS_MISSING = "o21-i04";
    public final static String CONFIGURATION_ATTRIBUTE_IS_INVALID = "o21-i05";
    public final static String CONFIGURATION_PARAMETER_VALIDATION_FAILED = "o21-i06";
    public final static String CONFIGURATION_FILE_IS_MISSING = "o21-i10";
    public final static String CONFIGURATION_INVALID_SAFETY_CRC = "o21-i17";
    public final static String ATTRIBUTE_ID_SAFETY_CRC = "10004";
}
