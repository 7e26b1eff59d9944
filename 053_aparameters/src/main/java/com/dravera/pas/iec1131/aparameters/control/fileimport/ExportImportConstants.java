package com.dravera.pas.iec1131.aparameters.control.fileimport;

/**
 * Defines constants used for the export and import of application parameters.
 */
public interface ExportImportConstants {

  /**
   * Reserved name for the default group of parameters
   */
  final static String DEFAULT_GROUP_NAME = "__DEFAULT__"; //$NON-NLS-1$

  /**
   * Default name for the export file
   */
  final static String APP_PARAM_EXPORT_FILE_NAME = "ApplicationParameters"; //$NON-NLS-1$

  /**
   * Extension for the exported file.
   */
  final static String APP_PARAM_EXPORT_FILE_EXTENSTION = "txt"; //$NON-NLS-1$

  /**
   * Key to remember the last selected export/import folder.
   */
  final static String AP_LAST_USED_EXPORT_IMPORT_FOLDER = "AP_LAST_USED_EXPORT_IMPORT_FOLDER"; //$NON-NLS-1$

  /**
   * Used separator between the namespace, the type and the default value.
   */
  String SEPARATOR          = "\t"; //$NON-NLS-1$
}
