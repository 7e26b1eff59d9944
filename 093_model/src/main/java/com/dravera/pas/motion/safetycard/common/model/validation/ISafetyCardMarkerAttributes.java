/*
 * Declares shared string constants as fields of an interface. One group holds dotted keys
 * beginning with "safetycard." that end in "type" or a numbered variant of it, and the other holds
 * upper-case words. Code that reads or writes a value must use the exact string given here.
 */
package com.dravera.pas.motion.safetycard.common.model.validation;

/**
 * Interface fields are implicitly public, static and final, so each entry is a compile-time
 * constant that any class can reference or implement.
 */
public interface ISafetyCardMarkerAttributes {
    String TYPE_RANGE = "safetycard.logic.validation.marker.typeRange";
    String SAFETY_CARD_MARKER = "safetycard.marker.type";
    String TYPE_UNIT_CONVERSION = "safetycard.unitconversion.type";
    String TYPE_SAFETY_CARD_TO_DRIVE_MOTOR_CONFIGURATION_MISSMATCH = "safetycard.driveMotorConfigurationMissmatch.type";
    String TYPE_SAFETY_CARD_MOTOR_TYPE_ENCODER_ENABLED = "safetycard.motortypeinvalidvalue.type";
    String TYPE_SAFETY_CARD_MOTOR_SETTINGS_MATCH_DRIVE_INFO = "safetycard.motorsettingsmatchdriveinfo.type";
    String TYPE_SAFETY_CARD_SBC1_OR_SBC2_REQUIRED_FOR_MOTOR_WITH_BRAKE = "safetycard.sbc1orsbc2requiredformotorwithbrake.type";
    String TYPE_REQUIRED_CONNECTION_MISSING = "safetycard.requiredconnection.type";
    String TYPE_DEVICE_ID_MISSING = "safetycard.deviceid.type";
    String TYPE_ENCODER_TYPE_INCOMPATIBLE = "safetycard.encoder.incompatible.type";
    /**
     * Unlike its dotted neighbours, this value is the plain word "NONE".
     */
    String NO_ENCODER_NAME = "NONE";
    /**
     * The four entries after this one append 1 to 4 to this key's text, so all five strings
     * differ.
     */
    String TYPE_SBT_BRAKE_UNASSIGNED = "safetycard.brakeUnassigned.type";
    String TYPE_SBT_BRAKE1_UNASSIGNED = "safetycard.brakeUnassigned.type1";
    String TYPE_SBT_BRAKE2_UNASSIGNED = "safetycard.brakeUnassigned.type2";
    String TYPE_SBT_BRAKE3_UNASSIGNED = "safetycard.brakeUnassigned.type3";
    String TYPE_SBT_BRAKE4_UNASSIGNED = "safetycard.brakeUnassigned.type4";
    String TYPE_PARAMETER_OUSIDE_RANGE = "safetycard.OutsideOfRange.type";
    String TYPE_MIN_MAX_CUR_TOL_SBT = "safetycard.MinMaxCurrentToleranceSBT.type";
    String TYPE_INVALID_PERMANENT_MONITORING_CONFIGURATION = "safetycard.InvalidPermanentMonitoringConfiguration.type";
    /**
     * From here, most values repeat their constant's own name.
     */
    String ATTRIBUTE_PARAMETER_NAME = "ATTRIBUTE_PARAMETER_NAME";
    String ATTRIBUTE_PARAMETER_CONTAINER_NAME = "ATTRIBUTE_PARAMETER_CONTAINER_NAME";
    String CARD_NAME = "CARD_NAME";
    String SAFETY_FUNCTION_NAME = "SAFETY_FUNCTION_NAME";
    String MARKER_ERROR_MESSAGE = "MARKER_ERROR_MESSAGE";
    String MARKER_PARAMETER_MAP_HOLDER = "MARKER_PARAMETER_MAP_HOLDER";
    /**
     * The value omits the "_OBJECT" part of the constant name, so a lookup by literal text must
     * use "MARKER_SAFETYFUNCTION".
     */
    String MARKER_SAFETYFUNCTION_OBJECT = "MARKER_SAFETYFUNCTION";
    String MARKER_INVALID_PERMANENT_MONITORING_CONFIGURATION = "MARKER_INVALID_PERMANENT_MONITORING_CONFIGURATION";
    String MARKER_GOTO = "MARKER_GOTO";
    String MARKER_OBJECT_ID = "MARKER_OBJECT_ID";
    String MARKER_TYPE_ID = "MARKER_TYPE_ID";
    String ATTRIBUTE_MARKER_MAP = "ATTRIBUTE_MARKER_MAP";
    String ATTRIBUTE_SAFETYCARD = "ATTRIBUTE_SAFETYCARD";
    String IN_ERROR = "IN_ERROR";
    String WARNING = "WARNING";
    /**
     * The value is "MOTOR_TYPE_STR", which is shorter than the constant name.
     */
    String MOTOR_TYPE_STRING = "MOTOR_TYPE_STR";
    String DRIVE_NAME = "DRIVE_NAME";
    /**
     * This value is a dotted "safetycard." key again, among upper-case names.
     */
    String TYPE_SAFETYFUNCTION_INVALID_AXIS_ASSIGNMENT = "safetycard.SafetyfunctionInvalidAxisAssignment.type";
    String ATTRIBUTE_INVALID_AXIS_ASSIGNMENT_MARKER_MAP = "ATTRIBUTE_INVALID_AXIS_ASSIGNMENT_MARKER_MAP";
    String SF_INVALID_AXIS_ASSIGN_MAP_ERROR_MSG = "SF_INVALID_AXIS_ASSIGN_MAP_ERROR_MSG";
    String AXIS_ID = "AXIS_ID";
}
