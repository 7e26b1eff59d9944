/*
 * Supplies localised text as public static String fields filled from a properties bundle. The
 * static initialiser runs Eclipse NLS once, when the class is first used. NLS reads the bundle for
 * the default locale and assigns each value to the field whose name equals its key, after which
 * the fields are read like constants.
 */
package com.dravera.pas.platform.license.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The fields must stay public, static and non-final, because NLS assigns them by reflection and
 * skips a field declared final.
 */
public class Messages
{
	/**
	 * Base name of the bundle, resolved as messages.properties in this package, with locale
	 * variants such as messages_de.properties chosen by NLS when present.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.license.gui.internal.resources.messages";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Each field name is the exact, case-sensitive key, so ProjectValueView_ProjectAccount_LABEL
	 * is filled from a line ProjectValueView_ProjectAccount_LABEL=... in the bundle; renaming a
	 * field without renaming its key breaks the link.
	 */
	public static String ProjectValueView_ProjectAccount_LABEL;
	public static String ProjectValueView_ProjectAccountDescription_LABEL;
	public static String PASUnitTable_Serial_Number_Column_LABEL;
	public static String PASUnitTable_Type_Column_LABEL;
	public static String ProjectValueView_ProjectName_LABEL;
	public static String ProjectValueView_ProjectBuildRequired_LABEL;
	public static String ProjectValueView_LicenseStatus_LABEL;
	public static String ProjectValueView_TotalCostofComponents;
	public static String ProjectValueView_ProjectCredit_LABEL;
	public static String ProjectValueView_RemainingProjectCredit_LABEL;
	/**
	 * A value may hold NLS placeholders such as {0}, which the reader fills with NLS.bind; the
	 * fields store the text unformatted.
	 */
	public static String ProjectValueView_Project_is_now_licensed_TITLE_MESSAGE;
	public static String ProjectValueView_Project_is_now_licensed_MESSAGE;
	public static String ProjectValueTable_Items;
	public static String ProjectValueTable_Number;
	public static String ProjectValueTable_Name;
	public static String ProjectValueTable_ItemCost;
	public static String ProjectValueTable_TotalCost;
	/**
	 * Declaration order carries no meaning for NLS; fields are matched by name only, so new keys
	 * can be added anywhere in the class.
	 */
	public static String ProjectValueTableGroup_Blocks;
	public static String ProjectValueTableGroup_Communications;
	public static String ProjectValueTableGroup_Features;
	public static String ProjectValueView_TransferButton_CAPTION;
	public static String ProjectValueView_LicenseButton_CAPTION;
	public static String ProjectValueView_ViewLicenseCertButton_CAPTION;
	public static String ProjectValueView_LicenseStatus_Unlicensed_LABEL;
	public static String ProjectValueView_LicenseStatus_Licensed_LABEL;
	/**
	 * A field whose key is missing from the bundle is not left null: NLS assigns it a text saying
	 * the message is missing, so the gap shows up in the GUI instead of as an exception.
	 */
	public static String ProjectValueView_LicenseFailInsufficientFunds_MESSAGE;
	public static String ProjectValueView_LicenseFailBuildRequired_MESSAGE;
	public static String ProjectValueView_LicenseFail_CAPTION;
	public static String ProjectValueView_LicenseFail_Button_OK_CAPTION;
	public static String LicenseStatus_ProjectBar_LABEL;
	public static String LicenseStatus_PASUnitsBar_LABEL;
	/**
	 * Keys present in the bundle without a matching field are ignored.
	 */
	public static String PostPASUnitsDialog_Heading_LABEL;
	public static String PostPASUnitsDialog_SelectLicenseAccount_LABEL;
	public static String PostPASUnitsDialog_AvailablePASUnits_LABEL;
	public static String PostPASUnitsDialog_NumberOfUnitsToTransfer_LABEL;
	public static String PostPASUnitsDialog_Button_CAPTION;
	public static String PostPASUnitsDialog_Button_Cancel_CAPTION;
	public static String PostPASUnitsDialog_InsufficientFunds_MESSAGE;
	public static String PostPASUnitsDialog_ClickTransferToContinue_MESSAGE;
	public static String PostPASUnitsDialog_EnterTransferDetails_MESSAGE;
	public static String PostPASUnitsDialog_SpecifyLicenseAccout_MESSAGE;
	public static String PostPASUnitsDialog_SpecifyUnitsToTransfer_MESSAGE;
	public static String PostPASUnitsDialog_InvalidCharacterEntered_MESSAGE;
	public static String PASunitsAccountMovement_LABEL;
	public static String PASunitsAccountMovement_Description_LABEL;
	public static String PASunitsAccountMovement_DisplayProjects_LABEL;
	public static String PASunitsAccountMovement_DROPDOWN_MENU_AllProjects;
	public static String PASUnitAccountMovements_Title;
	public static String PASUnitAccountMovements_Date_Column_LABEL;
	public static String PASUnitAccountMovements_UUID_Column_LABEL;
	public static String PASUnitAccountMovements_WindowsID_Column_LABEL;
	public static String PASUnitAccountMovements_TransferFrom_Column_LABEL;
	public static String PASUnitAccountMovements_TransferTo_Column_LABEL;
	public static String PASUnitAccountMovements_Amount_Column_LABEL;
	public static String PASUnitAccountView_LABEL;
	public static String PASUnitTable_LicenseAccount_Column_LABEL;
	public static String PASUnitTable_AvailableUnits_Column_LABEL;
	/**
	 * The fields are loaded once at class initialisation; a locale change at run time does not
	 * reload them.
	 */
	public static String LicenseDialog_Heading_LABEL;
	public static String LicenseDialog_Default_MESSAGE;
	public static String LicenseDialog_CompanyDetails_TAB;
	public static String LicenseDialog_PilzContactDetails_TAB;
	public static String LicenseDialog_CompanyName_LABEL;
	public static String LicenseDialog_AddressDetails1_LABEL;
	public static String LicenseDialog_AddressDetail2_LABEL;
	public static String LicenseDialog_AddressDetails3_LABEL;
	public static String LicenseDialog_AddressDetailsCity_LABEL;
	public static String LicenseDialog_AddressDetailsCountry_LABEL;
	public static String LicenseDialog_IssuedBy_LABEL;
	public static String LicenseDialog_ContactInfo_LABEL;
	public static String LicenseDialog_SerialNumber_LABEL;
	public static String LicenseDialog_Phone_LABEL;
	public static String LicenseDialog_Fax_LABEL;
	public static String LicenseDialog_EMail_LABEL;
	public static String LicenseDialog_Web_LABEL;
	public static String LicenseDialog_ReferenceNumber_LABEL;
	public static String LicenseProgressDialog_LicenseingProject;
	public static String LicenseProgressDialog_UpdatingProjectLicense;
	public static String LicenseProgressDialog_BuildingRuntime;
	public static String MovePasUnits_LABEL;
	/**
	 * Upper-case names are keys like any other; NLS applies no case convention, so the bundle must
	 * spell them identically.
	 */
	public static String TELEPHONE_ACTIVATION_DIALOG_TITLE;
	public static String TELEPHONE_ACTIVATION_DIALOG_PRODUCT_SERIAL_CODE_LABEL;
	public static String TELEPHONE_ACTIVATION_DIALOG_GENERATE_ID_BUTTON;
	public static String TELEPHONE_ACTIVATION_DIALOG_INSTALLATION_ID_LABEL;
	public static String TELEPHONE_ACTIVATION_DIALOG_ACTIVATION_CODE_LABEL;
	public static String TELEPHONE_ACTIVATION_DIALOG_HEADER_LABEL;
	public static String TELEPHONE_ACTIVATION_DIALOG_LICENSE_SUCCESS_MESSAGE;
	public static String TELEPHONE_ACTIVATION_DIALOG_LICENSE_FAILED_MESSAGE;
	public static String TELEPHONE_ACTIVATION_DIALOG_MESSAGE_OK_BUTTON;
	public static String TELEPHONE_ACTIVATION_DIALOG_INVALID_ACTIVATION_CODE_TITLE;
	public static String TELEPHONE_ACTIVATION_DIALOG_INVALID_ACTIVATION_CODE_MESSAGE;
	public static String TELEPHONE_ACTIVATION_DIALOG_INVALID_INSTALLATION_ID_TITLE;
	public static String TELEPHONE_ACTIVATION_DIALOG_INVALID_INSTALLATION_ID_MESSAGE;
	public static String TRANSFERRING_PASUNITS_PROGRESS_DIALOG_MESSAGE;
	public static String TRANSFERRING_PASUNITS_ERROR_MESSAGE;

	/**
	 * Reading any field triggers loading of the whole bundle, since class initialisation runs the
	 * static block before the first field access.
	 */
	public static String LICENSE_TYPE_USB_TABLE_LABEL;
	public static String LICENSE_TYPE_DISK_TABLE_LABEL;
	public static String LICENSE_TYPE_TELEPHONE_TABLE_LABEL;
	public static String LICENSE_TYPE_USB_TIME_LIMITED_TABLE_LABEL;
	public static String LICENSE_TYPE_DISK_TIME_LIMITED_TABLE_LABEL;
	public static String LICENSE_LAN_CHECK_BOX;
	public static String LICENSE_REFRESH_TOOLTIP;
	/**
	 * Adding a key means declaring a field here and adding the same key to the bundle and to each
	 * locale variant that should translate it; a variant lacking it falls back to the base file's
	 * value.
	 */
	public static String PASUnitAccountView_Section_TITLE;
}
