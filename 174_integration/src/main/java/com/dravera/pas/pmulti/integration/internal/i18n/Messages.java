/*
 * Loads localized message strings into static fields when the class is initialized.
 */
package com.dravera.pas.pmulti.integration.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.integration.internal.i18n.messages"; //$NON-NLS-1$

  public static String PAS_forceMonitor_containsCBs;

  public static String PAS_forceMonitor_containsPrograms;

  public static String PAS_forceMonitor_internalError;

  public static String PAS_forceMonitor_No_Configuration;

  static {
    // NLS assigns each public static String field the bundle value whose key equals the field
    // name, so renaming a field also requires renaming its key.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
    // prevents instantiation
  }
}
