/*
 * Exposes localized strings: the static block makes NLS fill each public static String field from
 * the named bundle, matched by field name.
 */
package com.dravera.pas.platform.library.gui.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS
{

   private static final String BUNDLE_NAME = "com.dravera.pas.platform.library.gui.internal.messages";

   public static String MSG_LoadingLibrary;

   static
   {
      // initialize resource bundle
      NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
   }
}
