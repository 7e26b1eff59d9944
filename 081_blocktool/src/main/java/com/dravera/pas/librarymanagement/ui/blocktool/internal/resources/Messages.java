/*
 * Holds the localized labels, titles and descriptions for the block tool wizard's details, load
 * and save pages as public static strings, which Eclipse NLS fills from a properties bundle when
 * the class is first loaded.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS reads; each field below is looked up by its
	 * exact name as a key, so renaming a field needs the same rename in the bundle.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.librarymanagement.ui.blocktool.internal.resources.messages"; //$NON-NLS-1$
	public static String EditLibraryBlockWizard_TITLE;
	
	public static String DetailsPage_DESCRIPTION;
	public static String DetailsPage_Name_Label;
	public static String DetailsPage_Version_Label;
	public static String DetailsPage_Manufacturer_Label;
	public static String DetailsPage_Type_Label;
	public static String DetailsPage_ElementValue_Label;
	public static String DetailsPage_ElementLocation_Label;
	public static String DetailsPage_MinFirmwareVersion_Label;
	public static String DetailsPage_Checksum_Label;
	public static String DetailsPage_SafetyState_Label;
	public static String DetailsPage_DeploymentRestriction_Label;
	public static String DetailsPage_MinPASVersion_Label;
	public static String DetailsPage_UsedEditors_Label;
	public static String DetailsPage_ElementLocation_FSBlock;
	public static String DetailsPage_ElementLocation_HardwareBlock;
	public static String DetailsPage_ElementLocation_PressBlock;
	public static String DetailsPage_ElementLocation_PSS4000Block;
	public static String DetailsPage_ElementLocation_STBlock;
	public static String DetailsPage_ElementLocation_UserDefinedBlock;
	public static String DetailsPage_ElementLocation_BurnerManagementBlock;

	public static String LoadPage_TITLE;
	public static String LoadPage_DESCRIPTION;
	public static String LoadPage_Choose_Button;
	public static String LoadPage_NameOfLibrary_Label;
	public static String LoadPage_INFO_ElementLoaded;
	public static String LoadPage_INFO_ElementNotLoaded;
	public static String LoadPage_ImportDialog_TITLE;

	public static String SavePage_TITLE;
	public static String SavePage_DESCRIPTION;
	public static String SavePage_SaveDialog_TITLE;
	public static String SavePage_Choose_Button;
	public static String SavePage_ModifiedBlockName_Label;
	public static String SavePage_EncryptContents_Checkbox;
	public static String SavePage_NotBackwardsCompatible_Label;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so instances are never needed.
	 */
	private Messages() {}
}
