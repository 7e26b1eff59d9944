/*
 * Holds the translatable UI texts of the GUI plug-in as public static String fields that Eclipse
 * NLS fills when the class is first used. The static initializer at the bottom passes BUNDLE_NAME
 * and this class to NLS.initializeMessages. That call reads the matching properties file and any
 * locale-specific variant, then assigns each value to the field whose name equals its key. Other
 * code only reads the fields, and all of them are set together in that one initialization step.
 * Adding a text means declaring a field here and adding a key of the same name to the bundle
 * files.
 */
package com.dravera.pas.platform.gui.internal;

import org.eclipse.osgi.util.NLS;

/**
 * External messages for <b>PAS 4000 GUI Plug-In</b>.
 *
 * Use this class to gain access to any human-readable string resources needed
 * by this plug-in.
 * <p>
 * Entries must be loaded from a resource bundle using <code>NLS#initializeMessages()</code>
 * method.
 *
 */
public class PASMessages extends NLS {

	/**
	 * NLS turns this dotted name into the resource path
	 * com/dravera/pas/platform/gui/internal/messages.properties and looks it up through the class
	 * loader of PASMessages. With a default locale of de_DE it tries messages_de_DE.properties,
	 * then messages_de.properties, then messages.properties. A key found in a more specific file
	 * is used first, so a German text overrides the base one. Keys absent from the German files
	 * fall back to the base file. The //$NON-NLS-1$ marker tells the Eclipse externalized-strings
	 * check that this literal is not itself a text to translate.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.internal.messages"; //$NON-NLS-1$
	
	
	/** Menu description for top level menu item **/
	public static String Project_MENU;
	
	/** Syntax checking category name **/
	public static String NAMING_VALIDATE_SYNTAX;
	/**
	 * Each of these fields receives the value of the bundle key with exactly its name. NLS matches
	 * by field name, so declaring the field is all that links it to a key. The fields must stay
	 * public, static and not final, because NLS assigns them through reflection and skips fields
	 * it cannot write.
	 */
	public static String NAMING_VALIDATE_MULTI_UNDERLINE;
	public static String NAMING_VALIDATE_IDENTIFIER_DIGIT;
	public static String NAMING_VALIDATE_IDENTIFIER_CHAR;
	public static String NAMING_VALIDATE_CANNOT_BE_BLANK;
	public static String NAMING_VALIDATE_END_UNDERLINE;
	public static String NAMING_VALIDATE_FOLLOW_WITH;
	/**
	 * Position in the class has no effect on loading. This build-cancel text sits among the
	 * naming-validation entries but is resolved by its name alone, so fields can be reordered or
	 * regrouped without any change to the bundle files.
	 */
	public static String BUILD_SYSTEM_CANCEL_BUILD_MESSAGE;
	
	
	/** Tool tip for New toolbar button */
	public static String New_TOOLBAR_TOOLTIP;
	
	/** Menu description for Project menu Save explanation **/
	public static String Project_MENU_Save;
	/** Tool tip for Save toolbar button */
	public static String Save_TOOLBAR_TOOLTIP;
	/** Tool tip for Save As toolbar button */
	public static String SaveAs_TOOLBAR_TOOLTIP; 
	
	/**
	 * Key lookup is case-sensitive, so the properties file must spell this key with the same mixed
	 * case. A line starting SaveAll_Editors_message= would not reach this field, and the field
	 * would get NLS's missing-message text instead.
	 */
	public static String SaveAll_Editors_Message;

	/** Tool tip for Save All toolbar button */
	public static String SaveAll_TOOLBAR_TOOLTIP;
	
	/** Menu description for Project menu Report explanation **/
	public static String Project_MENU_Report;
	/** Tool tip for Report toolbar button */
	public static String Report_TOOLBAR_TOOLTIP;
	
	/** Menu description for PAS OPEN search menu **/
	public static String Search_MENU;
	/**
	 * When no bundle file has a key for a field, NLS does not leave the field null. After loading,
	 * it fills the field with a text naming the key and the bundle and logs a warning. A forgotten
	 * entry therefore shows up as that text on screen rather than as a NullPointerException.
	 */
	public static String Search_Go_To;

	/** Menu description for PAS tool menu **/
	public static String Tool_MENU;

	/** tool bar delete menu **/
	public static String Delete_MENU;

	/** Error dialog header labels */
	public static String DefaultDialogHeader_TITLE;
	
	/**
	 * No other class can see these fields before they are filled. The first read of any field
	 * triggers class initialization, and the JVM runs the static block and loads the whole bundle
	 * before that read returns.
	 */
	public static String NewProjectDialog_TITLE;
	public static String NewProjectDialog_LABEL_CreateNew;
	public static String NewProjectDialog_DefaultSubDir;
	/**
	 * This not-finished message exists as three separate keys: this one and the two
	 * PreviousProjectNotFinished entries for the close and activate dialogs. Each has its own
	 * bundle entry, so rewording one leaves the other two unchanged.
	 */
	public static String NewProjectDialog_ERROR_PreviousProjectNotFinished;

	
	public static String OpenProjectDialog_TITLE;
	public static String OpenProjectDialog_Error_Reason_Corrupt;
	public static String OpenProjectDialog_MESSAGE_AlreadyLocked;

	public static String CloseProjectDialog_TITLE;
	public static String CloseProjectDialog_Error_Message;
	public static String CloseProjectDialog_Error_CannotUnlock;
	public static String CloseProjectDialog_ERROR_PreviousProjectNotFinished;

	public static String ActivateProjectDialog_TITLE;
	public static String Activating_Project;
	/**
	 * Like the open dialog's AlreadyLocked text, this one is its own key. The two may be worded
	 * differently per language, and each must appear in every locale file meant to translate it.
	 */
	public static String ActivateProjectDialog_MESSAGE_AlreadyLocked;
	public static String ActivateProjectDialog_ERROR_CannotLock;
	public static String ActivateProjectDialog_ERROR_PreviousProjectNotFinished;

	public static String NoMultiAndTeam_TITLE;
	public static String NoMultiAndTeamDisconnect_MESSAGE;

	
	/** Labels used on New Pous Folder dialogs */ 
	public static String NewPousFolderDialog_TITLE;
		/** Labels used on New Type Folder dialogs*/ 
	public static String NewTypeFolderDialog_TITLE;
	public static String NewProjectErrorDialog_TITLE;
	
