/*
 * Supplies localized text for the diagnostic wizard, its pages, menus and dialogs from one
 * properties bundle. The public fields are filled once at class load, while getString looks up any
 * key at call time and never throws for an absent key.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.messages"; //$NON-NLS-1$

	/**
	 * Loaded during class initialization, before the static block below; if the bundle is missing,
	 * getBundle throws and the class fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * NLS fills each field whose exact name matches a bundle key, so renaming a field, spelling
	 * included, needs the same change to its key.
	 */
	public static String CreateDiagnosticWizard_DIALOG_TITLE;

	public static String BasicDetailsPage_WIZARD_PAGE_TITLE;

	public static String BasicDetailsPage_description_WIZARD_PAGE_TITLE_HELP_TEXT;

	public static String BasicDetailsPage_diagnosticName_LABEL;

	public static String BasicDetailsPage_uniqueName_ERROR_MESSAGE;

	public static String BasicDetailsPage_alphaNumberic_ERROR_MESSAGE;

	public static String BasicDetailsPage_underscore_ERROR_MESSAGE;

	public static String BasicDetailsPage_singleUnderscore_ERROR_MESSAGE;

	public static String BasicDetailsPage_nameMandatory_ERROR_MESSAGE;

	public static String BasicDetailsPage_mandatoryText_ERROR_MESSAGE;

	public static String BasicDetailsPage_mandatoryTextDefault_ERROR_MESSAGE;

	public static String BasicDetailsPage_DID_LABEL;

	public static String BasicDetailsPage_TextLabel;

	public static String BasicDetailsPage_ConditionLabel;

	public static String AddExistingDiagnosticPage_description_WIZARD_PAGE_TITLE_HELP_TEXT;

	public static String AddExistingDiagnosticPage_NoDiagnosticSelected_ERROR_MESSAGE;

	public static String AddExistingDiagnosticPage_DiagnosticNameNotUnique_ERROR_MESSAGE;

	public static String PriorityScopeSeverityPage_WIZARD_PAGE_TITLE;

	public static String PriorityScopeSeverityPage_description_WIZARD_PAGE_TITLE_HELP_TEXT;

	public static String Scope_LABEL;

	public static String RemoveDiagnosticConnections_MENU_LABEL;

	public static String RemoveConnections_DIALOG_TITLE;

	public static String RemoveConnections_CONFIRMATION_MESSAGE;

	public static String addExistingDiagnostic_MENU_LABEL;

	public static String addNewDiagnostic_MENU_LABEL;

	public static String DiagnosticSection_display;
	
	public static String DiagnosticSection_diagnostic;
	

	public static String DiagnosticDeletPage_title;
	
	public static String DiagnosticDeletPage_description;
	
	public static String DiagnosticDeleteMenu_title;

	public static String DiagnosticCreateMenu_title;

	public static String DiagnosticShowMenu_title;
	
	public static String DiagnosticDialogDelete_saveEditor;
	
	public static String DiagnosticDialogCreate_saveEditor;
	
	public static String DiagColumnHeaderText;
	
	public static String SelectAllDiagnostics;
	
	static {
		// Runs in the static initializer so the fields hold their text before any caller reads
		// them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only serves static text.
	 */
	private Messages() {
	}

	/**
	 * On a missing key the exception is logged and the key returns wrapped in exclamation marks,
	 * so "Foo" gives "!Foo!" and the gap shows in the UI.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return '!' + key + '!';
		}
	}
}
