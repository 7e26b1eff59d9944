/*
 * Binds each public static String field to the entry of the same name in the messages resource
 * bundle once the class loads, for the VCS user interface texts.
 */
package com.dravera.pas.vcs.ui.internal;

import org.eclipse.osgi.util.NLS;

public class VCSMessages extends NLS {
  private static final String BUNDLE_NAME = "com.dravera.pas.vcs.ui.internal.messages"; //$NON-NLS-1$


  public static String VCS_CLOSE_ACTIVE_PROJECTS;



  public static String RUN_IN_BACKGROUND;


  public static String NoMultiAndTeam_TITLE;

  public static String NoMultiAndTeam_MESSAGE;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, VCSMessages.class);
  }
}