	/** Labels used in RenameDialog */
	public static String RenameDialog_TITLE;
	/** Labels used in RenameErrorDialog */
	public static String RenameErrorDialog_TITLE;
	/**
	 * A loaded value may contain numbered placeholders such as {0}, which callers fill with
	 * NLS.bind by replacing each index with the argument in that position. Every translation of
	 * such a key must keep the same indices. The argument order is fixed by the calling code, not
	 * by the language file, so a translation that renumbers or drops an index shows the wrong or a
	 * missing argument.
	 */
	public static String RenameErrorDialog_LABEL_UnableToRename;
	/** Message used when a rename fails because the directory already exists */
	public static String RenameFailedDialog_MESSAGE_DirAlreadyExists;

	
	/** Labels used in DeleteConfirmDialog */
	public static String DeleteConfirmDialog_TITLE;
	/**
	 * The seven delete-confirmation label keys are resolved one by one. If one of them is absent
	 * from a locale file, only that one falls back to the base file, and its neighbours keep their
	 * translated values.
	 */
	public static String DeleteConfirmDialog_LABEL_DeleteItem;
	public static String DeleteConfirmDialog_LABEL_DeleteItemNoName;
	public static String DeleteConfirmDialog_LABEL_DeleteSubItems;
	public static String DeleteConfirmDialog_LABEL_DeleteProjectFromPas;
	public static String DeleteConfirmDialog_LABEL_DeleteProjectFromDisc;
	public static String DeleteConfirmDialog_LABEL_DeleteProjectQuestion;
	public static String DeleteConfirmDialog_LABEL_DeleteProjectTitle;
	/** Labels used in DeleteErrorDialog */
	public static String DeleteErrorDialog_TITLE;
	public static String DeleteErrorDialog_LABEL_CannotDelete;
	public static String DeleteErrorDialog_LABEL_CannotDeleteCannotAccess;
	public static String DeleteErrorDialog_MESSAGE_DirNotAccessible;
	public static String DeleteWarning_MESSAGE_ClosePASConnect;
	
	/** Labels used for Edit menu **/
	public static String Cut_MENU;
	public static String Copy_MENU;
	public static String Paste_MENU;
	public static String Undo_MENU;
	public static String Redo_MENU;

	/** Various generic labels */
	public static String Generic_MESSAGE_ClickOkToFinish;
	/**
	 * Each key yields exactly one string per locale, and every place that reads this field shows
	 * that same string. If one dialog needs different wording, it needs its own field and key
	 * rather than an edit to this shared one.
	 */
	public static String Generic_MESSAGE_MustBeFilled;

	public static String Generic_MESSAGE_AlreadyExist;

	public static String Generic_MESSAGE_AlreadyExistInWs;

	public static String Generic_MESSAGE_AlreadyExistInDir;

	/**
	 * The double underscore is part of the Java identifier. The bundle key must also read
	 * Generic_MESSAGE__PASiniFileMissing with two underscores, or the field stays at the
	 * missing-message text.
	 */
	public static String Generic_MESSAGE__PASiniFileMissing;

	public static String Generic_MESSAGE_ValidCharacters;

	public static String CANNOT_ACTIVATE_PRIVILEGE;

	/** Various labels used on New dialogs */
	public static String NewDialog_LABEL_Name;
	public static String NewDialog_LABEL_Creation;
	public static String NewDialog_LABEL_LastModified;
	public static String NewDialog_LABEL_ProjectDirectory;
	public static String NewDialog_LABEL_Version;
	public static String NewDialog_LABEL_Author;
	public static String NewDialog_LABEL_Directory;
	public static String NewDialog_LABEL_Browse;
	public static String NewDialog_LABEL_Comment;
	public static String NewDialog_LABEL_UserProtection;
	public static String NewDialog_LABEL_BrowseForFolder;
	public static String NewDialog_LABEL_DisableOnlineChange;
	

	/** Various title messages used on New dialogs */ 
	public static String NewDialog_MESSAGE_SelectProjectDirectory;
	public static String NewDialog_MESSAGE_Name;
	public static String NewDialog_MESSAGE_Comment;
	public static String NewDialog_MESSAGE_Directory;
	public static String NewDialog_MESSAGE_TargetDirectory;
	public static String NewDialog_MESSAGE_NameCannotBe;
	public static String NewDialog_MESSAGE_NameCannotContain;
	public static String NewDialog_MESSAGE_MustBeValidDirName;
	public static String NewDialog_MESSAGE_MustBeWritableDir;
	public static String NewDialog_MESSAGE_DirectoryNotFound;
	/** Values used to prefill on the New dialogs */
	public static String NewDialog_LABEL_DefaultProjectName;
	public static String NewDialog_LABEL_DefaultPousFolderName;
	public static String NewDialog_LABEL_DefaultTracingRuleName;
	/**
	 * The Yes and No texts load like every other entry. A locale file that omits them leaves the
	 * base-file values in place, so a partly translated bundle can show two languages inside one
	 * dialog.
	 */
	public static String NewDialog_MENUITEM_Yes;
	public static String NewDialog_MENUITEM_No;
	public static String NewDialog_MESSAGE_WarningPathOutsideAppData;
	
	/** Messages used on New Project Creation Failed dialogue */
	public static String NewProjectCreateFailedDialog_TITLE;
	public static String NewProjectCreateFailedDialog_MESSAGE_DirAlreadyExists;
	public static String NewProjectCreateFailedDialog_MESSAGE_PathContainsProject;
	public static String NewProjectCreateFailedDialog_MESSAGE_DirNotAccessible;

	/** Messages used on New Project Creation Confirm dialog */
	public static String NewProjectConfrmDialog_TITLE;
	public static String NewProjectConfrmDialog_MESSAGE_FileExist;
	
	/**
	 * The JVM initializes a class under a lock. If several threads read fields of PASMessages for
	 * the first time at once, one of them runs the static block and the others wait, so all of
	 * them see the loaded values.
	 */
	public static String NewProject_ClickNext;
	public static String NewProject_ClickFinish;
	public static String NewProject_Configure_ClickFinish;

