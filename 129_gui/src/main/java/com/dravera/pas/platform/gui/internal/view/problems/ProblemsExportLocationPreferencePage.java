/*
 * Preference page, backed by the platform UI preference store, for the directory where problem
 * lists are exported. On init it registers a default location: a folder under the user's documents
 * directory, created on disk if it is missing. The base class builds its directory field from the
 * key and label returned here.
 */
package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.backup.FieldEditorPreferencePageWithSecurityCheck;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.core.jna.Windows;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class ProblemsExportLocationPreferencePage extends FieldEditorPreferencePageWithSecurityCheck implements IWorkbenchPreferencePage{


    protected static final String PAS_PROJECT_DIRECTORY_NAME = "PAS4000";
    /**
     * Also read by the export wizard page to prefill its location field.
     */
    public static final String PROBLEMS_EXPORT_OUTPUT_LOCATION = "PROBLEMS_EXPORT_OUTPUT_LOCATION";
    
    @Override
    public void init(IWorkbench workbench) {
        // The store must be set before initPreferences, which writes its default into this same
        // store.
        setPreferenceStore(PlatformUI.getPreferenceStore());
        final IPreferenceStore store = getPreferenceStore();
        initPreferences(store);
    }

    private void initPreferences(IPreferenceStore store) {
        
        final String myDocumentsDir = Windows.getMyDocumentsDir();
        File file = null;
        // Without a documents directory no default is registered, and reading the key then yields
        // an empty string.
        if (myDocumentsDir!=null && !myDocumentsDir.isEmpty()) {
            file = new File(myDocumentsDir, PAS_PROJECT_DIRECTORY_NAME);
            if (!file.exists()) {
                file.mkdirs();    
            }
        }
        
        if (file != null) {
            store.setDefault(PROBLEMS_EXPORT_OUTPUT_LOCATION, file.getAbsolutePath());
        }
    }

    @Override
    protected String getDirectoryPreferenceKey() {
        return PROBLEMS_EXPORT_OUTPUT_LOCATION;
    }

    @Override
    protected String getDirectoryFieldLabel() {
        return Messages.Pref_Report_Location;
    }
}
