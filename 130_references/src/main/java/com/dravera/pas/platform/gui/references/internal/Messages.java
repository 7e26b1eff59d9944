/*
 * Message class for the references UI: the static initializer has Eclipse NLS load the messages
 * bundle and copy each key's text into the public static field of the same name.
 */
package com.dravera.pas.platform.gui.references.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
    /**
     * Resolved as a properties bundle named messages in this package; keys must match field names
     * exactly.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.references.internal.messages"; //$NON-NLS-1$

    public static String ReferencesDialog_TITLE;
    public static String ReferencesDialog_LABEL_NoReferencesFound;
    
    public static String ReferencesView_LABEL_61131;
    public static String ReferencesView_LABEL_Device;
    public static String ReferencesView_LABEL_Diagnostic;
    public static String ReferencesView_LABEL_Multi;
    public static String ReferencesView_LABEL_Network;
    public static String ReferencesView_MENU_Clear;
    public static String ReferencesView_TOOLBAR_ExpandAll;
    public static String ReferencesView_TOOLBAR_CollapseAll;
    public static String ReferencesView_LABEL_ResultsFor;
    public static String ReferencesView_Zero_Results;
    
    public static String ReferencesProgressDialog_LABEL_Referencing;
    
    public static String CrossReferenceFailedDialog_TITLE;
    
    public static String GoTo_MENU;
    public static String GoToSource_MENU;
    public static String GoToTarget_MENU;

    public static String Action_Refresh;
    public static String Action_Remove_Match;
    public static String Action_Remove_All_Matches;
    
    /**
     * Runs once at class load, so the fields are filled before first use.
     */
    static 
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * Private, so the class serves only as a holder of static fields.
     */
    private Messages() 
    {
    }

}
