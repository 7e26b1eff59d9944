/*
 * Holds the texts of the library view and the import dialog as public static strings. The NLS
 * class fills them from the messages bundle when the class is first loaded.
 */
package com.dravera.pas.librarymanagement.ui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the library view and of the library element import.
 */
public class PluginTexts extends NLS
{
    /**
     * Base name of the properties file. Each public static String field gets the value of the key
     * with the same name.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.librarymanagement.ui.internal.resources.messages"; //$NON-NLS-1$

    public static String LibraryEditor_TITLE;

    public static String LibraryEditor_COLUMN_Library;

    public static String LibraryEditor_COLUMN_ElementLocation;

    public static String LibraryEditor_COLUMN_LibraryElement;

    public static String LibraryEditor_Elements_All;

    public static String LibraryEditor_MENU_DeleteElement;

    public static String LibraryEditor_ERROR_SaveEditors;

    public static String LibraryEditor_ERROR_ElementIsRequiredByOtherElements;

    public static String LibraryEditor_MSG_DeleteElementConfirm;

    public static String LibraryEditor_TITLE_DeleteElementConfirm;

    public static String ImportElement_ERROR_MSG_SaveEditors;

    public static String ImportElement_TITLE;

    public static String ImportElement_MSG;

    public static String ImportElement_FileDialog_TITLE;

    public static String ImportElement_COLUMN_Element;

    public static String ImportElement_COLUMN_Version;

    public static String ImportElement_COLUMN_Status;

    public static String ImportElement_STATUS_OK;

    public static String ImportElement_STATUS_DependenciesSatisfiedConstraint;

    public static String ImportElement_STATUS_UniquenessConstraint;

    public static String ImportElement_STATUS_PASVersionConstraint;

    public static String ImportElement_STATUS_UserDefinedCategoryConstraint;

    public static String ImportElement_ERROR_LoadFailed;

    static
    {
        // Runs once at class load, before any field can be read. A field whose key is missing from
        // the file gets a missing-message text from NLS instead of staying null.
        NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
    }

    /**
     * The class only holds texts and cannot be instantiated.
     */
    private PluginTexts()
    {
    }
}