	public static String LinkToProjectFailedDialog_TITLE;
	public static String LinkToProject_PickTargetDirectory_TITLE;
	public static String LinkToProject_MESSAGE_InvalidFileName;
	public static String LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameX;
	public static String LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameXInTargetDirectory;
	public static String LinkToProject_MESSAGE_WorkspaceError;
	public static String LinkToProject_MESSAGE_InvalidProject;
	/**
	 * The space before the semicolon is plain whitespace and not part of the identifier. The
	 * bundle key is LinkToProject_MESSAGE_ProjectNameAndDirectoryNameDoNotMatch, with no trailing
	 * space.
	 */
	public static String LinkToProject_MESSAGE_ProjectNameAndDirectoryNameDoNotMatch ;
	public static String LinkToProject_MESSAGE_PasProjectPropertiesDoesNotExist;
	public static String LinkToProject_MESSAGE_CannotAccessProject;
	public static String LinkToProject_MESSAGE_CannotWriteProject;
	public static String LinkToProject_MESSAGE_IncompatibleVersion;
	public static String LinkToProject_MESSAGE_VersionNeedsMigration;
	public static String LinkToProject_MESSAGE_FailedToMigrateProject;
	public static String LinkToProject_MESSAGE_ProjectNeedsICMMigrator;
	public static String LinkToProject_ProgressDialog_TITLE_TaskName;
	public static String LinkToProject_MESSAGE_NO_GERMAN_CHARS;
	public static String LinkToProject_MESSAGE_MigrationInProgress;
	public static String LinkToProject_MESSAGE_ActivateToCompleteMigration;

	
	/** Messages for the About PAS dialog and associated other dialogs */
	public static String AboutPASDialog_TITLE;
	public static String AboutPASDialog_LABEL_UnknownBuild;
	public static String AboutPASDialog_LABEL_PASInfo;
	public static String AboutPASDialog_BUTTON_Licence;
	public static String AboutPASDialog_BUTTON_OK;
	public static String AboutPASDialog_BUTTON_TechInfo;
	public static String AboutPASDialog_BUTTON_RPMLog;
	public static String TechInfoProvider_BUILD_NUM;
	
	
	
	
	/** Labels used in NameConflictDialog */
	public static String NameConflictDialog_TITLE;
	public static String NameConflictDialog_LABEL_NewNameFor;
	public static String NameConflictDialog_MESSAGE_NameEmpty;
	public static String NameConflictDialog_MESSAGE_NameInUse;


	/** Labels used in File|Save As.. functionality */
	
	public static String	SaveAsDialog_TITLE;
	
	public static String ProjectSaveAsDialog_TITLE_TaskName;
	public static String ProjectErrorSaveAsDialog_TITLE;
	public static String ProjectErrorSaveAsDialog_LABEL_CannotSaveAsProject;

	/** Labels used in msg boxes that appear regarding Runtime Files Save/Discard/Cancel actions
	 *  around such actions as Download, Close etc
	 */
	public static String RuntimeFilesSaveChangesDialog_TITLE;
	public static String RuntimeFilesSaveChangesDialog_LABEL_UnsavedChanges;
	/**
	 * Suffixes such as _TITLE or _MESSAGE are only a naming habit.
	 * CancelDropDueToUnSavedChangesDialog has neither and binds the same way, because NLS gives no
	 * meaning to any part of the name beyond exact equality with the key.
	 */
	public static String CancelDropDueToUnSavedChangesDialog;
	
	
	/** Labels used in msg boxes that appear regarding Files Save/Discard/Cancel actions
	 *  around such actions as Activate/Close etc
	 */
	public static String FilesSaveChangesDialog_TITLE;

	/** Labels used in msg boxes that appear regarding Runtime Files Download/Message Box actions */
	
	public static String DownloadProgressDialog_MESSAGE_DownloadingFiles;
	public static String DownloadProgressDialog_MESSAGE_Writing;

	
	public static String BuildProgressDialog_MESSAGE_Success;

	public static String DownloadCompleteDialog_TITLE;
	public static String DownloadCompleteDialog_MESSAGE_DownloadComplete;

	public static String DownloadFailedDialog_TITLE;
	public static String DownloadFailedDialog_MESSAGE_DownloadFailed;

	public static String DownloadDialogColumnDevice_TITLE;
	public static String DownloadDialogColumnImpact_TITLE;
	public static String DownloadDialogColumnStatus_TITLE;

	/**
	 * The four impact texts and the seven status texts below are independent keys. NLS provides no
	 * grouping, index or enumeration over them, so code that picks a text by state has to name
	 * each field directly.
	 */
	public static String DownloadImpactNoImpact;
	public static String DownloadImpactRestart;
	public static String DownloadImpactManualRestart;
	public static String DownloadImpactUnknown;

	public static String DownloadStatusDownloading;
	public static String DownloadStatusCancellingDownload;
	public static String DownloadStatusDownloadCancelled;
	public static String DownloadStatusDownloadFailed;
	public static String DownloadStatusStarting;
	public static String DownloadStatusStarted;
	public static String DownloadStatusStartFailed;

	public static String DownloadDialog_MESSAGE_ClickStartDownloadToStartDownloading;
	public static String DownloadDialog_MESSAGE_DevicesFailedToStart;
	public static String DownloadDialog_MESSAGE_CancellingDownload;
	public static String DownloadDialog_ButtonCancel_TITLE;
	public static String DownloadDialog_BUTTON_DownloadBackup;
	public static String DownloadDialog_BUTTON_DownloadLicense;
	public static String DownloadDialog_ButtonStart_TITLE;
	public static String DownloadDialog_ButtonClose_TITLE;
	public static String DownloadCancelled_TITLE;

	public static String DownloadBackup_Title;
	public static String DownloadBackupDialog_Title;
	public static String DownloadBackupDialog_Title_Message;
	
	public static String BuildFailedDialog_TITLE;
	public static String BuildFailedDialog_MESSAGE_BuildFailed;
		
	public static String BuildRequiredDialog_TITLE;
	public static String BuildRequiredDialog_MESSAGE_BuildRequired;
	public static String BuildDialog_MESSAGE_UnsavedChanges;

	
	public static String BuildResultsView_MESSAGE_ResultsFor;
	public static String BuildResultsView_MESSAGE_BuildError;

	public static String DownloadDialog_InsufficientFunds_Error;
	public static String DownloadDialog_UnlicensedProject_Error;

	/**
	 * Download status column messages
	 */
	public static String DownloadDialog_COLUMN_DeviceState;
	/**
	 * The fields are shared and not final, and each holds the single string set during loading.
	 * Assigning a different string to one of them at runtime would change it for every later
	 * reader in the whole application, not just in one dialog.
	 */
	public static String DownloadDialog_MESSAGE_CheckingImpact;
	public static String DownloadDialog_MESSAGE_CheckingStatusAfterDownload;
	public static String DownloadDialog_MESSAGE_WaitingForRUNCondition;
	public static String DownloadDialog_MESSAGE_Timeout;
	public static String DownloadDialog_MESSAGE_BootProcess;
	public static String DownloadDialog_MESSAGE_DeliberateUserAction;
	public static String DownloadDialog_MESSAGE_MajorFSError;
	public static String DownloadDialog_MESSAGE_Error;
	public static String DownloadDialog_MESSAGE_Warning;
	public static String DownloadDialog_MESSAGE_RUNCondition;
	public static String DownloadDialog_MESSAGE_Connecting;
	public static String DownloadDialog_MESSAGE_NotConnected;
	public static String DownloadDialog_MESSAGE_ConfigProgInterface;
	public static String DownloadDialog_MESSAGE_ConfigProgInterfaceFailed;

	
	public static String BuildResultsView_MESSAGE_BuildFailed;
	public static String BuildResultsView_MESSAGE_BuildSuccess;
	public static String BuildResultsView_MESSAGE_BuildCancel;
	public static String BuildResultsView_MESSAGE_InternalBuildError;
	public static String BuildProgressDialog_TITLE_TaskName;
	public static String BuildConfirmDialog_TITLE_AlreadyBuilt;
	public static String BuildConfirmDialog_MESSAGE_AlreadyBuilt;

