/*
 * Supplies localized text for the server's API command messages: the static block has Eclipse NLS
 * load the properties bundle named by BUNDLE_NAME and assign each public static String field from
 * it.
 */
package com.dravera.pas.platform.passerver.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {
	/**
	 * Base name of the properties bundle, resolved as messages.properties (plus locale variants)
	 * inside this package.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.passerver.resources.messages";
	
	/**
	 * Each field receives the bundle entry whose key equals the field name, so renaming a field
	 * also requires renaming its key in the properties files.
	 */
	public static String PASAPI_CreateDevice_InvalidfirmwareVersion;
	public static String PASAPI_ProjectNameEmpty;
	public static String PASAPI_ProjectNameTooLong;
	public static String PASAPI_ProjectNameInvalid;
	public static String PASAPI_ProjectAuthorTooLong;
	public static String PASAPI_ProjectCommentTooLong;
	public static String PASAPI_StateMachine_NoProject;
	public static String PASAPI_StateMachine_NoResourceDeployed;
	public static String PASAPI_StateMachine_POUNotEnabled;
	public static String PASAPI_MustBeValidDirName_MESSAGE;
	public static String PASAPI_CannotLinkToProject;
	public static String PASAPI_ProjectCompatibilityVersionInvalid;
	public static String PASAPI_invalidBackupPouPath;
	public static String PASAPI_POUProtectInvalidRdWrProtectionType;
	public static String PASAPI_GenericMappingError;
	public static String PASAPI_CreateMappingVariableNotFound;
	public static String PASAPI_GenericAgreeMappingError;
	public static String PASAPI_SecurityWarning_PathOutsideAppData;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
