/*
 * Provides the printing labels and a single shared print dialog. Every label is read through
 * Messages once, when the class is first loaded, so a missing bundle key turns into its "!KEY!"
 * form. getPrintDialog creates the dialog on its first call and then returns that same instance.
 */
package com.dravera.pas.platform.gui.internal.printing.resources;

import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.widgets.Shell;

/***
 * Contains static resources with regard to printing.
 */
public final class PrintResources
{
    // ~ Static Fields/Initializers ============================================
    
    public static final String FIELD_ITEM_NAME = Messages.getString("PRINT_RESOURCES_FIELD_NAME"); //$NON-NLS-1$
    /**
     * These labels are fixed at class load; a change to the bundle after that is not picked up.
     */
    public static final String FIELD_PROJECT_NAME   = Messages.getString("PRINT_RESOURCES_FIELD_PROJECT"); //$NON-NLS-1$
    public static final String FIELD_PROJECT_PATH   = Messages.getString("PRINT_RESOURCES_FIELD_PATH"); //$NON-NLS-1$
    public static final String FIELD_VERSION   = Messages.getString("PRINT_RESOURCES_FIELD_VERSION"); //$NON-NLS-1$
    public static final String FIELD_DATE   = Messages.getString("PRINT_RESOURCES_FIELD_DATE"); //$NON-NLS-1$
    public static final String FIELD_TIME   = Messages.getString("PRINT_RESOURCES_FIELD_TIME"); //$NON-NLS-1$
    public static final String FIELD_PAGE   = Messages.getString("PRINT_RESOURCES_FIELD_PAGE"); //$NON-NLS-1$
    
    /**
     * This second group of labels is read in the same way; none of them is drawn by the PrintPage
     * footer.
     */
    public static final String FIELD_POU_NAME = Messages.getString("PRINT_RESOURCES_FIELD_POU_NAME"); //$NON-NLS-1$
    public static final String FIELD_PROGRAMMING_LANGUAGE = Messages.getString("PRINT_RESOURCES_FIELD_PROGRAMMING_LANGUAGE"); //$NON-NLS-1$
    public static final String FIELD_TYPE = Messages.getString("PRINT_RESOURCES_FIELD_TYPE"); //$NON-NLS-1$
    public static final String FIELD_RETURN_TYPE = Messages.getString("PRINT_RESOURCES_FIELD_RETURN_TYPE"); //$NON-NLS-1$
    public static final String FIELD_AUTHOR = Messages.getString("PRINT_RESOURCES_FIELD_AUTHOR"); //$NON-NLS-1$
    public static final String FIELD_CREATE_DATE = Messages.getString("PRINT_RESOURCES_FIELD_CREATE_DATE"); //$NON-NLS-1$
    public static final String FIELD_MODIFIED_DATE = Messages.getString("PRINT_RESOURCES_FIELD_MODIFIED_DATE"); //$NON-NLS-1$
    public static final String FIELD_COMMENT = Messages.getString("PRINT_RESOURCES_FIELD_COMMENT"); //$NON-NLS-1$
    public static final String HEADING_POU_PROPERTIES = Messages.getString("PRINT_RESOURCES_HEADING_POU_PROPERTIES"); //$NON-NLS-1$
    
    /**
     * Stays null until the first call to getPrintDialog.
     */
    private static PrintDialog _printDialog;
    
    // ~ Methods ===============================================================

    /***
     * Retrieves the print dialog to be opened when printing is requested.
     *
     * @return The print dialog.
     */
    public static PrintDialog getPrintDialog()
    {
        if (_printDialog == null)
        {
            // The dialog is parented to a new top-level Shell, which is created only once,
            // together with the dialog.
            _printDialog = new PrintDialog(new Shell());
        }
        
        // This runs on every call, including calls that reuse the dialog created earlier.
        setPrintDefaults();
        
        // Every call after the first returns the same PrintDialog object.
        return _printDialog;
    }
    
    private static void setPrintDefaults()
    {
    
    }
}
