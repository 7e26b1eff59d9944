package com.dravera.pas.platform.core.logging;

import org.apache.log4j.Level;

/**
 * This class defines the Log4j logging level for CRC logging
 * entries.
 **/
public class CRCLogging extends Level {

  /** Generated serial version UID */
  private static final long serialVersionUID = -625938176736494937L;
  
  /** The CRC_LOG int level of these logging entries */
  public final static int CRC_LOG_INT = TRACE_INT + 2000;
  
  /** The CRC_LOG level of these logging entries */
  public final static Level CRC_LOG = new CRCLogging(CRC_LOG_INT, "CRC_LOG", 3);

  /**
   * Protected so that only the CRC_LOG constant and subclasses create instances of this level.
   */
  protected CRCLogging(int level, String levelStr, int syslogEquivalent) {
    super(level, levelStr, syslogEquivalent);
  }
  
  public static CRCLogging toLevel(String sArg) {
    Level l = toLevel(sArg, DEBUG);
    return l instanceof CRCLogging ? (CRCLogging) l : null;
  }

  public static CRCLogging toLevel(int val) {
    Level l = toLevel(val, DEBUG);
    return l instanceof CRCLogging ? (CRCLogging) l : null;
  }

  /**
   * CRC_LOG_INT is 5000 + 2000 = 7000, between TRACE (5000) and DEBUG (10000), so the level is
   * checked before the standard table is consulted.
   */
  public static Level toLevel(int val, Level defaultLevel) {
    if(val == CRC_LOG_INT) {
      return CRC_LOG;
    }
    // Any other value resolves through the standard Log4j levels, falling back to defaultLevel.
    return org.apache.log4j.Level.toLevel(val, defaultLevel);
  }

  public static Level toLevel(String sArg, Level defaultLevel) {
    // The name match ignores case, and a null name goes to the standard lookup.
    if (sArg != null && sArg.equalsIgnoreCase("CRC_LOG")) {
      return CRC_LOG;
    }
    return org.apache.log4j.Level.toLevel(sArg, defaultLevel);
  }

  /** Returns the level for the given int value typed as a plain Level. */
  public static Level toLevel_2(int i) {
    return toLevel(i, DEBUG);
  }

  /** Returns the level for the given name typed as a plain Level. */
  public static Level toLevel_3(String s) {
    return toLevel(s, DEBUG);
  }
}
