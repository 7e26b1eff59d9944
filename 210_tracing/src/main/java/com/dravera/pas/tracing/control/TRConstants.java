/*
 * Shared constants for the tracing control code: folder and file names, the key names used in
 * tracing rule content, delimiters, the pattern that splits a user program variable path and the
 * trace log file naming patterns. Everything is static, so every user reads the same values; some
 * fields are not final and any class can change them while the program runs.
 */
package com.dravera.pas.tracing.control;

import java.time.Month;
import java.util.regex.Pattern;

public class TRConstants {

	/**
	 * Suffix string for the container folder that holds tracing rules.
	 */
	public static final String TRACING_RULES_CONTAINER_FOLDER = "-TRACINGRULES";
	/**
	 * File name for container resource file
	 */
	public static final String TR_CONTAINER_RESOURCE_FILE = "trace_container.config";

	/**
	 * The extension for the container resource config file
	 */
	public static final String TR_CONTAINER_RESOURCE_FILE_EXT = "config";

	/**
	 * The extension for tracing rule
	 */
	public static final String TR_RULE_RESOURCE_FILE_EXT = "trace_rule";

	/**
	 * The name for container resource Root name
	 */
	public static final String TR_CONTAINER_ROOT_NAME = "TracingRules";

	/**
	 * The prefix for Trace folder
	 */
	public static final String TRACE_FOLDER_PREFIX = "R$";

	/**
	 * The FS Resource name
	 */
	public static final String FS_RESOURCE_NAME = "fsResource";
	/**
	 * Resource name for ST, the counterpart of FS_RESOURCE_NAME.
	 */
	public static final String ST_RESOURCE_NAME = "stResource";

	/**
	 * Delimiter
	 */
	public static final String DOT = ".";
	public static final String COLON = ":";

	/**
	 * Tracing Rule Content Constants
	 */
	public static final String PARAM_TCONF_RULES = "Tracing Rules";
	/**
	 * Key names for the fields of a tracing rule's content: identity and activation, where the
	 * rule runs, start and stop conditions, timing in cycles, storage and the list of traced
	 * variables.
	 */
	public static final String PARAM_TCONF_NAME = "RuleName";
	public static final String PARAM_TCONF_CRC = "CRC";
	public static final String PARAM_TCONF_ACTIVATED = "Activated";
	public static final String PARAM_TCONF_DEVICE = "Device";
	public static final String PARAM_TCONF_RESOURCE = "Resource";
	public static final String PARAM_TCONF_TASK = "Task";
	public static final String PARAM_TCONF_LOCATION = "Location";
	public static final String PARAM_TCONF_START_CONDITION = "StartCondition";
	public static final String PARAM_TCONF_STOP_CONDITION = "StopCondition";
	public static final String PARAM_TCONF_PRE_TRACING_TIME = "PretracingTimeInCycles";
	public static final String PARAM_TCONF_POST_TRACING_TIME = "PosttracingTimeInCycles";
	public static final String PARAM_TCONF_RECORDING_INTERVAL = "RecordIntervalInCycles";
	public static final String PARAM_TCONF_STORAGE_OPTION_TYPE = "StorageOptionType";
	public static final String PARAM_TCONF_RESERVED_AMOUNT = "ReservedAmount";
	public static final String PARAM_TCONF_LIST_VAR = "TracingVariables";
	/**
	 * Keys that describe one condition: an optional negation, two operands, an operator and, for
	 * combined conditions, a complex operator joining a first and a second comparison.
	 */
	public static final String PARAM_TCONF_COND_NOTTED = "NotCondition";
	public static final String PARAM_TCONF_LHS_OPERAND = "LeftOperand";
	public static final String PARAM_TCONF_RHS_OPERAND = "RightOperand";
	public static final String PARAM_TCONF_OPERATOR = "Operator";
	public static final String PARAM_TCONF_COMPLEX_OPERATOR = "ComplexOperator";
	public static final String PARAM_TCONF_FIRST_COMP = "FirstComparison";
	public static final String PARAM_TCONF_SECOND_COMP = "SecondComparison";
	/**
	 * Keys naming the three parts of a traced variable or literal entry.
	 */
	public static final String PARAM_TCONF_FQVN = "FQVN";
	public static final String PARAM_TCONF_TYPE = "TYPE";
	public static final String PARAM_TCONF_VALUE = "VALUE";
	public static final String TRACE_CONFIG_FILE_NAME = "TraceConfiguration.json";

	/**
	 * Reserved amount bounds
	 */
	public static final int TR_RESERVED_MINVALUE = 1;
	public static final String EMPTY_STRING = "";
	/**
	 * Upper bound of the range for the ReservedAmount value, paired with TR_RESERVED_MINVALUE as
	 * the lower bound.
	 */
	public static final int TR_RESERVED_MAXVALUE = 600;

