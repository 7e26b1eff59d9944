package com.dravera.pas.motion.common.logic.report;

import java.io.File;

/**
 * Interface to store the common report properties (Application specific).
 */
public interface IPrintProperties {

    /**
     * Evaluated once at class initialization, ending with the file separator.
     */
    public static final String DEFAULT_WORKING_DIR = System.getProperty("user.dir") + File.separator;

    /** Key that stores the report output location. */
    public static final String REPORT_OUTPUT_LOCATION = "REPORT_OUTPUT_LOCATION";

    /** Key that stores the location of the report design file. */
    public static final String DESIGN_FILE = "DESIGN_FILE";

    /** Key that stores the device number. */
    public static final String DEVICE_NUMBER = "DEVICE_NUMBER";

    /** Key that stores the device type. */
    public static final String DEVICE_TYPE = "DEVICE_TYPE";

    /** PDF format extension */
    public static final String PDF_EXTENSION = "pdf";

    /** Key that stores the Project name. */
    public static final String PROJECT_NAME = "PROJECT_NAME";

    /** Maximum characters allowed for the output file name */
    public static final int OUTPUT_FILE_NAME_MAX_LEN = 184;
}
