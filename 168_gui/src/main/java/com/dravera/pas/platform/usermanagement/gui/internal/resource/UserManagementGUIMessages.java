package com.dravera.pas.platform.usermanagement.gui.internal.resource;

import org.eclipse.osgi.util.NLS;

/**
 * UserManagementGUIMessages is the local messages class to access
 * the language specific texts from the language specific properties
 * file (messages.properties)
 * <br>
 * For adding a new text like title or message add a new public static String
 * variable here and configure the default text in messages.properties resource
 */
@SuppressWarnings("nls")
public class UserManagementGUIMessages extends NLS {
    /**
     * The bundle name is the base name of the properties files that NLS loads; every public static
     * String field below is filled from the key with the same name. A field with no matching key
     * is left with a placeholder text by NLS, and a key with no matching field is ignored, so
     * renaming a field also means renaming its key in every language file. Fields must stay
     * public, static, non-final Strings, since NLS sets them through reflection when the class is
     * initialized in the static block below. Misspelled names such as LOGINDIALOG_CHANGE_PASSOWRD
     * or GROUP_PROTECTBLOCKs_PRIVILEGE are themselves the property keys and must match the files
     * exactly. Texts that take arguments are meant to be passed through NLS.bind by their callers.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.usermanagement.gui.internal.resource.messages"; //$NON-NLS-1$

    /** Title text for editor composite */
    public static String EDITOR_COMPOSITE_TITLETEXT;

    /** General text for errors or exceptions that show a detail dialog */
    public static String EDITOR_COMPOSITE_GENERAL_ERROR_MSG;

    /** Title text for group section */
    public static String GROUPSECTION_TEXT;

    /** Text in group table filter field */
    public static String GROUPTABLE_FILTERTEXT;

    /** Text for group name column */
    public static String GROUPTABLE_GROUPNAME_COLUMNTEXT;

    /** Text for group comment column */
    public static String GROUPTABLE_COMMENT_COLUMNTEXT;

    /** Text for group add button */
    public static String GROUPTABLE_ADDBUTTON_TEXT;

    /** Text for group delete button */
    public static String GROUPTABLE_DELBUTTON_TEXT;

    /** Title text for user section */
    public static String USERSECTION_TEXT;

    /** Text in user table filter field */
    public static String USERTABLE_FILTERTEXT;

    /** Text for user name column */
    public static String USERTABLE_USERNAME_COLUMNTEXT;

    /** Text for user group column */
    public static String USERTABLE_USERGROUP_COLUMNTEXT;

    /** Text for user password column */
    public static String USERTABLE_PASSWORD_COLUMNTEXT;

    /** Text for user confirm password column */
    public static String USERTABLE_CONFIRMPASSWORD_COLUMNTEXT;

    /** Text for user add button */
    public static String USERTABLE_ADDBUTTON_TEXT;

    /** Text for user delete button */
    public static String USERTABLE_DELBUTTON_TEXT;

    /** Read project based privilege text */
    public static String GROUP_READPROJECT_PRIVILEGE;

    /** Non safety related based privilege text */
    public static String GROUP_NONSAFETYRELATED_PRIVILEGE;

    /** Application parameters based privilege text */
    public static String GROUP_APPLICATIONPARAMETERS_PRIVILEGE;

    /** Safety related based privilege text */
    public static String GROUP_SAFETYRELATED_PRIVILEGE;

    /** Protect blocks based privilege text */
    public static String GROUP_PROTECTBLOCKs_PRIVILEGE;

    /** Download based privilege text */
    public static String GROUP_DOWNLOAD_PRIVILEGE;

    /** User management based privilege text */
    public static String GROUP_USER_MANAGEMENT_PRIVILEGE;

    /** Select all text in the group/user table context menu */
    public static String TABLE_CONTEXTMENU_SELECTALL_TEXT;

    /** Login dialog title */
    public static String LOGINDIALOG_LOGIN_TITLE;

    /** Login dialog change password text */
    public static String LOGINDIALOG_CHANGE_PASSOWRD;

    /** Login dialog text if the user does not exist */
    public static String LOGINDIALOG_USER_NOT_EXIST;

    /** Login dialog remember credentials text */
    public static String LOGINDIALOG_REMEMBER_CREDENTIALS;

    /** Login dialog validate credentials error message */
    public static String LOGINDIALOG_LOGINFAILED;

    /** Login dialog set password text */
    public static String LOGINDIALOG_SETPASSWORD;

    /** Login dialog text to enter valid username*/
    public static String LOGINDIALOG_ENTERVALIDUSERNAME;

    /** Change password dialog title */
    public static String CHANGEPASSWORD_TITLE;

    /** Old password text */
    public static String CHANGEPASSWORD_OLDPASSWORD;

    /** New password text */
    public static String CHANGEPASSWORD_NEWPASSWORD;

    /** Confirm password text */
    public static String CHANGEPASSWORD_CONFIRMPASSWORD;

    /** Error message text for incorrect password */
    public static String CHANGEPASSWORD_INCORRECTPASSWORD;

