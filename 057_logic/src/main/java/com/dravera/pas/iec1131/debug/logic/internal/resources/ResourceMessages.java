/*
 * Holds localized message strings for the debug logic, filled by Eclipse NLS from the bundle named
 * by BUNDLE_NAME. Each public static String field receives the value of the key with the same
 * name.
 */
package com.dravera.pas.iec1131.debug.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
 private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.debug.logic.internal.resources.messages"; //$NON-NLS-1$

	public static String Variable_Watch_List;
	public static String VariableForceManager_ForceError;
	public static String VariableControlManager_ControlError;

 static {
  // Fields declared below this block are still filled, because they have no initializers that
  // would overwrite the values NLS assigns.
  NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
 }

	public static String MSG_InvalidFormat;
	public static String MSG_OutOfBounds;
	public static String MSG_Overflow;
	public static String MSG_TooManyVariables;
	public static String MSG_NoVariablesToWatchInList;
	public static String MSG_ForceTooManyVariables;
	public static String MSG_ControlTooManyVariables;

		public static String BooleanValueLiteralTrue_LABEL;
		public static String BooleanValueLiteralFalse_LABEL;

	public static String DebugMaxListController_MaxOpsRunning;
	public static String DebugMaxListController_VarWatchPowerflow;
	public static String SHOW_500_VARIABLES;
}
