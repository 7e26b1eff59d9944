/*
 * Supplies the application's user-visible text. When the class is first initialized, each public
 * static String field receives the translated message whose key in the messages resource bundle
 * equals the field's name. The static initializer passes BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call reads the default properties file and any matching locale
 * variant, then assigns the fields by reflection, so callers simply read the fields.
 */
package com.dravera.pas.platform.logic.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {

	/**
	 * Base name of the properties files; dots map to folders, so the default file is
	 * com/dravera/pas/platform/logic/internal/messages.properties, and localized ones add a suffix
	 * such as _fr before .properties.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.logic.internal.messages"; //$NON-NLS-1$

	/**
	 * Fields must stay public, static and non-final because NLS assigns them by reflection.
	 * Renaming one without renaming its key leaves it holding NLS's missing-message placeholder
	 * instead of a translation, and NLS reports a key with no field as unused.
	 */
	public static String PAS_Application_TITLE;

	public static String PRE_RELEASE;
	public static String PAS_Application_FSMode_TITLE;
	public static String PAS_Application_STMode_TITLE;

	public static String FinaliseProject_MESSAGE;
	public static String SplashScreen_Copyright_Text;

	public static String BuildRequired;
	public static String Project_Build_And_Download_Required;

	public static String SynchCheckTimeout_TITLE;
	public static String DeviceIsNotInSync_TITLE;
	public static String DeviceIsNotInSync_MESSAGE;
	public static String DeviceProjNotReachable_TITLE;
	public static String DeviceProjNotReachable_MESSAGE;
	public static String ProjectMustContainDevice_MESSAGE;
	public static String MustLogInToFSMode_MESSAGE;
	public static String GeneralCannotContactDevice_MESSAGE;
	public static String PasDevProjNotReachable;

	public static String MigrateFailed;
	public static String MigrateFailedPathEmpty;
	public static String MigrateFailedPathAlreadyExists;
	public static String MigrateFailedPathContainsProject;
	public static String MigrateFailedCannotMigrateFromHighToLow;
	public static String MigrateFailedToCopyProject;

	public static String ProjectMigrate_MigratingProject;
	public static String ProjectMigrate_CopyingFiles;
	public static String ProjectMigrate_ComparingProject;
	public static String ProjectMigrate_PersistingProject;
	public static String ProjectMigrate_ReverseMigratingProgress;
	public static String ProjectMigrate_MigratingProgress;
	public static String ProjectMigrate_LoadingProject;
	public static String ProjectMigrate_ResolvingReferences;
	public static String ProjectMigrate_BackingUpOriginalProject;
	public static String ProjectMigrate_BackingUpMigratedProject;
	public static String ProjectMigrate_MigratingErrorUpdate;

	public static String OpenProjectDialog_TITLE;
	public static String OpenProjectDialog_MESSAGE_AlreadyLocked;

	public static String ProjectSizesView_buildRequired;

	/**
	 * This key and Generic_MESSAGE_MustNotBeGreaterThan are separate entries loaded independently,
	 * so changing the text of one does not change the other.
	 */
	public static String Generic_Logic_MESSAGE_MustNotBeGreaterThan;
	public static String NewDialog_Logic_MESSAGE_Comment;

	public static String NewDialog_MESSAGE_Author;
	public static String NewDialog_MESSAGE_Approved_By;
	public static String NewDialog_MESSAGE_Version;

	public static String PASAPI_ProjectAlreadyExist_Message;
	public static String PASAPI_ProjectAlreadyInWorkspace_MESSAGE;

	public static String BuildResultsView_MESSAGE_UnExpectedBuildError;

	/**
	 * The bundle is read once, at class initialization, using the locale in effect then; the
	 * strings already in these fields do not change if the language is switched while the program
	 * runs.
	 */
	public static String LanguageSwitchRestartDialog_TITLE;
	public static String LanguageSwitchRestartDialog_MESSAGE_RestartNow;
	public static String LanguageSwitchFailureDialog_TITLE;
	public static String LanguageSwitchRestartDialog_BUTTON_Restart;
	public static String LanguageSwitchRestartDialog_BUTTON_Cancel;
	/**
	 * The key is the field name exactly as written, double underscore included, so the properties
	 * entry must spell it the same way.
	 */
	public static String Generic_MESSAGE__PASiniFileMissing;
	public static String Diag_Lang_English;
	public static String Diag_Lang_German;
	public static String Diag_Lang_Spanish;
	public static String Diag_Lang_French;
	public static String Diag_Lang_Italian;
	public static String Diag_Lang_Japanese;
	public static String Diag_Lang_Portugese;
	public static String Diag_Lang_Chinese;

	public static String Disable_Online_Change_Yes;
	public static String Disable_Online_Change_No;

	public static String ProjectProtection_Level1;
	public static String ProjectProtection_Level2;
	public static String ProjectProtection_Level3;

	public static String Build_Report_Required_ST;
	public static String Build_Report_Build_Failed;
	public static String Build_Report_Success_ST;
	public static String Build_Report_Cancelled;

	public static String PASconnect_Subproject_Yes;
	public static String PASconnect_Subproject_No;

	public static String PASConnect_CannotParsePASConnectFile;
	public static String PASconnect_ExchangeFolder_Missing_NoAccess;

	public static String ApplyDownloadSource_Yes;
	public static String ApplyDownloadSource_No;

	/**
	 * Keys are matched case-sensitively, so these upper-case field names must appear in upper case
	 * in every properties file as well.
	 */
	public static String NAMING_VALIDATE_SYNTAX;
	public static String NAMING_VALIDATE_MULTI_UNDERLINE;
	public static String NAMING_VALIDATE_IDENTIFIER_DIGIT;
	public static String NAMING_VALIDATE_IDENTIFIER_CHAR;
	public static String NAMING_VALIDATE_CANNOT_BE_BLANK;
	public static String NAMING_VALIDATE_END_UNDERLINE;
	public static String NAMING_VALIDATE_FOLLOW_WITH;
	public static String NAMING_VALIDATE_SYSTEM_PATH_LENGTH;

	public static String BuildResultsView_MESSAGE_BuildFailed_logic;
	public static String BuildResultsView_MESSAGE_BuildSuccess_logic;
	public static String BuildResultsView_MESSAGE_PASconnect_outputCRC;
	public static String BuildResultsView_MESSAGE_BuildCancel_logic;

	public static String Generic_MESSAGE_MustNotBeGreaterThan;

	public static String CRuleFactory_HeaderCommentDefaultAttributeValue;

	public static String DownloadPutDocument_MESSAGE;

	public static String UserStatusBarTooltip;

	public static String EncryptedBackupPassword_MustNotBeSmallerGreaterThan;
	public static String EncryptedBackupPassword_InvalidCharacters;

	public static String UnApplied_WhiteListFileLocation;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}
}
