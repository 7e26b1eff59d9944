package com.dravera.pas.iec1131.debug.gui;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents the Preferences Page for the powerflow view.
 * It contains all the field Editors.
 */
public class PowerflowPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

  /**
   * Preference key under which the auto-start flag is stored; initPreferences registers its
   * default of true.
   */
  public static String AUTO_START_NAME = "powerflowAutomaticStart";
  /**
   * Preference key for the default value format; the radio group stores the FormatTypes name of
   * the chosen entry under it.
   */
  public static String POWERFLOW_FORMAT_PREF_NAME = "defaultPFValueFormat";

  private BooleanFieldEditor _booleanFieldEditor;
  private PowerflowRadioGroupFieldEditor _radioGroupFieldEditor;

  private static Logger logger = null;

  /**
   * @return Logger for the PowerflowPreferences.
   */
  public static Logger getLogger() {
    // Lazily created on first call and not synchronized, so two threads racing here may each fetch
    // a logger.
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(PowerflowPreferences.class);
    }
    return logger;
  }

  /**
   * Powerflow preferences default contructor.
   */
  public PowerflowPreferences() {
    super();

  }

  /**
   * Powerflow preferences contructor.
   * 
   * @param style
   *          int: Style of the layout.
   */
  public PowerflowPreferences(int style) {
    super(style);

  }

  /**
   * Powerflow preferences contructor.
   * 
   * @param title
   *          String: Title for the Powerflow preferences.
   * @param style
   *          int: Style of the layout.
   */
  public PowerflowPreferences(String title, int style) {
    super(title, style);

  }

  /**
   * Powerflow preferences contructor.
   * 
   * @param title
   *          String: Title for the Powerflow preferences.
   * @param image
   *          ImageDescriptor: Image Descriptor.
   * @param style
   *          int: Style of the layout.
   */
  public PowerflowPreferences(String title, ImageDescriptor image, int style) {
    super(title, image, style);

  }

  @Override
  protected void createFieldEditors() {

    // Both editors must take getFieldEditorParent() as parent so the page lays them out and loads
    // and stores them through addField.
    _booleanFieldEditor = new BooleanFieldEditor(AUTO_START_NAME,
        ResourceMessages.Automatic_Start_Label, getFieldEditorParent());
    addField(_booleanFieldEditor);

    // One column; each entry pairs a shown label with the stored FormatTypes name, and
    // INDETERMINATE is the entry for the variable's own format.
    _radioGroupFieldEditor = new PowerflowRadioGroupFieldEditor(POWERFLOW_FORMAT_PREF_NAME,
        ResourceMessages.Default_powerflow_Values_Format,
        1,
        new String[][] {{ResourceMessages.Default_Variable_Format, FormatTypes.INDETERMINATE.getName()},
            {ResourceMessages.BINFormat_LABEL, FormatTypes.BIN.getName()},
            {ResourceMessages.DECFormat_LABEL, FormatTypes.DEC.getName()},
            {ResourceMessages.HEXFormat_LABEL, FormatTypes.HEX.getName()},
            {ResourceMessages.OCTFormat_LABEL, FormatTypes.OCT.getName()}},
        getFieldEditorParent());
    addField(_radioGroupFieldEditor);
  }

  @Override
  public void init(IWorkbench workbench) {

    // The store must be set before initPreferences so the defaults land in the same store the
    // field editors read from.
    setPreferenceStore(PlatformUI.getPreferenceStore());
    initPreferences(getPreferenceStore());
  }

  /**
   * Sets the default values for the preferences in the preference store.
   * 
   * @param prefStore
   *          IPreferenceStore: Preference Store to set the default values.
   */
  public static void initPreferences(IPreferenceStore prefStore) {
    // Only the auto-start flag gets a default here; the format key has none set in this method.
    prefStore.setDefault(AUTO_START_NAME, true);
  }

  /**
   * Logs the auto-start flag as it stands in the editor before super.performOk() stores the
   * values; the format choice is logged by its own editor.
   */
  @Override
  public boolean performOk() {
    // Write Log entry
    PlatformCorePlugin.getUserActionsLogger().log(
        Level.toLevel("USER_ACTION"),
        "Preferences: Dynamic program display, Powerflow automatically: "
            + _booleanFieldEditor.getBooleanValue());

    // Storing the field values is left to the superclass.
    return super.performOk();
  }

}
