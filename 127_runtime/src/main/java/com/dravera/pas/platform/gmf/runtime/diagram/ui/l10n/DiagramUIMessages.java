/*
 * Exposes localized strings as public static fields. The static initializer has NLS fill each
 * field from the bundle named by BUNDLE_NAME, matching property keys to field names.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n;

import org.eclipse.osgi.util.NLS;

public class DiagramUIMessages extends NLS{

    private static final String BUNDLE_NAME = "com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n.DiagramUIMessages"; //$NON-NLS-1$

    static {

        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DiagramUIMessages.class);
        
    }
    
    private DiagramUIMessages() {
        // do not instantiate
    }
    
    /**
     * Each field name must match its property key exactly, misspelling included, or NLS cannot
     * assign it.
     */
    public static String Errors_LoadDiagram_NoDiagramInResource;
    public static String Errors_LoadDiagram_CantFindDiagramResorce;

    public static String Errors_PropertySheet_NumberFormatException;
    
    public static String Labels_Commands_SaveDiagramCommand;
 
}