	public static String BuildResultsView_MESSAGE_FSCRCChanged;
	public static String BuildResultsView_MESSAGE_Project_UnLicenced;
	public static String BuildResultsView_MESSAGE_Project_Licenced;
	public static String BuildResultsView_MESSAGE_Project_ReLicenced;

	public static String DownloadDialog_TITLE;
	public static String BuildDialog_TITLE;

	/**
	 * Online Mode Activities for PLC Compare Changes
	 */
	public static String OnlineActivity_TITLE;
	/**
	 * A separate key for each blocked action lets every language phrase the refusal on its own for
	 * scan, compare, download, activate, close, delete, create, build and backup. Adding another
	 * blocked action takes one more field here and one more key in each locale file.
	 */
	public static String OnlineActivity_Cannot_Scan_Message;

	public static String OnlineActivity_Cannot_OnlineCompare_Message;
	public static String OnlineActivity_Cannot_Download_Message;

	public static String OnlineActivity_Cannot_Activate_Message;
	public static String OnlineActivity_Cannot_Close_Message;
	public static String OnlineActivity_Cannot_Delete_Message;
	public static String OnlineActivity_Cannot_Create_Message;
	public static String OnlineActivity_Cannot_Build_Message;
	public static String OnlineActivity_Cannot_Backup_Message;
	public static String PASPCIPAddress_IPAddressDoesNotMatchBuild;
	public static String PASPCIPAddress_IPAddressForDownloadDoesNotExist;

	
	/**
	 * The synchronizing texts, including the PostR4 variant, are distinct keys. NLS does not pick
	 * between variants, so choosing which one to show is left to the code that reads them.
	 */
	public static String SynchronizingLocalRuntimeDialog_TITLE;
	public static String SynchronizingLocalRuntimeDialog_MESSAGE;
	public static String SynchronizingLocalRuntime;
	public static String SynchronizingLocalRuntimePostR4;

	public static String SynchronizingLocalRuntimeFailed;
	public static String SynchronizingLocalRuntimeOpcServerConfigured;

	public static String STLoginDialog_TITLE;
	public static String STLoginDialog_LABEL;
	public static String STLoginDialog_MESSAGE_ClickOkToComplete;

	public static String FSLoginDialog_TITLE;
	public static String FSLoginDialog_LABEL_Password;
	public static String FSLoginDialog_MESSAGE_EnterPassword;
	public static String FSLoginDialog_MESSAGE_InvalidPassword;
	public static String FSLoginDialog_MESSAGE_ClickOkToComplete;

	public static String PreferencesFS_LABEL_Password;
	public static String PreferencesFS_LABEL_ConfirmPassword;
	public static String PreferencesFS_MESSAGE_EnterNewPassword;
	public static String PreferencesFS_MESSAGE_LoginFirst;
	public static String PreferencesFS_MESSAGE_InvalidBlanks;
	
	public static String AUTOCOMPLETION;

	/**
	 * NLS reads the bundle only once per class loading, using the default locale in effect at that
	 * moment. Switching the language later does not refresh these fields, so texts in the new
	 * language appear only after the application is started again.
	 */
	public static String LanguageSwitchRestartDialog_TITLE;
	public static String LanguageSwitchRestartDialog_MESSAGE_RestartNow;
	public static String LanguageSwitchFailureDialog_TITLE;
	public static String LanguageSwitchRestartDialog_BUTTON_Restart;
	public static String LanguageSwitchRestartDialog_BUTTON_Cancel;
	
	
	/**
	 * Keys are read with java.util.Properties rules. Inside a value, the first unescaped '=' or
	 * ':' after the key ends the key, so later colons or equals signs in a text need no escaping.
	 * A backslash at the end of a line continues the value on the next line.
	 */
	public static String ProblemView_LABEL_Errors;
	public static String ProblemView_LABEL_Infos;
	public static String ProblemView_LABEL_Warnings;
	public static String ProblemView_MESSAGE_NoProjectSelected;
	public static String ProblemView_MESSAGE_ActiveProject;
	public static String ProblemView_MESSAGE_DeployedResource;
	public static String ProblemView_LABEL_Unknown;
	public static String ProblemView_LABEL_Description;
	public static String ProblemView_LABEL_Location;
	public static String ProblemView_LABEL_Resource;
	public static String ProblemView_LABEL_Path;
	public static String ProblemView_LABEL_CreationTime;

	
	// Category names are used in category filter dialogs, so use underline (_)  
	// in the Category name if a filter accelerator is needed in the dialog
	public static String ProblemsView_Category;
	/**
	 * The underscore rule above applies to the loaded values. The underscores in these field names
	 * are only separators between words and never reach the screen.
	 */
	public static String ProblemsView_Category_Mapping;
	public static String ProblemsView_Category_1131;
	public static String ProblemsView_Category_TraceRules;
	public static String ProblemsView_Category_Multi;
	public static String ProblemsView_Category_Deployments;
	public static String ProblemsView_Category_Device;
	public static String ProblemsView_Category_Diagnostics;
	public static String ProblemsView_Category_ExportPASConnect;
	public static String ProblemsView_Category_Build;
	public static String ProblemsView_Filter_None;
	
	
	public static String ProblemsView_SHOW_ALL;
	public static String ProblemsView_COLLAPSE_ALL;
	public static String ProblemsView_EXPAND_ALL;
	/**
	 * Each PUSHED and NOT_PUSHED pair is two independent keys. Both halves need entries in every
	 * locale file, because NLS never derives one text from the other.
	 */
	public static String ProblemsView_LINK_TO_SELECTION_PUSHED;
	public static String ProblemsView_LINK_TO_SELECTION_NOT_PUSHED;
	public static String ProblemsView_ERROR_SEVERITY_PUSHED;
	public static String ProblemsView_ERROR_SEVERITY_NOT_PUSHED;
	public static String ProblemsView_INFO_SEVERITY_PUSHED;
	public static String ProblemsView_INFO_SEVERITY_NOT_PUSHED;
	public static String ProblemsView_WARNING_SEVERITY_PUSHED;
	public static String ProblemsView_WARNING_SEVERITY_NOT_PUSHED;
	public static String ProblemsView_SHOW_SELECTED_CATEGORIES_PUSHED;
	public static String ProblemsView_SHOW_SELECTED_CATEGORIES_NOT_PUSHED;
	public static String ProblemsView_APPLY_WARNING_SUPPRESSION_PUSHED;
	public static String ProblemsView_APPLY_WARNING_SUPPRESSION_NOT_PUSHED;
	public static String ProblemsView_APPLY_WARNING_SUPPRESSION_NONE_EXIST;
	public static String ProblemsView_SELECT_ALL;
	public static String ProblemsView_SELECT_NONE;
	public static String ProblemsView_FILTER_TITLE;
	public static String ProblemsView_FILTER_MESSAGE;
	public static String ProblemsView_CATEGORY_FILTER;
	public static String ProblemsView_OPEN_CATEGORY_SELECTION_DIALOG;
	public static String ProblemsView_SEVERITY_COLUMN_TITLE;
	
