package com.dravera.pas.platform.report.core;

import com.dravera.pas.platform.core.Preferences;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;

import org.eclipse.core.runtime.Platform;

/**
 * Set of constants related to the report design to be used in PAS application
 * 
 */
public interface IProperties
{
  // Default Output Location for reports generated for PAS platform.
  public static final String DEFAULT_REPORT_DIR = "PASReports";
  /**
   * Ends with a separator so that names can be appended directly, as DEFAULT_OUTPUT_LOCATION does
   * with DEFAULT_REPORT_DIR.
   */
  public static final String DEFAULT_WORKING_DIR = FileDirectoryManager.getUserDataDirectory() + File.separator;
  public static final String REPORT_OUTPUT_LOCATION = "REPORT_OUTPUT_LOCATION";

  /**
   * The user data directory plus "PASReports". It is fixed once, when the interface is first
   * initialised.
   */
  public static final String DEFAULT_OUTPUT_LOCATION = DEFAULT_WORKING_DIR + DEFAULT_REPORT_DIR;
  public static final String TEMP_WORK_LOCATION = "TEMP_WORK_LOCATION";
  /**
   * Ends with a separator, unlike DEFAULT_OUTPUT_LOCATION and DEFAULT_BIRT_LOG_OUTPUT_LOCATION.
   * Callers append file names directly to it.
   */
  public static final String DEFAULT_TEMP_WORK_LOCATION = DEFAULT_OUTPUT_LOCATION + File.separator + "temp"
      + File.separator;

  public static final String OUTPUT_FILE_NAME = "OUTPUT_FILE_NAME";
  /**
   * Upper bound on the length of the output file name. Callers that build names must keep to it.
   */
  public static final int OUTPUT_FILE_NAME_MAX_LEN = 184;

  public static final String BIRT_LOG_OUTPUT_LOCATION = "BIRT_LOG_OUTPUT_LOCATION";
  public static final String DEFAULT_BIRT_LOG_OUTPUT_LOCATION = DEFAULT_OUTPUT_LOCATION + File.separator + "logs";
  public static final String RESOURCE_LOCATION = "RESOURCE_LOCATION";

  public static final String DESIGN_FILE = "DESIGN_FILE";
  /**
   * The user data directory path is joined to "PASConfig" without a separator, so
   * getUserDataDirectory is expected to end with one. Preferences may resolve the path to another
   * location.
   */
  public static final String DEFAULT_RESOURCE_LOCATION = Preferences.pasConfigResourcesDirectory(FileDirectoryManager.getUserDataDirectory()
      + "PASConfig" + File.separator + "resources");
  public static final String BIRT_LOG_LEVEL = "BIRT_LOG_LEVEL";

  /**
   * Property ids
   */
  public static final String PROJECT_NAME = "PROJECT_NAME";

  public static final String HORIZONTAL_SPACING = "horizontalSpacing";
  public static final String VERTICAL_SPACING = "verticalSpacing";
  public static final String FIXED_NODE_SIZE = "fixedNodeSize";

  public static final String PAGE_SIZE_A4 = "A4";

  /**
   * Open report after creation, if open report is required set the argument value to 'YES' else to 'NO'.
   */
  public static final String OPEN_REPORT = "OPEN_REPORT";

  /**
   * Each of these nested interfaces holds the literal values expected for the property key
   * declared just above it.
   */
  public interface OPEN_REPORT_VALUE
  {
    public static final String YES = "YES";
    public static final String NO = "NO";
  }

  /**
   * Print report after creation, if print report is required set the argument value to 'YES' else to 'NO'.
   */
  public static final String PRINT_REPORT = "PRINT_REPORT";

  public interface PRINT_REPORT_VALUE
  {
    public static final String YES = "YES";
    public static final String NO = "NO";
  }

  /**
   * DOC/PDF
   */
  public static final String REPORT_TYPE = "REPORT_TYPE";

  /**
   * Allowed values for REPORT_TYPE. The names are compared as enum constants, not as the YES/NO
   * strings.
   */
  public enum REPORT_TYPE_VALUES
  {
    PDF, DOC
  }

  /**
   * To page break on every report.
   * User need to set the value of this property to 'YES' or 'NO'.
   */
  public static final String PAGE_BREAK = "PAGE_BREAK";

  public interface PAGE_BREAK_VALUE
  {
    public static final String YES = "YES";
    public static final String NO = "NO";
  }

  /**
   * After generating the report, user can open the generated file. 
   * User need to set the value of this property to 'YES' or 'NO'.
   */
  public static final String OPEN_GENERATED_FILE = "OPEN_GENERATED_FILE";

