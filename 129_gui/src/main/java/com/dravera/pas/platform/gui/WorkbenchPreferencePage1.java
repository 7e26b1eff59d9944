package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Defines the preference page for core.
 * @see Preferences
 */
public class WorkbenchPreferencePage1 extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{

  /**
   * Preference key shared by the field editor and the default initializer; it is stored in the
   * workbench preference store, not this bundle's.
   */
  public static String AUTO_COMPLETION = "AUTO_COMPLETION";

  /**
   * Constructor
   */
  public WorkbenchPreferencePage1()
  {
    super();
  }

  /*
   * @see FieldEditorPreferencePage#createFieldEditors()
   */
  @Override
  protected void createFieldEditors()
  {
    // Set parent composite for the field editors
    Composite parent = getFieldEditorParent();

    // Create field editor: auto completion active
    BooleanFieldEditor booleanAutoCompletionField = new BooleanFieldEditor(AUTO_COMPLETION, 
        PASMessages.AUTOCOMPLETION, parent);
    // The editor is bound explicitly to the workbench store so it reads and writes the same store
    // the page uses.
    booleanAutoCompletionField.setPreferenceStore(PlatformUI.getPreferenceStore());
    booleanAutoCompletionField.load();
    addField(booleanAutoCompletionField);
  }

  /*
   * @see IWorkbenchPreferencePage#init(IWorkbench)
   */
  public void init(IWorkbench workbench)
  {
    setPreferenceStore(PlatformUI.getPreferenceStore());
    // The default is registered whenever the page is opened, so an unset key reads as false.
    initPreferences(getPreferenceStore());
  }

  /**
   * Initialize the default preferences.
   * @param store the default preferences store.
   */
  public static void initPreferences(IPreferenceStore store)
  {
    // Only the default value is set; a value the user has already stored is kept.
    store.setDefault(AUTO_COMPLETION, false);
  }
}
