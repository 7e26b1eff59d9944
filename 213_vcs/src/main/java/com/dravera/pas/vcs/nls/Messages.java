/*
 * Holds localized UI message strings. The static block fills each public static field from the
 * properties bundle named by BUNDLE_NAME, matching field names to keys.
 */
package com.dravera.pas.vcs.nls;

import org.eclipse.osgi.util.NLS;

/**
 * UI Resources for this component
 */
public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.dravera.pas.vcs.nls.messages"; //$NON-NLS-1$

  public static String PAS_VCS_CORE_Resource_Reload_Failed;

  public static String PAS_VCS_CORE_POU_Save_Notification_Failed;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }
}
