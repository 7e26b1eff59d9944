package com.dravera.pas.vcs.ui.preference.pages;

import com.dravera.pas.vcs.ui.VCSPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for the VCS category preferences
 */
public class VCSCategoryPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
  
  /**
   * Key under which the run-in-background flag is stored in the plugin preference store.
   */
  public static String RUN_IN_BACKGROUND = "RUN_IN_BACKGROUND";
  
  @Override
  protected void createFieldEditors() {   
  }
  
  
  /**
   * Initialize the preference page for the IDE's Workbench.
   * 
   * @param workbench the workbench
   */
  @Override
  public void init(IWorkbench workbench) {
    setPreferenceStore(VCSPlugin.getDefault().getPreferenceStore());
    initPreferences(getPreferenceStore());
    // The page has no field editors, so the Defaults and Apply buttons are hidden.
    noDefaultAndApplyButton();
  }
  
  /**
   * Only sets the default value of the flag, which defaults to true.
   */
  public static void initPreferences(IPreferenceStore store) {
    store.setDefault(RUN_IN_BACKGROUND, true);
  } 
}
