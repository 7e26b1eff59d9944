package com.dravera.pas.motion.common.logic.report;

import java.io.File;

/**
 * Interface to store the common report properties (Application specific).
 */
public interface ICommonReportProperties {

    /**
     * Read once when the interface is initialized, so later changes to user.dir are not reflected.
     * The value ends with the platform separator, so a file name can be appended directly.
     */
    public static final String DEFAULT_WORKING_DIR = System.getProperty("user.dir") + File.separator;
    /**
     * May be null if the property is not set, and is fixed at class initialization.
     */
    public static final String USER_NAME = System.getProperty("user.name");
    
    /**
     * Same key string as IPrintProperties.REPORT_OUTPUT_LOCATION, so both address the same map
     * entry.
     */
    public static final String REPORT_OUTPUT_LOCATION = "REPORT_OUTPUT_LOCATION";

    /** Key that stores the location of the report design file. */
    public static final String DESIGN_FILE = "DESIGN_FILE";
    /** PDF format extension */
    public static final String PDF_EXTENSION = "pdf";
    /** Maximum characters allowed for the output file name */
    public static final int OUTPUT_FILE_NAME_MAX_LEN = 184;
    /** Regular expression for invalid characters in file names */
    public static final String INVALID_FILENAME_CHARS_RGX = "[\\<\\>\\:\\?\\*\\\"\\'\\|\\\\\\/\\s]"; //$NON-NLS-1$
    /** Used for replacing invalid file name characters */
    public static final String INVALID_FILENAME_CHAR_REPLACEMENT = "_";

    /** Key that stores the text for project details heading. */
    public static final String PROJECT_DETAILS_HEADING = "PROJECT_DETAILS_HEADING";
    /** Key that stores the text for project name title. */
    public static final String PROJECT_NAME_LABEL = "PROJECT_NAME_LABEL";
    /** Key that stores the text for project author title. */
    public static final String AUTHOR_LABEL = "AUTHOR_LABEL";
    /** Key that stores the text for project creation date title. */
    public static final String CREATION_DATE_LABEL = "CREATION_DATE_LABEL";
    /** Key that stores the text for the used tool version title. */
    public static final String TOOL_VERSION_LABEL = "TOOL_VERSION_LABEL";
    /** Key that stores the text for project modified date title. */
    public static final String MODIFIED_DATE_LABEL = "MODIFIED_DATE_LABEL";
    /** Key that stores the text for project comment title. */
    public static final String COMMENT_LABEL = "COMMENT_LABEL";
    /** Key that stores the text for project directory title. */
    public static final String PROJECT_DIR_LABEL = "PROJECT_DIR_LABEL";
    /** Key that stores the used tool version. */
    public static final String TOOL_VERSION = "TOOL_VERSION";

    /** Key that stores the ProjectWideReportData. */
    public static final String PROJECT_WIDE_DATA = "PROJECT_WIDE_DATA";

    /** Key that stores the Project name. */
    public static final String PROJECTWIDE_PROJECT_NAME = "PROJECTWIDE_PROJECT_NAME";
    /** Key that stores the Project author. */
    public static final String PROJECTWIDE_PROJECT_AUTHOR = "PROJECTWIDE_PROJECT_AUTHOR";
    /** Key that stores the Project creation date. */
    public static final String PROJECTWIDE_PROJECT_CREATION_DATE = "PROJECTWIDE_PROJECT_CREATION_DATE";
    /** Key that stores the tool version that was used for the project. */
    public static final String PROJECTWIDE_PROJECT_VERSION = "PROJECTWIDE_PROJECT_VERSION";
    /** Key that stores the Project modified date. */
    public static final String PROJECTWIDE_PROJECT_MODIFIED_DATE = "PROJECTWIDE_PROJECT_MODIFIED_DATE";
    /** Key that stores the Project comment. */
    public static final String PROJECTWIDE_PROJECT_COMMENT = "PROJECTWIDE_PROJECT_COMMENT";
    /** Key that stores the Project directory path. */
    public static final String PROJECTWIDE_PROJECT_DIRECTORY = "PROJECTWIDE_PROJECT_DIRECTORY";

    /** Stores the String values */
    public static final String DOT = ".";
    public static final String UNDERSCORE = "_";
    public static final String HYPHEN = "-";
    /**
     * Includes the surrounding spaces, so it is a separator rather than a bare symbol.
     */
    public static final String PIPE_SYMBOL = " | ";
}
