/*
 * Holds the localized texts of the cross-reference UI: the menu label, column headers, position
 * kinds and access kinds. The static block binds each public static String field to the bundle
 * entry with the same key when the class is first used.
 */
package com.dravera.pas.iec1131.gui.crossreference.internal;

import org.eclipse.osgi.util.NLS;

/**
 *	Messages used in package.
 */
public class Messages extends NLS
{
  private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.crossreference.internal.messages"; //$NON-NLS-1$

  /**
   * Private c'tor.
   */
  private Messages()
  {
    // nothing here
  }

  static
  {
    // Runs once, when the class loads. A field is filled only when its name matches a key in the
    // bundle exactly, so renaming a field also means renaming its key.
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  public static String POUEditor_MENU_CrossReference;  

  public static String ReferencesDialog_LABEL_NotValifForReferences;

  public static String COLUMN_NAME_REFERENCE;

  public static String COLUMN_NAME_POSITION;
  
  public static String COLUMN_NAME_ACCESS;
  
  // locations
  public static String POSITION_LINE;

  public static String POSITION_RUNG;

  public static String POSITION_SFC_STEP;

  public static String POSITION_SFC_JUMP;

  public static String POSITION_SFC_TRANSITION;

  public static String POSITION_SFC_ACTION;
  
  
  //access types
  public static String ACCESS_READ;
  public static String ACCESS_WRITE;
  public static String ACCESS_CALL;
  public static String ACCESS_VAR_DECL;
  public static String ACCESS_TYPE_DECL;
  public static String ACCESS_STRUCT_ELEM_DECL;
  public static String ACCESS_ARRAY_ELEM_DECL;

}
