/*
 * Holds the localized strings for this plug-in. The static block hands the class to NLS, which
 * fills each public static String field from the properties bundle entry whose key equals the
 * field name. Fields must stay public, static and non-final so NLS can assign them.
 */
package com.dravera.pas.platform.core.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {

	  /**
	   * Base name of the properties bundle, resolved through the class loader. It must match the
	   * package and the messages properties file name.
	   */
	  private static final String BUNDLE_NAME = "com.dravera.pas.platform.core.internal.messages";

	  public static String                PAS_ERROR_TITLE_CRC;
	  public static String                PAS_ERROR_LOADING_CRC;
	  public static String                PAS_ERROR_SAVING_CRC;
	  public static String                AboutPASDialog_LABEL_UnknownBuild_version;
	  public static String				  PAS_WARNING_INCOMPLETE_DELETE;
	  
	  public static String				  PAS_ERROR_CANNOT_WRITE_TO_DISK;
	  
	  public static String				  ProjectLibraryError_Title;
	  public static String				  ProjectLibraryError_Message;
	  public static String				  ProjectLibraryEncryption_Message;
	  public static String                InputDialog_TitleAreaMessage;

	  public static String				  TableDialog_TitleAreaMessage;
	  public static String                TableDialog_FilterMessage;
		
	  public static String PasswordDialog_TitleAreaMessage;
	  public static String PasswordDialog_PasswordNotMatchingMessage;
	  public static String PasswordDialog_PasswordTextField;
	  public static String PasswordDialog_ConfirmPasswordTextField;
	  
	  public static String DownloadBackup_DeviceDialog_TitleAreaAppendText;
	  	  
	  static {
	    // initialize resource bundle
	    NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	  }

	}
