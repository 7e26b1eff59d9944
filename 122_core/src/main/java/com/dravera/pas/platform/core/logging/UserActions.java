package com.dravera.pas.platform.core.logging;

import org.apache.log4j.Level;

/**
 * This class defines the Log4j logging level for user actions that are done
 * by the users.
 */
public class UserActions extends Level {

  /** Generated serial version UID */
  private static final long serialVersionUID = 8894901984928628779L;
  
  /** The USER_ACTION int level of these logging entries */
  public final static int USER_ACTION_INT = TRACE_INT + 26000;
  
  /** The USER_ACTION level of these logging entries */
  public final static Level USER_ACTION = new UserActions(USER_ACTION_INT, "USER_ACTION", 2);

  /**
   * Protected so that only the USER_ACTION constant and subclasses create instances of this level.
   */
  protected UserActions(int level, String levelStr, int syslogEquivalent) {
    super(level, levelStr, syslogEquivalent);
  }
  
  public static UserActions toLevel(String sArg) {
    Level level = toLevel(sArg, DEBUG);
    return level instanceof UserActions ? (UserActions) level : null;
  }

  public static UserActions toLevel(int val) {
    Level level = toLevel(val, DEBUG);
    return level instanceof UserActions ? (UserActions) level : null;
  }

  /**
   * USER_ACTION_INT is 5000 + 26000 = 31000, between WARN (30000) and ERROR (40000), so loggers at
   * WARN still record user actions.
   */
  public static Level toLevel(int val, Level defaultLevel) {
    if(val == USER_ACTION_INT) {
      return USER_ACTION;
    }
    // Any other value resolves through the standard Log4j levels, falling back to defaultLevel.
    return org.apache.log4j.Level.toLevel(val, defaultLevel);
  }

  public static Level toLevel(String sArg, Level defaultLevel) {
    // The name match ignores case, and a null name goes to the standard lookup.
    if (sArg != null && sArg.equalsIgnoreCase("USER_ACTION")) {
      return USER_ACTION;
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
