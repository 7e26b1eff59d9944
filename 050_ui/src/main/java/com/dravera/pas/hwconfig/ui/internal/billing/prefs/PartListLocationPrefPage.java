/*
 * Preference page with a grid layout for the default output directory, built on a base class that
 * adds a security check. initPreferences builds the default from the user's documents folder plus
 * a PAS4000 subfolder, creating that folder if it is missing, and registers the path as the store
 * default. init runs it on the workbench store, and performDefaults runs it again after the
 * superclass reset. The directory key and label come from the two overriding getters.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.prefs;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.platform.backup.FieldEditorPreferencePageWithSecurityCheck;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * <h4>Filesystem Location Preference Page</h4>
 */
public class PartListLocationPrefPage extends
        FieldEditorPreferencePageWithSecurityCheck implements IWorkbenchPreferencePage {

	private static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";

	public PartListLocationPrefPage() {
		super(FieldEditorPreferencePage.GRID);
	}

	@Override
	public void init(IWorkbench workbench) {
		// The store must be set first so the default lands in the store this page edits.
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	public static void initPreferences(IPreferenceStore ps) {
		// If the documents folder is unknown or empty, no default is registered here.
		File pasDirectory = null;

		String myDocs = Windows.getMyDocumentsDir();
		if (myDocs != null && !myDocs.isEmpty()) {
			pasDirectory = new File(myDocs, PAS_PROJECT_DIRECTORY_NAME);
			if (!pasDirectory.exists()) {
				pasDirectory.mkdirs();
			}
		}
		if (pasDirectory != null) {
			ps.setDefault(BOMPrefSettingKeys.PREF_BOM_KEY_DEFAULT_DIRECTORY, pasDirectory.getAbsolutePath());
		}
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		initPreferences(getPreferenceStore());
	}

	 /**
	  * Same literal as BOMPrefSettingKeys.PREF_BOM_KEY_DEFAULT_DIRECTORY, so the field edits the
	  * value initPreferences defaults.
	  */
	 protected String getDirectoryPreferenceKey() {
		 return "PREF_BOM_KEY_DEFAULT_DIRECTORY";
	 }
	
	 protected String getDirectoryFieldLabel() {
		return PluginTexts.Pref_PartList_Location;
	 }
}
