/*
 * Holds the user-facing texts of the library-element export: error and warning messages, the
 * wizard title, and labels and defaults for its pages. Each text is a public static String field.
 * NLS fills these fields from a properties bundle when the class is first loaded. Callers only
 * read the fields. The private constructor keeps the class from being instantiated anywhere else.
 */
package com.dravera.pas.librarymanagement.ui.export.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Provides access to the externalized string constants for a program language element
 * library.
 */
public class Messages extends NLS
{
    /**
     * Base name of the properties bundle that NLS looks up. The NON-NLS marker tells the Eclipse
     * externalization check that this literal itself is not a translatable text.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.librarymanagement.ui.export.internal.resources.messages"; //$NON-NLS-1$

    /**
     * Every field below is bound to the bundle key with exactly the same name, so renaming a field
     * without renaming its key in the properties file breaks that binding. The fields must stay
     * public, static and non-final for NLS to assign them.
     */
    public static String ExportLibraryElement_ERROR_TITLE;

    public static String ExportLibraryElement_ERROR_ContainsExternalVars;

    public static String ExportLibraryElement_ERROR_ContainsSfcPOU;

    public static String ExportLibraryElement_ERROR_ContainsErrors;

    public static String ExportLibraryElement_ERROR_ContainsUserDDTs;

    /**
     * A WARNING prefix is used for cases the export reports as warnings, and an ERROR prefix for
     * the texts grouped as errors.
     */
    public static String ExportLibraryElement_WARNING_ContainsUserDefinedDDTsOnInterface;

    public static String ExportLibraryElement_ERROR_SaveFirst;

    public static String ExportLibraryElement_ERROR_SaveError;

    public static String ExportLibraryElement_ERROR_UpgradeProjectLibrary;

    public static String ExportLibraryElement_ERROR_CallDepthExceeded;

    public static String ExportWizard_ERROR_Invalid_Dir_Path;

    public static String ExportWizard_ERROR_Invalid_Value;

    public static String ExportWizard_ERROR_Invalid_Version;

    public static String ExportWizard_ERROR_Empty_Descriptive_Name;

    public static String ExportWizard_ERROR_Empty_Manufacturer;

    public static String ExportWizard_ERROR_Reserved_Manufacturer;
    
    public static String ExportLibraryElement_WARNING_ConfirmOverwrite;

    public static String ExportWizard_TITLE;

    public static String ExportWizard_Ellipsis;

    public static String GeneralPage_SUBTITLE;

    public static String GeneralPage_Type_Label;

    public static String GeneralPage_Name_Label;

    public static String GeneralPage_Version_Label;

    public static String GeneralPage_Manufacturer_Default;

    public static String GeneralPage_Manufacturer_Label;

    public static String GeneralPage_ExportDirectory_Label;

    public static String GeneralPage_Path_Label;

    public static String DetailsPage_SUBTITLE;

    public static String DetailsPage_DESC;

    public static String DetailsPage_MinFirmware_Label;

    public static String DetailsPage_SafetyState_Label;

    public static String DetailsPage_Checksum_Label;

    public static String DetailsPage_CustomerExclusive_Label;

    public static String DetailsPage_DeploymentRestrictions_Label;

    public static String DetailsPage_MinPASVersion_Label;

    public static String DetailsPage_UsedEditors_Label;

    public static String DetailsPage_ElementValue_Label;

    public static String DetailsPage_ElementValue_User_Default;

    public static String DetailsPage_ElementLocation_Label;

    public static String DetailsPage_ElementLocation_PSS4000Block;

    public static String DetailsPage_ElementLocation_UserDefinedBlock;

    public static String MultiPage_SUBTITLE;

    public static String MultiPage_InterfacePoint_Col;

    public static String MultiPage_PointType_Col;

    public static String MultiPage_ShowInMulti_Label;

    public static String MultiPage_ERROR_LargeIconLocation;

    public static String MultiPage_ERROR_SmallIconLocation;

    public static String MultiPage_IconLocation16_Label;

    public static String MultiPage_IconLocation24_Label;

    public static String MultiPage_ImportButton_Label;

    public static String MultiPage_PointType_InConnectionPoint;

    public static String MultiPage_PointType_InHardwarePoint;

    public static String MultiPage_PointType_InParameterPoint;

    public static String MultiPage_PointType_OutConnectionPoint;

    public static String MultiPage_PointType_OutHardwarePoint;

    public static String MultiPage_WARNING_HasInputOutputVars;

    public static String MultiPage_WARNING_HasMultiDimensionalArrays;

    /**
     * Runs once, on the first access to the class, so every field already holds its text before
     * any caller reads it.
     */
    static
    {
        // Initializes resource bundle for this application plug-in
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }


    /**
     * Constructor.
     */
    private Messages()
    {
        // Prevent instances of this utility class from being created
    }
}