	/**
	 * A line in the properties file that starts with '#' or '!' is treated as a comment. A
	 * translated value for a key such as this one therefore cannot begin a line with either
	 * character unless it is escaped.
	 */
	public static String ProblemsView_EXPORT_Label;
	public static String ProblemsView_EXPORT_Dialog_Message;

	public static String ProblemsView_Suppress_Warnings_Dialog_Title;
	public static String ProblemsView_Suppress_Warnings_Column_Name;
	public static String ProblemsView_Suppress_Warnings_Remove_Button;
	public static String ProblemsView_Suppress_Warnings_Remove_All_Button;
	public static String ProblemsView_Suppress_Warnings_Close_Button;
	public static String ProblemsView_Suppress_Warnings_Action_Label;
	public static String ProblemsView_Expand_Marker_Action_Label;
	public static String ProblemsView_Suppress_Warnings_Filter_On_Label;
	public static String ProblemsView_Filter_Numbers_Message;
			
	public static String ProblemsView_StatusDesc_NotVisible;
	public static String ProblemsView_StatusDesc_SelectedCategories;
	public static String ProblemsView_StatusDesc_LinkTo;
	public static String ProblemsView_StatusDesc_Limit;
	
	public static String ProblemsView_Preferences_Dialog_Title;
	
	public static String ProblemsView_SUBMENU_Group_By_Category_2;
	public static String ProblemsView_SUBMENU_Group_By_None;
	
	/**
	 * Declaring a field with no matching key produces no compile error. The gap only shows at
	 * runtime, as the missing-message text and a logged warning, so a new field should get its
	 * base-file key in the same change.
	 */
	public static String TreeView_MESSAGE_NoInstances;
	public static String TreeView_LABEL_Mappings;

	/** Labels used in Report editor functionality */
	public static String Report_MESSAGE_ProgressGeneratingReport;
	/**
	 * The progress texts are plain strings fixed at load time. Any count or name shown with them
	 * has to be supplied through NLS.bind placeholders in the value, since the fields cannot
	 * compute anything themselves.
	 */
	public static String Report_MESSAGE_ProgressPrintActiveWindow;
	public static String Report_MESSAGE_InitialisingReportEngine;
	
	public static String Report_GenerationCompleteDialog_TITLE;
	public static String Report_GenerationCompleteDialog_MESSAGE_Success;

	public static String Report_PrintActiveWindowDialog_TITLE;
	public static String Report_PrintActiveWindowDialog_MESSAGE_Success;

	public static String Report_GenerationFailedDialog_TITLE;
	public static String Report_GenerationFailedDialog_MESSAGE_EngineFailure;
	
	public static String Report_UnsavedChangesDialog_TITLE;
	public static String Report_GenerationCompleteDialog_MESSAGE_ViewAndPrint;
	public static String Report_UnsavedChangesDialog_MESSAGE_SaveChanges;

	public static String Printout_UnsavedChangesDialog_TITLE;
	public static String Printout_UnsavedChangesDialog_MESSAGE_SaveChanges;

	/** Labels used in Impact analysis report editor functionality */
	public static String IMPACT_REPORT_TITLE;
	/**
	 * The column header fields carry no order. NLS assigns each by name, so the order of these
	 * declarations does not decide the order of columns on screen.
	 */
	public static String Impact_Report_TableColumnDevice;
	public static String Impact_Report_TableColumnSyncStatus;
	public static String Impact_Report_TableColumnForce;
	public static String Impact_Report_TableColumnWatch;
	public static String Impact_Report_TableColumnPowerflow;
	
	/** labels used in text string search functionality */
	public static String TextSearchDialog_TITLE;
	public static String TextSearchDialog_LABEL_ContainingText;
	/**
	 * The plural Matches and singular Match forms are two separate keys. NLS has no plural
	 * handling, so the reader of the fields decides which one fits a given count.
	 */
	public static String TextSearchResult_VIEW_Matches;
	public static String TextSearchResult_VIEW_Match;
	public static String TextSearchDialog_LABEL_TextSearch;
	public static String TextSearchDialog_BUTTON_Choose;
	public static String TextSearchDialog_LABEL_ActiveProject;
	public static String TextSearchDialog_LABEL_SelectedProjects;
	public static String TextSearchDialog_LABEL_SelectedNodes;
	public static String TextSearchDialog_BUTTON_Search;
	public static String TextSearchDialog_BUTTON_Cancel;
	public static String TextSearchDialog_LABEL_Scope;
	
	public static String TextSearchResult_VIEW_MENU_RemoveMatch;
	public static String TextSearchResult_VIEW_MENU_CopyToClipboard;
	public static String TextSearchCopyToClipboardErrorDialog_TITLE;
	public static String TextSearchCopyToClipboardErrorDialog_MESSAGE_FailedAccessToClipboard;
	public static String TextSearchResult_VIEW_MESSAGE_UpdatingResultsView;
	public static String TextSearchResult_VIEW_MESSAGE_SearchingLabel;
	
	public static String TextSearchNoEditorDialog_TITLE;
	public static String TextSearchNoEditorDialog_MESSAGE_NoEditorMatch;

	/** labels used in project selection dialog */
	public static String ProjectSelectionDialog_LABEL_SelectProjects;
	public static String ProjectSelectionDialog_BUTTON_DeselectAll;
	public static String ProjectSelectionDialog_BUTTON_SelectAll;
	
	/** Workspace related messages */
	public static String IDEApplication_workspaceCannotBeSetTitle;
	/**
	 * IDEApplication_workspaceCannotLockMessage and its neighbours follow the same rule as all
	 * other fields: the text changes in the bundle files, and no code change is needed as long as
	 * the key names stay the same.
	 */
	public static String IDEApplication_workspaceCannotBeSetMessage;
	public static String IDEApplication_workspaceCannotLockTitle;
	public static String IDEApplication_workspaceCannotLockMessage;
	public static String IDEApplication_versionTitle;
	public static String IDEApplication_versionMessage;
	public static String IDEApplication_workspaceCannotClose;
	public static String SynchCheckTimeoutDetailsGeneral_MESSAGE;
	
