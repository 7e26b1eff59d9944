package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

/**
 * Variable watch and some Tag constants for Diagnostic List.
 *
 */
@SuppressWarnings("nls")
public final class DiagnosticVariWatchNamespaceConsts {

  /** The Device Type code of PSS4000. */
  public static final String DEVICE_TYPE = "PSS4000-PC";

  /** The project default namespace. */
  public static final String PROJECT = "prj";

  /** The diagnostic namespace. */
  public static final String DIAG = "Diag";

  /** The diagnostic list name space. */
  public static final String DIAG_LIST = DIAG + ':' + "List";

  /** The index numbers in the list. */
  public static final String INDEX_NR_LIST = DIAG_LIST + ':' + "Index";

  /** Alarm, warning and info counters. */
  public static final String NUMBER = DIAG + ':' + "Log" + ':' + "Number";
  /**
   * These three counters come under DIAG_LIST, while NUMBER comes under the log namespace.
   */
  public static final String ALARM = DIAG_LIST + ':' + "Number" + ':' + "Error";
  public static final String WARNING = DIAG_LIST + ':' + "Number" + ':' + "Warning";
  public static final String INFO = DIAG_LIST + ':' + "Number" + ':' + "Information";

  /** The single character separator used in modules and suffixes. */
  private static final char SEP = ':';

  /** The OPC number. */
  public static final String OPC_NUMBER = NUMBER.substring(NUMBER.lastIndexOf(SEP) + 1);

  /** The OPC alarm number. */
  public static final String OPC_ALARM = ALARM.substring(ALARM.lastIndexOf(SEP) + 1);

  /** The OPC warning number. */
  public static final String OPC_WARNING = WARNING.substring(WARNING.lastIndexOf(SEP) + 1);

  /** The OPC info number. */
  public static final String OPC_INFO = INFO.substring(INFO.lastIndexOf(SEP) + 1);

  /** Line numbers in the list and log. */
  public static final String LINE_NR_LIST = DIAG_LIST + ':' + "Line";
  public static final String LINE_NR_LOG = DIAG + ':' + "Log" + ':' + "Line";

  public static final String PRIORITY_NR = "PriorityNo";
  public static final String PRIORITY_TEXT = "Priority";
  public static final String SCOPE = "Scope";
  public static final String SCOPE_NR = "ScopeNo";
  public static final String DESCRIPTION = "Description";
  public static final String TIMESTAMP = "TimeStamp";

  public static final String DID = "DID";
  public static final String INDEX = "Index";
  public static final String STATE = "State";
  public static final String STATE_NR = "StateNo";

  /**
   * HEXDMP names the "ParameterList" attribute. It does not name a hex dump key.
   */
  public static final String HEXDMP = "ParameterList";
  public static final String SSPID = "Sspid";

  /** Location attributes in the list entry. */
  public static final String LOCN_PHYSCIAL = "Location:Address";
  public static final String LOCN_EQUIPMENT_ID = "Location:EquipmentId";
  public static final String LOCN_DEVICE_NAME = "Location:DeviceName";
  public static final String LOCN_DEVICE = "Location:Device";
  public static final String LOCN_DESCRIPTION = "Location:Description";

  public static final String STATE_CHANGE = "StateChange";
  public static final String STATE_CHANGE_NR = STATE_CHANGE + "No";

  public static final String ACTION = "Action";
  public static final String RESPONSIBILITY = "Responsibility";

  /** The number of diagnostic list entries. */
  public static final int NO_OF_DIAGS = 128;

  /** The number of diagnostic actions. */
  public static final int NO_OF_ACTIONS = 9;

  /** The polling period for the diagnostic list entries in milliseconds */
  public static final int DIAG_POLL_PERIOD_MS = 1000;

  /** The polling period for the diagnostic actions in milliseconds */
  public static final int ACTIONS_POLL_PERIOD_MS = 5000;

  /** The interval tolerance for actions speed optimisation. */
  public static final int ACTIONS_POLL_PERIOD_TOLERANCE_MS = 500;

  /** Location attribute names. */
  public static final String ADDRESS = "Address";

  public static final String EQUIPMENTID = "EquipmentId";

  public static final String DEVICENAME = "DeviceName";

  public static final String RESPONSIBILITY_NR = "ResponsibilityNo";

  public static final int INCREMENTMAIN = 25;

  public static final int INCREMENT1 = 41;
  public static final int INCREMENT2 = 95;
  public static final int INCREMENT3 = 95;

}