  public interface OPEN_GENERATED_FILE_VALUE
  {
    public static final String YES = "YES";
    public static final String NO = "NO";
  }

  public static final String PLATFORM_DESIGN_FILE_WITH_HEADER_PAGE = "blank.rptdesign";

  public static final String PLATFORM_DESIGN_FILE_NO_HEADER_PAGE = "blankSingle.rptdesign";

  public static final String PAS_PROJECT_KEY = "pasProject";

  public static final String ACTIVE_EDITOR_KEY = "activeEditor";

  //preferences
  public static final String PAGE_SIZE_PREFERENCES = "pageSizePreferences";
  public static final String ORIENTATION_PREFERENCES = "pageOrientation";
  public static final String LANDSCAPE = "Landscape";
  public static final String PORTRAIT = "Portrait";

  //header footer properties
  public static final String REPORT_NAME = "REPORT_NAME";
  public static final String REPORT_PROJECT = "REPORT_PROJECT";
  public static final String PROJECT_REPORT_PROVIDDERS = "PROJECT_REPORT_PROVIDDERS";

  //design file location runtime parameter
  public static final String MAIN_PAGE_DESIGN_FILE = "MAIN_PAGE_DESIGN_FILE";

  // BIRT extension library paths
  public static final String REPORT_HEADER_FOOTER_LIBRARY = "pas.rptlibrary";
  public static final String REPORT_HEADER_FOOTER_DEFAULT_LIBRARY = "default.rptlibrary";
  public static final String REPORT_BIRT_LIBRARY_FOLDER = "libraries";

  public static final String PROJECT_REPORT_TEMPLATE = "PROJECT_REPORT_TEMPLATE";
  public static final String REPORT_PAPER_TYPE = "REPORT_PAPER_TYPE";
  public static final String REPORT_PAPER_MARGIN = "REPORT_PAPER_MARGIN";
  public static final String REPORT_ORIENTATION = "REPORT_ORIENTATION";

  //Locations Path
  public static final String CONFIG_FOLDER_NAME = "PASConfig";
  /**
   * Evaluated when the interface is first loaded, so the platform install location must already be
   * available. A null install location would make loading fail.
   */
  public static final String CONFIG_FOLDER_PATH = new File(Platform.getInstallLocation().getURL().getFile(), CONFIG_FOLDER_NAME).getAbsolutePath();

  public static final String RESOURCES_FOLDER_NAME = "resources";
  public static final String IMAGES_FOLDER_NAME = "images";
  /**
   * Derived from DEFAULT_RESOURCE_LOCATION, so it follows whatever Preferences resolved, not
   * CONFIG_FOLDER_PATH.
   */
  public static final String IMAGES_FOLDER_PATH = new File(DEFAULT_RESOURCE_LOCATION, IMAGES_FOLDER_NAME).getAbsolutePath();
  public static final String RESOURCES_FOLDER_PATH = DEFAULT_RESOURCE_LOCATION;
  public static final String USER_TEMPLATES_PATH = DEFAULT_RESOURCE_LOCATION;

  //Extensions
  public static final String TEMPLATE_FILE_EXTENSION = ".template";
  public static final String PREVIEW_TEMPLATE_FILE = "preview.html";
  public static final String CUSTOM_TEMPLATE_NAME_PREFIX = "custom";

  public static final String DEFAULT_LANGUAGE = "en";

  public static final String CSS_FILE_EXTN = ".css";

  /**
   * Page Size.
   */
  public static final String PAPER_TYPE = "PAPER_TYPE";
  /**
   * Page Margin.
   */
  public static final String PAPER_MARGIN = "PAPER_MARGIN";
  /**
   * Height of header area.
   */
  public static final String HEADER_HEIGHT = "HEADER_HEIGHT";
  /**
   * Height of footer area.
   */
  public static final String FOOTER_HEIGHT = "FOOTER_HEIGHT";
  /**
   * Height of content area.
   */
  public static final String CONTENT_HEIGHT = "CONTENT_HEIGHT";

  // IL STL FONT SIZE
  public static final String IL_STL_FONT_SIZE = "IL_STL_FONT_SIZE";
  /**
   * Used when no IL_STL_FONT_SIZE value is supplied.
   */
  public static final FontSize IL_STL_FONT_SIZE_DEFAULT = FontSize.MEDIUM;

  /**
   * Values for the BIRT log level
   */
  public interface BIRT_LOG_LEVEL_VALUE
  {
    public static final String FINEST = "FINEST";
    public static final String INFO = "INFO";
    public static final String WARNING = "WARNING";
    public static final String SEVERE = "SEVERE";
    public static final String OFF = "OFF";
  }

}
