/*
 * Preference page for the default XML export folder, kept in the workbench preference store under
 * PREF_XML_KEY_DEFAULT_DIRECTORY, the same key XMLConfigWizardPage reads its starting folder from.
 * Both init and performDefaults register My Documents\PAS4000 as the default value and create that
 * folder when needed.
 */
package com.dravera.pas.hwconfig.ui.internal.xml;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.platform.backup.FieldEditorPreferencePageWithSecurityCheck;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class XmlLocationPrefPage extends FieldEditorPreferencePageWithSecurityCheck implements IWorkbenchPreferencePage {

	private static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";
	public static final String PREF_XML_KEY_DEFAULT_DIRECTORY = "PREF_XML_KEY_DEFAULT_DIRECTORY";

	public XmlLocationPrefPage() {
		super(FieldEditorPreferencePage.GRID);
	}

	@Override
	public void init(IWorkbench workbench) {
		setPreferenceStore(PlatformUI.getPreferenceStore());		
		initPreferences(getPreferenceStore());
	}
	
	/**
	 * Sets only the store default and leaves any value the user saved; when My Documents is
	 * unavailable, no default is registered.
	 */
	public static void initPreferences(IPreferenceStore preferenceStore) {
		File pasDirectory = null;
		String myDocs = Windows.getMyDocumentsDir();
		if(myDocs != null && myDocs.isEmpty() == false) {
			pasDirectory = new File(myDocs, PAS_PROJECT_DIRECTORY_NAME);
			if(pasDirectory.exists() == false)
				pasDirectory.mkdirs();
		}
		if(pasDirectory != null)
			preferenceStore.setDefault(PREF_XML_KEY_DEFAULT_DIRECTORY, pasDirectory.getAbsolutePath());
	}
	
	@Override
	protected void performDefaults() {
		super.performDefaults();
		// Runs after the base reset so the default is registered again, recreating the folder if
		// it was removed.
		initPreferences(getPreferenceStore());
	}

	@Override
	protected String getDirectoryPreferenceKey() {
		return PREF_XML_KEY_DEFAULT_DIRECTORY;
	}

	@Override
	protected String getDirectoryFieldLabel() {
		return PluginTexts.Pref_PartList_Location;
	}
}
