package com.dravera.pas.platform.core.logging;

import org.eclipse.core.runtime.Platform;

/**
 * Define all constants used for logging.
 */
public class LogConstants {

    /**
     * Properties file name that contains logging configuration
     */
	public static final String LOG_PROPERTIES_FILE = "PAS_LOGGING.xml";
	
	/**
	 * Logging properties url
	 */
	public static final String LOGGING_PROPS_URL = 
			Platform.getInstallLocation().getURL() + LOG_PROPERTIES_FILE;
	
	/**
	 * User Action Logger name
	 */
	public static final String USER_ACTIONS_LOGGER = "UserActionLogger";
	
	/**
	 * CRC Logging Logger name
	 */
	public static final String CRC_LOGGING_LOGGER = "com.dravera.pas.sspbuildsystem.safetylooplogic.ReverseBuildManager";

	/**
	 * Logger name for communication logging; it has no documenting comment like the other logger
	 * names.
	 */
	public static final String COM_LOGGING_LOGGER = "COMLogLogger";
	
	public static final String LIB_IMPORT_LOGGER = "LibImportLogger";	
	
	/**
	 * User action logger level name, define the header that is used in the log
	 */
	public static final String USER_ACTIONS_LEVEL_NAME = "USER_ACTION";
	
	/**
	 * CRC Logging level name, define the header that is used in the log
	 */
	public static final String CRC_LOGGING_LEVEL_NAME = "CRC_LOG";

	/**
	 * Level header paired with COM_LOGGING_LOGGER; the constant name is spelled as it stands and
	 * callers refer to it by that spelling.
	 */
	public static final String COM_LOGIGNG_LEVEL_NAME = "COM_LOGGING";	
	
	public static final String LIB_IMPORT_LEVEL_NAME = "LIB_IMPORT";	

}
