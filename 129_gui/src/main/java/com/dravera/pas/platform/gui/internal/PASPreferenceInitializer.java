package com.dravera.pas.platform.gui.internal;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.PlatformUI;

public class PASPreferenceInitializer extends AbstractPreferenceInitializer
{

    public PASPreferenceInitializer()
    {

    }

    public void initializeDefaultPreferences()
    {
        //Initialise default value for perspective bar position.
        PlatformUI.getPreferenceStore().setDefault(
            IWorkbenchPreferenceConstants.DOCK_PERSPECTIVE_BAR,
            IWorkbenchPreferenceConstants.RIGHT);

        //Activate perspective buttons with text instead of just icons.
        PlatformUI.getPreferenceStore().setDefault(
            IWorkbenchPreferenceConstants.SHOW_TEXT_ON_PERSPECTIVE_BAR, true);

        // Use the non-traditional tab style.
        PlatformUI
            .getPreferenceStore()
            .setDefault(IWorkbenchPreferenceConstants.SHOW_TRADITIONAL_STYLE_TABS,
                false);

      //Add the PAS perspectives to the perspective bar and remove the editor and view preference pages
        initializePerspective();
        // Runs after the perspective setup; both steps need a running workbench, because they read
        // its registries.
        removeEditorPreference();

    }

    private void initializePerspective() {
        IPerspectiveRegistry perspectiveRegistry = 
                PlatformUI.getWorkbench().getPerspectiveRegistry();
        IPerspectiveDescriptor[] perspectives = 
                perspectiveRegistry.getPerspectives();
        
        if(perspectives == null){
            return;
        }
        String extras = null;
        // Every perspective whose id contains "com.dravera.pas" is joined with a trailing comma, for
        // example "a,b,".
        for(int i = 0; i < perspectives.length; i++){
            String id = perspectives[i].getId();
            if(id.contains("com.dravera.pas")){
                extras = 
                        (extras == null ? "" : extras) + id + ",";
            }
        }
        // When no perspective matches, extras stays null and that null is what gets set as the
        // default.
        PlatformUI.getPreferenceStore().setDefault(
                IWorkbenchPreferenceConstants.PERSPECTIVE_BAR_EXTRAS, extras);
        
    }

    private void removeEditorPreference() {
        PreferenceManager preferenceManager = 
                PlatformUI.getWorkbench().getPreferenceManager();
        IPreferenceNode general = preferenceManager.find(
            "org.eclipse.ui.preferencePages.Workbench");
        if(general != null){
            // Removes the editors and views pages from the General preference node, so they are
            // hidden from the preferences dialog.
            general.remove("org.eclipse.ui.preferencePages.Editors");
            general.remove("org.eclipse.ui.preferencePages.Views");
        }
    }
}