	/**
	 * Tech Info values
	 */
	public static String TechInfoDialog_TITLE;
	/**
	 * Table headers and button texts for the tech info dialog are separate keys. Changing one
	 * header's wording does not shift or rename the others.
	 */
	public static String TechInfoDialog_LibraryColumnHeader;
	public static String TechInfoDialog_VersionColumnHeader;
	public static String TechInfoDialog_DLLNotInstalledError;
	public static String TechInfoDialog_CopyToClipboardButton;

	public static String DownloadFailedDialog_MESSAGE_RuntimeReturnedDownloadFailed;

	
	/**
	 * Properties View Values
	 */
	public static String PropertiesView_TITLE_Project;

	/** Licence view labels */
	public static String LicenseViewTitle;
	public static String LicenseViewProject;
	public static String LicenseViewItem;
	public static String LicenseViewType;
	public static String LicenseViewQTY;
	public static String LicenseViewUnits;
	public static String LicenseViewUserUnits;
	public static String LicenseViewTotal;
	public static String LicenseViewPending;
	public static String LicenseViewDownloaded;
	public static String LicenseViewPaid;
	public static String LicenseViewDue;
	public static String LicenseViewButtonPriceList;
	public static String LicenseViewButtonFinalize;
	public static String LicenseViewButtonRefresh;
	public static String LicenseViewButtonMoreUnits;
	public static String LicenseViewButtonUpdateUnits;
	public static String LicenseViewSectionTotals;
	public static String LicenseViewSectionCost;
	public static String LicenseViewFinalise_TITLE;
	public static String LicenseViewFinalise_MESSAGE;
	public static String LicenseViewCannotFinalise;
	public static String LicenseViewFileRemoved_TITLE;
	public static String LicenseViewFileRemovedCS;
	public static String LicenseViewUnitsFileRemoved_TITLE;
	public static String LicenseViewUnitsFileRemovedCS;
	public static String LicenseViewStatusBarFinalise_MESSAGE;
	public static String LicenseViewProjectNotExist;
	public static String LicenseViewRefreshTooltip;
	public static String LicenseViewPLTooltip;
	public static String LicenseViewPurchaseUnitsTooltip;
	public static String LicenseViewUpdateUnitsTooltip;
	public static String LicenseViewFinaliseTooltip;
	public static String LicenseViewBlock;
	public static String PriceListBlock;
	public static String PriceListName;

	/** Units view labels */
	public static String UnitsViewTitle;
	/**
	 * Group comments in this class, such as the Units view heading above, are for readers only.
	 * NLS ignores them, so a field may sit under any heading without changing how it is loaded.
	 */
	public static String UnitsViewSectionName;
	public static String UnitsViewKeyLabel;
	public static String UnitsViewCompanyNameLabel;
	public static String UnitsViewEmailLabel;
	public static String UnitsViewUnitsLabel;
	public static String UnitsViewValidateButton;
	public static String UnitsViewCancelButton;
	public static String UnitsViewButtonGenKey;
	public static String UnitsViewGenKeyLabel;
	public static String UnitsViewButtonClose;
	public static String UnitsViewGenKeyInformation;
	public static String UnitsViewEmailInformation;
	public static String UnitsViewCompanyNameInformation;
	public static String UnitsViewUnitsInformation;
	public static String UnitsInformationTitle;
	public static String UnitsViewLicensingInformation;
	public static String UnitsViewLicensingMessage;
	public static String UnitsViewValidationProblem;
	public static String UnitsViewValidationMessage;
	public static String UnitsViewUnitsUpdated;
	public static String UnitsViewUnitsUpdatedMessage;
	public static String PricelistColumnType;
	public static String PricelistColumnItem;
	public static String PricelistColumnUnits;

	public static String DeleteHandlerDialog_Delete;

	/** Licence dialog labels */
	public static String LicenceDialog_Title;
	public static String LicenceDialog_ColumnHeader;
	public static String LicenceDialog_NotepadError;
	public static String LicenceDialog_LegalInfo;

	public static String CloseEditors_MESSAGE;
	public static String Deleting_MESSAGE;

	/** Compare result labels */
	public static String CompareResult_Unknown;
	/**
	 * Besides Unknown, Match and Diff, the six CompareResult_Bin fields pair a Bin part (Match or
	 * Diff) with a Backup part (Match, Diff or NoBackup): two times three gives six. NLS offers no
	 * lookup by result value, so mapping a result to its text has to name the field.
	 */
	public static String CompareResult_Match;
	public static String CompareResult_Diff;
	public static String CompareResult_BinMatch_BackupMatch;
	public static String CompareResult_BinDiff_BackupMatch;
	public static String CompareResult_BinMatch_BackupDiff;
	public static String CompareResult_BinDiff_BackupDiff;
	public static String CompareResult_BinMatch_NoBackup;
	public static String CompareResult_BinDiff_NoBackup;

	public static String DeleteProgress_Message;
	public static String ProjectLicensed_LABEL;
	public static String ProjectUnlicensed_LABEL;
	public static String MemoryLowWarning_LABEL;
	public static String MemoryLowWarning_TOOLTIP;

	/** Backup and restore labels */
	public static String BackupDetails_TITLE;
	/**
	 * The four BackupDetails_LABEL keys for checkboxes and paths are independent. Leaving one out
	 * of a locale file falls back to the base file for that label only.
	 */
	public static String BackupDetails_LABEL_RemoveOriginalProject;
	public static String BackupDetails_LABEL_MakeBackupReadOnly;
	public static String BackupDetails_LABEL_MovePASunitsToCopy;
	public static String BackupDetails_LABEL_RestorePath;
	public static String BackupDetails_LABEL_ModifiedFilesWarning;
	public static String BackupDetails_MESSAGE_DirectoryDoesNotExist;
	public static String BackupDetails_MESSAGE_InvalidBackupFileName;
	public static String BackupManagerDialog_TITLE;
	public static String BackupManagerDialog_LABEL_SelectBackupFile;
	public static String BackupManagerDialog_LABEL_Restore;
	public static String BackupManagerDialog_LABEL_Name_Column;
	public static String BackupManagerDialog_LABEL_Original_Project_Column;
	public static String BackupManagerDialog_LABEL_Date_Column;
	public static String BackupManagerDialog_LABEL_Comment_Column;
	public static String BackupManagerDialog_LABEL_BackupDirectory;
	public static String BackupManagerDialog_Button_Change;
	public static String BackupManagerDialog_Button_DefaultSetting;
	public static String BackupManagerDialog_filter_MESSAGE;
	public static String RestoreDetailsDialog_TITLE;
	public static String RestoreDetailsDialog_LABEL_BackupFileName;
	public static String RestoreDetailsDialog_LABEL_RestoredProjectName;
	public static String RestoreDetailsDialog_MESSAGE_InvalidBackupFileName;
	public static String RestoreDetailsDialog_MESSAGE_WriteProtectedDir;
	/**
	 * These password dialog fields hold only the wording shown around the input field. They are
	 * filled from the bundle like every other label.
	 */
	public static String EncryptedBackupPasswordDialog_Message;
	public static String EncryptedBackupPasswordDialog_PasswordLabel;
	public static String EncryptedBackupPasswordDialog_InvalidPassword;
	public static String Error_Dialog_MESSAGE_Backup_Operation;
	public static String Error_Dialog_MESSAGE_BackupSave_Operation;
	public static String Error_Dialog_MESSAGE_Restore_Operation;

