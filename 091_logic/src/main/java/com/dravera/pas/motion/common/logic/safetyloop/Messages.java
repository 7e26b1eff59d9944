package com.dravera.pas.motion.common.logic.safetyloop;

import org.eclipse.osgi.util.NLS;

/**
 * Definition of all externalized Strings used for
 * the safety loop communication and transformation logic.
 */
public class Messages extends NLS {

	/**
	 * The bundle name.
	 */
	private static final String bundleName = "com.dravera.pas.motion.common.logic.safetyloop.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle file, since NLS fills the public static
	 * fields by name.
	 */
	public static String SafetyLoop_LoadProject_CRCInvalid;

	public static String SafetyLoop_LoadProject_FileCorrupt;

	public static String SafetyLoop_UnitConversion_FailedToMatch;

	public static String SafetyLoop_ImportXML;

	public static String SafetyLoop_UploadXML;

	public static String SafetyLoop_Transform;

	public static String SafetyLoop_SafetyCardConfig_Download_CRCInvalid;

	/**
	 * Declared as Object rather than String, so callers using it as text need a conversion.
	 */
	public static Object SafetyLoop_Shutdown;

	public static String SafetyLoop_CriticalError;

	static {
		// initialize resource bundle
		NLS.initializeMessages(bundleName, Messages.class);
	}

	/**
	 * Default Constructor.
	 */
	private Messages() {
		//Do nothing
	}
}
