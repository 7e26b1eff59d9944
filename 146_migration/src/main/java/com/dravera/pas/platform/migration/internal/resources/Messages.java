/*
 * Holds localized message texts for migration errors. The static block fills each public String
 * field, by matching field names, from the properties bundle named by BUNDLE_NAME when the class
 * is first loaded.
 */
package com.dravera.pas.platform.migration.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Class Messages
 * 
 */
public class Messages extends NLS {

  /** Resource Bundle Name */
  private static final String BUNDLE_NAME = "com.dravera.pas.platform.migration.internal.resources.messages"; //$NON-NLS-1$

  public static String PASMigration_R13_PVM_NOT_ALLOWED;

  public static String PASMigration_R19_VCS;
  public static String PASMigration_R19_USER_MANAGEMENT_SAVE_PROBLEM;
  public static String PASMigration_R19_DIAGNOSTICS_SAVE_PROBLEM;

  public static String PASMigration_R20_CPU2_Device_Migration;
  
  public static String PASMigration_R22_ROBOTBLOCKS_NOT_ALLOWED;

  static {
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
    // not instantiatable
  }
}
