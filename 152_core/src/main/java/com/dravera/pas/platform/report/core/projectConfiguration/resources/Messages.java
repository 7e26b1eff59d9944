/*
 * Holds the localized label strings for the project configuration report. The static block has NLS
 * fill each public static String field from the properties bundle named by BUNDLE_NAME, with each
 * field name used as its key. The private constructor leaves the class usable only through its
 * static fields.
 */
package com.dravera.pas.platform.report.core.projectConfiguration.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
  /**
   * Base name of the bundle, which NLS resolves to messages properties files in this package,
   * including locale-specific variants.
   */
  private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.core.projectConfiguration.resources.messages"; //$NON-NLS-1$

  public static String PROJECT_CONFIGURATION_REPORT_PROVIDER_NAME;

  public static String REPORT_TEMPLATE_PROJECT_MAX_TRANS_DELAY_TIME;

  public static String REPORT_TEMPLATE_PROJECT_COMPATIBILITY_VERSION;

  public static String REPORT_TEMPLATE_PROJECT_FS_HBT_CYCLE_TIME;

  public static String REPORT_TEMPLATE_PROJECT_FS_CONFIG_RECON_WAIT_TIME_MS;

  public static String REPORT_TEMPLATE_PROJECT_COMMENTS_TITLE;

  public static String REPORT_TEMPLATE_DISABLE_ONLINE_CHANGES_TITLE;

  public static String REPORT_TEMPLATE_PASCONNECT_SUBPROJECT;

  public static String REPORT_TEMPLATE_PASCONNECT_VERSION;

  public static String REPORT_TEMPLATE_PASCONNECT_EXCHANGE_FOLDER;

  public static String REPORT_TEMPLATE_PROJECT_BIND_DEVICE_PROJECT_TO_DEVICE;

  public static String REPORT_TEMPLATE_PROJECT_BIND_DEVICE_PROJECT_TO_DEVICE_PROJECT_KEY;


  /**
   * Runs once when the class loads, so every field is set before any caller can read it.
   */
  static
  {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages()
  {
  }
}
