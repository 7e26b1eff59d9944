/*
 * Collects the shared constants for report generation. These are paths that are computed once when
 * the interface is first initialized, the key strings that name report settings, and the allowed
 * values for some of those keys. The paths come from FileDirectoryUtilities: the install path, two
 * app-data directory lookups and the user directory. Some path constants are built from earlier
 * ones, so they must stay after the fields they use, because interface constants are initialized
 * in the order they appear.
 */
package com.dravera.pas.platform.report.core;

import com.dravera.pas.motion.common.logic.util.FileDirectoryUtilities;

import java.io.File;
import java.nio.file.Paths;

public interface IProperties {

	public final static String DEFAULT_REPORT_DIR = "PASReports";
	/**
	 * Adds the PASReports folder to the app-data directory looked up with flag true; the temp,
	 * log, config, resources and images paths below all build on this value.
	 */
	public final static String USER_APPDATA_DIR = Paths.get(FileDirectoryUtilities.getWindowsAppDataDirectory(true), DEFAULT_REPORT_DIR).toString();
	public final static String SUITE_DIR = "Suite";
	public final static String CONFIG_FOLDER_NAME = "PASConfig";
	public final static String RESOURCES_FOLDER_NAME = "resources";

	public final static String PLATFORM_LOCATION = new File(FileDirectoryUtilities.getInstallPath()).getAbsolutePath();
	/**
	 * True only when the last part of the install path is exactly "Suite"; the comparison is
	 * case-sensitive, so "suite" gives false.
	 */
	public final static boolean PLATFORMDIR_DIR_IS_SUITE_DIR = new File(
			PLATFORM_LOCATION).getName().equals(SUITE_DIR);
	/**
	 * For example, an install path of /a/Suite is used as it is, while /a becomes /a/Suite, so the
	 * path never ends in Suite twice.
	 */
	public final static String SUITE_LOCATION = PLATFORMDIR_DIR_IS_SUITE_DIR ? PLATFORM_LOCATION
			: Paths.get(PLATFORM_LOCATION, SUITE_DIR).toString();
	/**
	 * Points into the install tree, which is separate from CONFIG_FOLDER_PATH under app data,
	 * although both use the PASConfig folder name.
	 */
	public final static String CFG_SOURCE_DIR = Paths.get(SUITE_LOCATION, CONFIG_FOLDER_NAME).toString();

	
	/**
	 * Constants in capital letters whose value is their own name are setting keys; the DEFAULT_
	 * fields next to them hold the fallback paths.
	 */
	public final static String REPORT_OUTPUT_LOCATION = "REPORT_OUTPUT_LOCATION";
	public final static String DEFAULT_OUTPUT_LOCATION = Paths.get(FileDirectoryUtilities.getUserDirectory(),DEFAULT_REPORT_DIR).toString();	
	public final static String TEMP_WORK_LOCATION = "TEMP_WORK_LOCATION";
	public final static String DEFAULT_TEMP_WORK_LOCATION = Paths.get(USER_APPDATA_DIR,"temp").toString();
	
	public final static String OUTPUT_FILE_NAME = "OUTPUT_FILE_NAME";
	public final static int OUTPUT_FILE_NAME_MAX_LEN =184;

	public final static String BIRT_LOG_OUTPUT_LOCATION = "BIRT_LOG_OUTPUT_LOCATION";
	public final static String DEFAULT_BIRT_LOG_OUTPUT_LOCATION = Paths.get(USER_APPDATA_DIR,"logs").toString();
	
	public final static String RESOURCE_LOCATION = "RESOURCE_LOCATION";
	
	
	public final static String DESIGN_FILE = "DESIGN_FILE";
	public final static String BIRT_LOG_LEVEL = "BIRT_LOG_LEVEL";
	public final static String PROJECT_NAME = "PROJECT_NAME";

	/**
	 * open the generated report in view mode. The value should be YES/NO
	 */
	public final static String OPEN_REPORT = "OPEN_REPORT";
	
	/**
	 * Generate the report to be printed directly. The value should be YES/NO
	 */
	public final static String PRINT_REPORT = "PRINT_REPORT";
	
	/**
	 * The allowed values are the names of REPORT_TYPE_VALUES for REPORT_TYPE, and the YES/NO
	 * strings of PAGE_BREAK_VALUE and OPEN_GENERATED_FILE_VALUE for the other two keys.
	 */
	public final static String REPORT_TYPE = "REPORT_TYPE";
	public final static String PAGE_BREAK = "PAGE_BREAK";
	public final static String OPEN_GENERATED_FILE = "OPEN_GENERATED_FILE";