    /** Change password message */
    public static String CHANGEPASSWORD_MESSAGE;

    /** Message if provided login data is wrong */
    public static String LOGINDIALOG_UNABLE_TO_LOGIN;

    /** Message if user is missing configuration privilege */
    public static String LOGINDIALOG_INSUFFICINET_PRIVILEGE1;

    /** Message if user is missing configuration privilege */
    public static String LOGINDIALOG_INSUFFICINET_PRIVILEGE2;

    /** Login dialog login text */
    public static String LOGINDIALOG_LOGIN;

    /** Password policy section title */
    public static String PASSWORDPOLICYSECTION_TEXT;

    /** Password policy section group min password length */
    public static String PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH;

    /** Password policy section group min number count */
    public static String PASSWORDPOLICYGROUP_MIN_NUMBER_COUNT;

    /** Password policy section group min special char count */
    public static String PASSWORDPOLICYGROUP_MIN_SPECIAL_CHAR_COUNT;

    /** Password policy group invalid entry text */
    public static String PASSWORDPOLICYGROUP_INVALID_ENTRY;

    /** Message that is shown when min number and special char count is too high */
    public static String PASSWORDPOLICYGROUP_NUMBER_AND_SPECIAL_CHAR_COUNT_TOO_HIGH;

    /** Message that is shown when min password length is too small */
    public static String PASSWORDPOLICYGROUP_MIN_PASSWORD_LENGTH_TOO_SMALL;

    /** Filter text in credential manager dialog table */
    public static String CREDENTIAL_MANAGER_FILTER_TEXT;

    /** Text for project name column */
    public static String CREDENTIALTABLE_PROJECTNAME_COLUMNTEXT;

    /** Description text for the credential manager */
    public static String CREDENTIAL_MANAGER_DESCRIPTION;

    /** Text for the user and group node in the user management compare editor 'More details...' dialog */
    public static String EDITOR_COMPARE_USERMANAGEMENT_NODE;

    /** Text for the user groups node in the user management and password policy compare editor */
    public static String EDITOR_COMPARE_UM_GROUPS_NODE;

    /** Text for the privilege node in the user management and password policy compare editor */
    public static String EDITOR_COMPARE_UM_PRIVILEGE;

    /** Text for the privilege yes node in the user management compare editor */
    public static String EDITOR_COMPARE_UM_PRIVILEGE_YES;

    /** Text for the privilege no node in the user management compare editor */
    public static String EDITOR_COMPARE_UM_PRIVILEGE_NO;

    /** Text for the comment node in the user management compare editor */
    public static String EDITOR_COMPARE_UM_COMMENT;

    /** Text for the group node in the user management compare editor */
    public static String EDITOR_COMPARE_UM_GROUP;

    /** Text for the users node in the user management compare editor */
    public static String EDITOR_COMPARE_UM_USERS;

    /** Text for the password policy node in the password policy compare editor */
    public static String EDITOR_COMPARE_PASSWORD_POLICY_NODE;

    /** Text for the user management and password policy compare editor 'More details...' dialog title */
    public static String EDITOR_COMPARE_UM_DETAIL_TITLE;

    /** Text for the user management and password policy compare editor refresh action */
    public static String EDITOR_COMPARE_UM_REFRESH_ACTION;

    /** Text for the name column of the user management and password policy compare editor */
    public static String EDITOR_COMPARE_UM_EDITOR_NAMECOLUMN;

    /** Text for the value column of the user management and password policy compare editor */
    public static String EDITOR_COMPARE_UM_EDITOR_VALUECOLUMN;

    /** Text for the 'Go to ...' action in user management and password policy compare editor */
    public static String EDITOR_COMPARE_UM_ACTIONGOTO;

    /** Error message text for the user management editor */
    public static String USERMANAGEMENT_EDITOR_ERROR;

    /** Dialog message text when the editor is dirty */
    public static String EXPORTIMPORT_EDITOR_DIRTY_ERROR;

    /** Dialog message text when there are errors in the editor */
    public static String EXPORTIMPORT_EDITOR_ERRORS_IN_EDITOR;

    /** Text for export action */
    public static String EXPORTIMPORT_EXPORT_ACTION_MESSAGE;

    /** Text for export failed message */
    public static String EXPORTIMPORT_EXPORT_FAILED_MESSAGE;

    /** Text for import action */
    public static String EXPORTIMPORT_IMPORT_ACTION_MESSAGE;

    /** Text for import failed message */
    public static String EXPORTIMPORT_IMPORT_FAILED_MESSAGE;

    /** Overwrite confirm message */
    public static String EXPORTIMPORT_OVERWRITE_CONFIRM_MESSAGE;

    /** Message text if selected element can not be deleted */
    public static String USERMANAGEMENT_EDITOR_UNABLE_TO_DELETE;

    /** Text for external user management configuration handling */
    public static String CONFIGURE_USERS;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, UserManagementGUIMessages.class);
    }


    /**
     * Never instantiated; the class only carries the static message fields, so a private
     * constructor keeps callers to static access.
     */
    private UserManagementGUIMessages() {}

}