	// LINKS
	public static final String MARKER_ADDRESS = "MARKER_ADDRESS";
	/**
	 * Marker attribute keys, alongside identifiers for the comparison slots and operand kinds.
	 */
	public static final String MARKER_SOURCE_LINK = "MARKER_LINK";
	public static final String MARKER_FIELD_ID = "MARKER_FIELD_ID";
	/**
	 * Holds the same string as PARAM_TCONF_FIRST_COMP, so a value from either constant compares
	 * equal to the other.
	 */
	public static final String FIRST_COMPARISON = "FirstComparison";
	public static final String SECOND_COMPARISON = "SecondComparison";
	public static final String LH_OPERAND = "LH";
	public static final String RH_VARIABLE_OPERAND = "RH_Variable";
	public static final String RH_LITERAL_OPERAND = "RH_Literal";

	public static final String ERROR_IDENTIFIER = "ERROR";
	// identifier of the name
	public static final String NAME_IDENTIFIER = "name";
	// identifier of the online status
	public static final String ONLINE_TABLE_IDENTIFIER = "OnlineStatus";


	// Token Identifier for tracing upload preference
	public static final String DEFAULT_TRACING_UPLOAD_PREF_NAME = "tracingUploadPath";
	// Logging format
	public static final String LOG_FOLDER_DATE_FORMAT = "yyyyMMdd_HHmmss";

	// Path Identifiers
	public static final String BACK_SLASH = "\\";
	public static final String SLASH = "/";
	public static final Object UNDERSCORE = "_";

	// file types
	public static final String JSON = "json";

	public static final String IEC61131 = "IEC61131";

	/**
	 * Splits a fully qualified variable path, ignoring case:
	 * "prj::Plant.user_prg:VAR_GLOBAL:Motor.Speed" matches, with group 2 "Plant" and group 5
	 * "Motor.Speed"; the fourth group must be exactly VAR_GLOBAL or app:IEC61131.
	 */
	public static final Pattern PATH_FROM_USER_PRG_NAMESPACE = Pattern
			.compile("^(prj::)(.*)(\\.user_prg:)(VAR_GLOBAL|app:IEC61131):(.*)$", Pattern.CASE_INSENSITIVE);

	/**
	 * Group index in PATH_FROM_USER_PRG_NAMESPACE that yields the project name.
	 */
	public static final int MATCHER_GROUP_PROJECT_NAME = 2;

	/**
	 * Group index in PATH_FROM_USER_PRG_NAMESPACE that yields the variable path after the
	 * namespace part.
	 */
	public static final int MATCHER_GROUP_VAR_PATH = 5;

	/**
	 * Not final, so its value is whatever was last assigned to it.
	 */
	public static boolean PHASE1 = true;

	/**
	 * Prefixes for the FS and ST resources, matching FS_RESOURCE_NAME and ST_RESOURCE_NAME.
	 */
	public static String FS_RESOURCE_PREFIX = "FS";
	public static String ST_RESOURCE_PREFIX = "ST";

	/**
	 * Upper limit on the number of variables traced.
	 */
	public static final int TRACE_VAR_LIMIT = 100;

	/**
	 * Timestamp layout for trace log file names; it matches the digit layout captured by group 1
	 * of TRACE_FILE_TIMESTAMP_PATTERN.
	 */
	public static String TR_LOG_FILE_FORMAT = "yyyy-MM-dd_HH-mm-ss-SSS";

	/**
	 * Start of a log file generation time span, given as separate year, month, day, hour and
	 * minute parts.
	 */
	public static final int YEAR_FROM_LOGFILE_GENERATION = 2021;
	public static final Month DATE_MONTH_FROM_LOGFILE_GENERATION = Month.JANUARY;
	public static int DATE_DAY_FROM_LOGFILE_GENERATION = 1;
	public static int DATE_HOUR_FROM_LOGFILE_GENERATION = 8;
	public static int DATE_MIN_FROM_LOGFILE_GENERATION = 30;

	/**
	 * End of the log file generation time span, built from the same kinds of parts as the start.
	 */
	public static final int YEAR_TO_LOGFILE_GENERATION = 2021;
	public static final Month DATE_MONTH_TO_LOGFILE_GENERATION = Month.APRIL;
	public static int DATE_DAY_TO_LOGFILE_GENERATION = 20;
	public static int DATE_HOUR_TO_LOGFILE_GENERATION = 23;
	public static int DATE_MIN_TO_LOGFILE_GENERATION = 30;

	/**
	 * Second and millisecond parts, shared by both ends of the span.
	 */
	public static int SECONDS_LOGFILE_GENERATION = 0;
	public static int MILLISECONDS_LOGFILE_GENERATION = 0;
	/**
	 * Matches trace file names made of a timestamp, an underscore, four digits and ".csv", with an
	 * optional ".part" suffix; group 1 captures the timestamp part.
	 */
	public static String TRACE_FILE_TIMESTAMP_PATTERN = "^(\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}-\\d{3})_\\d{4}\\.csv(\\.part)?$";

}