	/**
	 * The report design file name to choose depends on whether a separate header page is wanted.
	 */
	public final static String PLATFORM_DESIGN_FILE_WITH_HEADER_PAGE = "blank.rptdesign";
	public final static String PLATFORM_DESIGN_FILE_NO_HEADER_PAGE = "blankSingle.rptdesign";
	public final static String PAS_PROJECT_KEY = "pasProject"; //$NON-NLS-1$
	public final static String ACTIVE_EDITOR_KEY = "activeEditor"; //$NON-NLS-1$
	public final static String PAGE_SIZE_PREFERENCES = "pageSizePreferences";
	public final static String ORIENTATION_PREFERENCES = "pageOrientation";
	public final static String LANDSCAPE = "Landscape";
	public final static String PORTRAIT = "Portrait";
	
	public final static String REPORT_NAME = "REPORT_NAME";
	public final static String REPORT_PROJECT = "REPORT_PROJECT";
	public final static String PROJECT_REPORT_PROVIDDERS = "PROJECT_REPORT_PROVIDDERS"; //$NON-NLS-1$
	public final static String MAIN_PAGE_DESIGN_FILE = "MAIN_PAGE_DESIGN_FILE"; //$NON-NLS-1$

	public final static String REPORT_HEADER_FOOTER_LIBRARY = "pas.rptlibrary";
	public final static String REPORT_HEADER_FOOTER_DEFAULT_LIBRARY = "default.rptlibrary";
	public final static String REPORT_BIRT_LIBRARY_FOLDER = "libraries";
	public final static String PROJECT_REPORT_TEMPLATE = "PROJECT_REPORT_TEMPLATE"; //$NON-NLS-1$
	
	public final static String REPORT_PAPER_TYPE = "REPORT_PAPER_TYPE";
	public final static String REPORT_PAPER_MARGIN = "REPORT_PAPER_MARGIN";
	public final static String REPORT_ORIENTATION = "REPORT_ORIENTATION";	
	
	/**
	 * These folders nest inside each other, for example
	 * USER_APPDATA_DIR/PASConfig/resources/images for IMAGES_FOLDER_PATH.
	 */
	public final static String CONFIG_FOLDER_PATH = Paths.get(USER_APPDATA_DIR, CONFIG_FOLDER_NAME).toString();
	
	public final static String RESOURCES_FOLDER_PATH = new File(CONFIG_FOLDER_PATH,RESOURCES_FOLDER_NAME).getAbsolutePath();
	
	/**
	 * Looks up the app-data directory with flag false, unlike USER_APPDATA_DIR, so the templates
	 * folder can sit under a different base.
	 */
	public final static String USER_TEMPLATES_PATH = Paths.get(FileDirectoryUtilities.getWindowsAppDataDirectory(false), DEFAULT_REPORT_DIR, "templates").toString();
	
	public final static String IMAGES_FOLDER_NAME = "images";
	
	public final static String IMAGES_FOLDER_PATH = new File(RESOURCES_FOLDER_PATH,IMAGES_FOLDER_NAME).getAbsolutePath();
	
	public final static String TEMPLATE_FILE_EXTENSION = ".template";
	
	public final static String PREVIEW_TEMPLATE_FILE = "preview.html";
	
	public final static String CUSTOM_TEMPLATE_NAME_PREFIX = "custom";
	
	public final static String DEFAULT_LANGUAGE = "en";
	
	public final static String CSS_FILE_EXTN=".css";
	
	public final static String PAPER_TYPE = "PAPER_TYPE";
	public final static String PAPER_MARGIN = "PAPER_MARGIN";
	public final static String HEADER_HEIGHT = "HEADER_HEIGHT";
	public final static String FOOTER_HEIGHT = "FOOTER_HEIGHT";
	public final static String CONTENT_HEIGHT = "CONTENT_HEIGHT";

	/**
	 * Holds plain strings rather than enum values, so callers compare them with equals, and the
	 * comparison is case-sensitive.
	 */
	public interface OPEN_REPORT_VALUE {
		public final static String YES = "YES";
		public final static String NO = "NO";
	}

	public interface PAGE_BREAK_VALUE {
		public final static String YES = "YES";
		public final static String NO = "NO";
	}

	/**
	 * Read as strings through name(), which gives "PDF" or "DOC".
	 */
	public enum REPORT_TYPE_VALUES {
		PDF, DOC
	}

	public interface OPEN_GENERATED_FILE_VALUE {
		public final static String YES = "YES";
		public final static String NO = "NO";
	}

	public interface PRINT_REPORT_VALUE {
		public final static String YES = "YES";
		public final static String NO = "NO";
	}

	/**
	 * These strings match the level names that java.util.logging.Level.parse accepts.
	 */
	public interface BIRT_LOG_LEVEL_VALUE {
		public final static String FINEST = "FINEST";
		public final static String INFO = "INFO";
		public final static String WARNING = "WARNING";
		public final static String SEVERE = "SEVERE";
		public final static String OFF = "OFF";

	}

}