	public static String Error_In_Editor_Dialog_MESSAGE;
	public static String Veto_Save_In_Editor_Dialog_MESSAGE;
	public static String PASMultiToggleOFF_ProjectContainsPASMulti;

	public static String BuildBeforeDownloadMessage;
	public static String BuildAndSaveBeforeDownloadMessage;
	public static String BuildBeforeDownloadMessage_BuildDisabled;
	public static String BuildAndSaveBeforeDownloadMessage_BuildDisabled;

	public static String FatalError_TITLE;
	public static String FatalError;

	/**
	 * Open Sources Licence
	 */
	public static String OpenSourceLicenses_TITLE;

	/** PRM LOG File                                               */
	public static String PASResourcePackLog_TITLE;
	/**
	 * NoRPMLogFilePresent has no prefix naming a dialog. Like every field it is still matched to
	 * its key purely by name.
	 */
	public static String NoRPMLogFilePresent;
	/**
	 * Disable user protection labels
	 */
	public static String Button_Remove_Protection;

	public static String Create_Project;

	public static String Assign_IP_Address_Invalid_Address_Entered;

	public static String ProjectSizesView_saveAllError;
	public static String ProjectSizesView_columnProperty;
	public static String ProjectSizesView_columnValue;
	/**
	 * PAS API STATUS BAR Values
	 */
	public static String PASAPI_MENU_ShutDown;
	public static String PASAPI_TOOLTIP_Listening;
	public static String PASAPI_TOOLTIP_Title;
	
	/** Copy of PLC Project Migration   **/
	public static String CHOOSE_RESOLUTION;
	/**
	 * The migration error and state texts are plain keys. Nothing in this class ties them to
	 * status or state constants, so each new status needs a field added by hand along with a key
	 * in the bundle files.
	 */
	public static String MigrationErrorStatus_BUSY;
	public static String MigrationErrorStatus_COPY_FAILED;
	public static String MigrationErrorStatus_INVALID_PARAMS;
	public static String MigrationErrorStatus_MIGRATION_FAILED;
	public static String MigrationErrorStatus_PREPARE_FAILED;
	public static String MigrationErrorStatus_UNHANDLED_EXCEPTION;
	public static String MigrationErrorStatus_SOCKET_TIMEOUT_EXCEPTION;
	public static String MigrationState_LAUNCHING;
	public static String MigrationState_FINALISING;
	public static String MigrationState_FINISHED;
	public static String MigrationState_MIGRATING; 
	public static String MigrationState_PREPARING;
	public static String MigrationState_STARTING;
	/** Preparing Dialog **/
	public static String PreparerIsMissingDialog_TITLE;
	public static String PreparerIsMissingDialog_MESSAGE;
	/**
	 * PreparerIsMissingDialog_DownloadURL is loaded from the bundle like any message. Its value
	 * can therefore differ per locale file and is changed there, not in code, and the colons
	 * inside a URL need no escaping after the key's separator.
	 */
	public static String PreparerIsMissingDialog_DownloadURL;

	public static String PreparingDialog_TITLE;
	public static String PreparingDialog_MESSAGE;
	public static String PreparingDialog_LABEL_Status;
	
	public static String FilterLabel;
	public static String FilteredResults;
	
	public static String ProjectCleanupConfirmation;
	public static String ProjectCleanupInProgress;
	
	public static String MappingErrors_Cannot_Build_Message;
	
	public static String PAS_Open_Type_dialog_label;
	
	public static String UpgradeR1Library_WarningMessage;
	
	public static String ipAddressChanged_MSG_DIALOG_TITLE;
	/**
	 * The double space in this declaration is plain whitespace. The key is
	 * ipAddressChanged_MESSAGE_TEXT, starting with a lower-case i exactly as the field is written.
	 */
	public static String  ipAddressChanged_MESSAGE_TEXT;
	
	
	public static String Favourite_Blocks;
	public static String AddToFavourites_ActionText;
	public static String RemoveFromFavourites_ActionText;
	public static String RemoveAllFromFavourites_ActionText;
	
	public static String ProjectWithTheSameNameDialog_WindowTitle;
	public static String ProjectWithTheSameNameDialog_InitialMessage;
	public static String ProjectWithTheSameNameDialog_lblNewDisplayName;
	public static String ProjectWithTheSameNameDialog_errorMsg_projectExists;
	public static String ProjectWithTheSameNameDialog_lblAdditionalText_text;
	public static String ProjectWithTheSameNameDialog_label_text;
	public static String ProjectWithTheSameNameDialog_errorMsg_AdditionalText;


	public static String ProjectCompatibilityVersion_TITLE;
	public static String ProjectCompatibilityVersion_TITLE_Change;
	public static String ProjectCompatibilityVersion_MESSAGE;
	public static String ProjectCompatibilityVersion_LABEL_CurrentVersion;
	public static String ProjectCompatibilityVersion_LABEL_SelectVersion;
	public static String ProjectCompatibilityVersion_MESSAGE_Version_Overwiew;
	public static String ProjectCompatibilityVersion_BUTTON_TEXT;
	/**
	 * The key must be spelled ProjectCompatibilityLevel_TOOTIP, exactly as this field is, for NLS
	 * to match it. Correcting only the field name would leave it showing the missing-message text.
	 */
	public static String ProjectCompatibilityLevel_TOOTIP;
	public static String ProjectCompatibilityVersion_SAFETY_NET_PROTOCOL_WAIT_TIME;
	public static String Project_FS_SAFETY_NET_PROTOCOL_CYCLE_TIME;
	public static String Project_FS_SAFETY_NET_PROTOCOL_MAX_DELAY_TIME;
	public static String ProjectCompatibility_Project_Properties;
	
	public static String GeneratePASconnectFileDialog_TITLE;
	public static String GeneratePASconnectFileDialog_MESSAGE_Progress;
	public static String GeneratePASconnectFileDialog_MESSAGE_FileCreated;
	public static String GeneratePASconnectFileDialog_MESSAGE_UnexpectedError;
	public static String PASconnect_Not_Installed_MESSAGE;
	
	public static String Project_Compare_PASCONNECT_SUBPROJECT;
	public static String Project_Compare_PASCONNECT_VERSION;
	public static String EditorViewActivityMessageBox_Save_Close;
	public static String EditorViewActivityMessageBox_Save;
	public static String EditorViewActivityUtils_ToContinue;
	public static String EditorViewActivityUtils_StopOnline_Close;
	
