package com.dravera.pas.diag.runtime.builder;

/**
 * Provides common constants for the module.
 */
public class DiagnosticBuildConstants
{

    /**
     * empty string
     */
    public static final String EMPTY = ""; //$NON-NLS-1$
     
    /**
     * The st type code
     */
    public static final String ST_TYPE_CODE = "st"; //$NON-NLS-1$
	
	/**
	 * Placeholder for an unknown value
	 */
	public static final String UNKNOWN_PLACEHOLDER = "<???>"; //$NON-NLS-1$
	
	/**
	 * The underscore
	 */
	public static final String UNDERSCORE = "_";
    /**
     * Suffix and instance name used when naming diagnostic runtime documents and entities; the
     * instance name must stay in step with DiagnosticBuildCommon.
     */
    public static final String DATA_SUFFIX = "data";
    public static final String DIAG_RT_INSTANCE_NAME = "mydiagnosticrt";
    /**
     * Column names of the diagnostic database export; they must match the exported column headers
     * exactly.
     */
    public static final String PRIORITY_COLUMN = "PRIO";
    public static final String PRIORITY_TEXT_COLUMN = "PRIO_TXT";
    public static final String USER_DEFINED_SUFFIX = "_UD";
    /**
     * Column for scope type
     */
	public final static String SCOPE_COLUMN = "SCOP"; //$NON-NLS-1$
	public final static String SCOPE_TEXT_COLUMN = "SCOP_TXT"; //$NON-NLS-1$
	public final static String RESPONSIBILITY_COLUMN = "RESP"; //$NON-NLS-1$
	public final static String RESPONSIBILITY_TEXT_COLUMN = "RESP_TXT"; //$NON-NLS-1$
    public final static String MESSAGE_PFB_COLUMN = "MSG_PFB"; //$NON-NLS-1$
    public final static String TEXT_PREFIX = "T_";
    public final static String ACTION_PACK_PD = "APK_PD";
    public final static String LOCATION_PREFIX = "LOC_";
    public final static String RESULT_PREFIX = "R_";
    public final static String LOCATION_BASE_NAME = "L_B";
    /**
     * Evaluates to "LOC_0".
     */
    public final static String LOCATION_ZERO = LOCATION_PREFIX + 0;
    /**
     * Written where a field has no value.
     */
    public static final String NO_VALUE_MARKER = "---";
    /**
	 * The text_de group.
	 */
	public static final String TEXT_DE_LOCALE = "text_de";

    /**
     * The text_en group.
     */
    public static final String TEXT_EN_LOCALE = "text_en";
 
}
