/*
 * Holds the message texts used by the Stober logic as public static strings. When the class is
 * first used, its static initializer has Eclipse NLS read the properties bundle named by
 * BUNDLE_NAME. NLS then assigns each key's text to the field of the same name, so the fields are
 * filled before any caller reads them. The class cannot be instantiated, and callers read the
 * fields directly.
 */
package com.dravera.pas.motion.safetycard.stober.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message related class
 */
public class Messages {

	/**
	 * Base name in dotted form. NLS resolves it to a messages.properties file in this package,
	 * plus locale-specific variants of that file when they exist. Moving or renaming the
	 * properties file means changing this value to match.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.motion.safetycard.stober.logic.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * Each field below is non-final because NLS assigns it by reflection. Its name must equal a
	 * key in the bundle exactly. If a field is renamed without renaming its key, the field gets
	 * NLS's missing-message fallback instead of the intended text.
	 */
	public static String BasicDriveSectionDataValidator_InvalidAxisCount;
	public static String BasicDriveSectionDataValidator_InValidDriveAxisInformation;
	public static String BasicDriveSectionDataValidator_InvalidDriveStatus;
	public static String BasicDriveSectionDataValidator_InvalidPathToXMLFile;
	public static String BasicDriveSectionDataValidator_InvalidPathToXMLFile_NullOrBlank;
	public static String BasicDriveSectionDataValidator_InvalidPortFormat;
	public static String BasicDriveSectionDataValidator_InvalidPortNumber;
	public static String BasicDriveSectionDataValidator_InvalidPortNumberFormat;
	public static String BasicDriveSectionDataValidator_InvalidReadOnlySafetyCardStatus;
	public static String BasicDriveSectionDataValidator_InvalidSafetyCardType;
	public static String BasicDriveSectionDataValidator_NoDriveIDProvided;
	public static String BasicDriveSectionDataValidator_NoDriveNameProvided;
	public static String BasicDriveSectionDataValidator_NoDriveStatusProvided;
	public static String BasicDriveSectionDataValidator_NoReadOnlySafetyCardStatusProvided;
	public static String BasicDriveSectionDataValidator_NoSafetyCardTypeProvided;
	/**
	 * Field names need no class prefix; any name works as long as the bundle holds the same key.
	 */
	public static String Cannot_Launch_PASmotion_Message_label;
	public static String DriveAxisInfoParser_InvalidValueExceptionMsg;
	public static String DriveAxisInfoValidator_InvalidDriveAxisCount;
	/**
	 * Field order has no effect on loading because NLS matches by name, so this entry out of
	 * alphabetical order loads like the rest.
	 */
	public static String BasicDriveSectionDataValidator_InvalidSyncFlag;
	public static String DriveAxisInfoValidator_DriveAxisCountLessThanNumberOfInfoData;
	public static String DriveAxisInfoValidator_DriveAxisInfoDataNotConsecutive;
	public static String DriveSectionDataListValidator_DriveIDNotUnique;
	public static String DriveSectionDataListValidator_PortNumberNotUnique;
	public static String DriveSectionDataListValidator_XMLFilePathNotUnique;
	public static String DriveSectionDataListVsProjectsValidator_ValidationVsExistingProjectsFailed;
	public static String DriveSectionDataVsSafetyCardValidator_AxisCountDoesNotMatchSafetyCardConfigAxisCount;
	public static String DriveSectionDataVsSafetyCardValidator_SafetyCardTypeDoesNotMatchSafetyCardConfigType;
	public static String DriveSectionProcessException_CreateInfoStringPrefix_SectionName;
	public static String DriveSectionProcessException_CreateInfoStringPrefix_SectionName_DriveLabel;
	public static String DriveSectionProcessException_CreateInfoStringPrefix_Unknown;
	public static String GeneralIniDataValidator_InvalidMaxDriveSectionIndex;
	public static String GeneralIniDataValidator_InvalidProcessId;
	public static String GeneralIniDataValidator_NoProjectNameProvided;
	public static String IniUtil_NoSafetyCardType;
	public static String IniUtil_UnexpectedSafetyCardTypeValue;
	public static String IniUtil_NoDeviceDefinitionForOrderNumber;
	public static String StoberDrive_InvalidNumberOfAxis;
	public static String StoberDrive_NoNumberOfAxisDefaultingTo1;
	public static String StoberDrive_UpdateFromIniFailedToUpdateDriveDataExceptionMsg;
	public static String StoberDrive_UpdateFromIniReceivedInvalidDataForDriveExceptionMsg;
	public static String StoberProjectCreator_CanNotCreateStoberDriveExceptionMsg;
	public static String StoberProjectCreator_DriveSectionWithoutIDExceptionMsg;
	public static String StoberProjectCreator_FatalProjectCleanupErrorAfterOtherErrorExceptionMsg;
	public static String StoberProjectCreator_ProcessDriveSectionFailureExceptionMsg;
	public static String StoberProjectCreator_ProjectCleanupErrorAfterProjectCreationErrorExceptionMsg;
	public static String StoberProjectCreator_ProjectSyncFailedExceptionMsg;
	public static String StoberProjectCreator_ProjectSyncInternalInconsistencyExceptionMsg;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Empty constructor.
	 */
	private Messages() {
		// Not supposed to be instantiated.
	}
}
