/*
 * Builds a grid-layout workbench preference page. The constructor binds the page to the plug-in
 * preference store, so the field editor added later loads from and saves to that store.
 */
package com.dravera.pas.platform.gui.preferences;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page with a single masked text field stored under PASSWORD_ID in the plug-in's
 * preference store.
 */
public class PreferenceInitializer extends FieldEditorPreferencePage implements
      IWorkbenchPreferencePage {
   private static String PASSWORD_ID = "PASSWORD_ID";

   public PreferenceInitializer() {
      super(GRID);

      IPreferenceStore store = PlatformUIPlugin.getDefault()
            .getPreferenceStore();
      setPreferenceStore(store);
   }

   @Override
   protected void createFieldEditors() {
      StringFieldEditor passwordField = new StringFieldEditor(PASSWORD_ID,
            "E&nter new Password:", getFieldEditorParent());
      // The editor has already created its text control, so this fetches that control and masks
      // what is typed as '*'.
      passwordField.getTextControl(getFieldEditorParent()).setEchoChar('*');
      addField(passwordField);
   }

   /**
    * Nothing to do here because the constructor has already set the store.
    */
   @Override
   public void init(IWorkbench workbench) {}

}