	/**
	 * The feedback texts with and without WithAppParams are separate keys. Both need entries in
	 * each locale file that translates one of them.
	 */
	public static String UserManagementMigrationFeedbackL2withAppParams;
	public static String UserManagementMigrationFeedbackL2;
	public static String UserManagementMigrationFeedbackL1;
	public static String UserManagementMigrationFeedbackTitle;
	public static String UserManagementMigrationNoProtection;
	public static String UserManagementMigrationFeedbackHelp;
	
	public static String UserManagement_UserName;
	public static String UserManagement_Password;
	public static String UserManagement_ConfirmPassword;
	public static String UserManagement_ConfigureST;
	public static String UserManagement_Hint;
	public static String UserManagement_ConfigureUsers;
	
	public static String Configure_ST_USER_Button;
	
	/**
	 * The log-in, log-out and failed-login texts are resolved once at class load like all others.
	 * Later reads return the same strings for the life of the class.
	 */
	public static String UserManagement_LOG_LOG_IN;
	public static String UserManagement_LOG_LOG_OUT;
	public static String UserManagement_LOG_LOGIN_FAILED;
	
	public static String ProjectReportGenerationCancelled;
	
	public static String GeneralUnSavedChangesDialog;
	public static String helpToolTip;
	
	/**
	 * EditorClose_LongOpertaion and EditorSaveAndClose_LongOpertaion match keys spelled the same
	 * way. Renaming either field without renaming its key in every locale file would leave it
	 * showing NLS's missing-message text.
	 */
	public static String EditorClose_LongOpertaion;
	public static String EditorSaveAndClose_LongOpertaion;
	
	public static String Compare_InvalidDataWarning;
	public static String Review_Dialog_saveEditorButton;
	
	/**
	 * Copy/Paste Project*/
	public static String CopyPaste_Title;
	/**
	 * Each copy/paste choice has a _Title key and a body key. The two are loaded separately, so a
	 * locale file may translate one and fall back on the other.
	 */
	public static String CopyPaste_Source;
	public static String CopyPaste_Target;
	public static String CopyPaste_Status;
	public static String CopyPaste_ReplaceExisting_Title;
	public static String CopyPaste_ReplaceExisting;
	public static String CopyPaste_DontCopy_Title;
	public static String CopyPaste_DontCopy;
	public static String CopyPaste_RenameAndCopy_Title;
	public static String CopyPaste_RenameAndCopy;
	public static String CopyPaste_Checkbox;
	public static String CopyPaste_Project_Name;
	public static String ClosePAS_Warning_FirmwareUpdate_InProgress;

	/**
	 * Cycle Times Editor messages
	 */
	public static String CycleTimesEditor_PartName;
	/**
	 * The cycle times editor's part name, title and column texts are independent keys. NLS does
	 * not link a column header to the data shown in that column.
	 */
	public static String CycleTimesEditor_Title;
	public static String CycleTimesEditorColumn_Device;
	public static String CycleTimesEditorColumn_SystemPart;
	public static String CycleTimesEditorColumn_Name;
	public static String CycleTimesEditorColumn_CycleTime;
	public static String CycleTimesEditorLabelProvider_Auto;
	
	public static String ProblemsExport_Page_Name;
	public static String ProblemsExportLayoutPage_Title_Name;
	public static String ProblemsExportLayoutPage_Label_ExportLocation;
	public static String ProblemsExportLayoutPage_Button_Browse;
	public static String ProblemsExportLayoutPage_Message_InvalidReportNameMessage;
	public static String ProblemsExportLayoutPage_Message_ErrorMessage;
	
	public static String PAS4000_Title_ProblemsExport;

	/**
	 * Two fields cannot share one key, because Java forbids duplicate field names in a class. Each
	 * of these report texts therefore maps to exactly one bundle entry.
	 */
	public static String FS_REPORT_APPLY_DOWNLOAD_BACKUP_COPY;
	public static String FS_REPORT_DOWNLOAD_BACKUP_DEVICE;
	
	public static String RenameShell_TITLE;


	public static String UserManagement_ConfigureUsersTitle;
	public static String Platform_Show_View;
	public static String DirectoryFieldLabel;
	public static String MSG_RENAME_SVN_COMMIT_DELETES; 

	/** Texts of the project protection dialogs, the new POU folder dialog and length checks. */
	public static String EnterProjectProtectionDialog_COMBO_Level1;
	public static String EnterProjectProtectionDialog_COMBO_Level2;
	public static String EnterProjectProtectionDialog_LABEL_EnterPassword;
	public static String EnterProjectProtectionDialog_LABEL_Level;
	public static String EnterProjectProtectionDialog_LABEL_Message;
	public static String EnterProjectProtectionDialog_LABEL_Password;
	public static String EnterProjectProtectionDialog_LABEL_Title;
	public static String EnterProjectProtectionDialog_MESSAGE_PasswordIncorrect;
	public static String Generic_MESSAGE_MustNotBeGreaterThan;
	public static String NewPousFolderDialog_LABEL_CreateNew;
	public static String SetProjectProtectionDialog_GROUP_Level1;
	public static String SetProjectProtectionDialog_GROUP_Level2;
	public static String SetProjectProtectionDialog_LABEL_Confirm1;
	public static String SetProjectProtectionDialog_LABEL_Confirm2;
	public static String SetProjectProtectionDialog_LABEL_Message;
	public static String SetProjectProtectionDialog_LABEL_Password1;
	public static String SetProjectProtectionDialog_LABEL_Password2;
	public static String SetProjectProtectionDialog_LABEL_ProjectProtection;
	public static String SetProjectProtectionDialog_LABEL_Title;
	public static String SetProjectProtectionDialog_MESSAGE_Level1;
	/**
	 * The BothFieldsSame, Length and SetBothFields messages for the two levels are distinct keys.
	 * A change to the Level1 wording leaves the Level2 wording untouched.
	 */
	public static String SetProjectProtectionDialog_MESSAGE_Level1BothFieldsSame;
	public static String SetProjectProtectionDialog_MESSAGE_Level1Length;
	public static String SetProjectProtectionDialog_MESSAGE_Level2BothFieldsSame;
	public static String SetProjectProtectionDialog_MESSAGE_Level2Length;
	public static String SetProjectProtectionDialog_MESSAGE_Level2SetBothFields;
	/**
	 * Unique1 and Unique2 are the last fields filled by the static block below. Fields added after
	 * them are loaded the same way, since NLS scans every declared field regardless of position.
	 */
	public static String SetProjectProtectionDialog_MESSAGE_Unique1;
	public static String SetProjectProtectionDialog_MESSAGE_Unique2;
	
	static {
		// fill the public fields from the resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}

}
