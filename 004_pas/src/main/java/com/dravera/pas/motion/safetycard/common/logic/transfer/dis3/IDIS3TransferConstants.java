/*
 * String codes for the fields of the DIS3 transfer model, grouped by setting: I/O system, feedback
 * encoding, fault clearing, motor type and brake type. Each value is a decimal digit kept as a
 * String, so it can be compared with or written into the string-valued transfer fields.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

public interface IDIS3TransferConstants {

  /**
   * Value for a safe integer that has not been set.
   */
  public static final String SAFE_INTEGER_DEFAULT = "0";
  
  
  /**
   * I/O system codes run from 0 to 4 and then jump to 7, so no code 5 or 6 is defined here.
   */
  public static final String IOSYSTEM_NO_VAL = "0";
  public static final String IOSYSTEM_IO_VAL = "1";
  public static final String IOSYSTEM_SNET_VAL = "2";
  public static final String IOSYSTEM_MLINK_VAL = "3";
  public static final String IOSYSTEM_TWOPOLBRAKE_VAL = "4";
  public static final String IOSYSTEM_FSOE_VAL = "7";
  
  public static final String FEEDBACK_SSIBINARY_VAL = "0";
  public static final String FEEDBACK_SSIGRAY_VAL = "1";
  public static final String FEEDBACK_INCREMENTAL_VAL = "2";
  
  /**
   * These codes rise from doing nothing, to clearing errors, to clearing errors and also
   * resetting.
   */
  public static final String CLRFAULT_RESET_NOTHING = "0";
  public static final String CLRFAULT_RESET_CLEAR_ERRORS = "1";
  public static final String CLRFAULT_RESET_CLEAR_ERRORS_AND_RESET = "2";

  public static final String MTYPE_ROTATIVE = "1";
  public static final String MTYPE_LINEAR = "2";
  
  public static final String BRAKE_TYPE_NONE = "0";
  public static final String BRAKE_TYPE_STANDARD = "1";
  public static final String BRAKE_TYPE_WAKEANDSHAKE = "2";
  public static final String BRAKE_TYPE_WAKENOSHAKE = "3";
  public static final String BRAKE_TYPE_WITHOUTFAULTMONITORING = "4";
}
