package com.dravera.pas.iec1131.debug.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * This class represents the RadioGroupFieldEditor in the Powerflow preferences page.
 * 
 * @see RadioGroupFieldEditor
 */
public class PowerflowRadioGroupFieldEditor extends RadioGroupFieldEditor {
  /**
   * Created lazily by getLogger(), in the same way as in PowerflowPreferences.
   */
  private static Logger logger = null;

  /**
   * @return the logger for the PowerflowRadioGroupFieldEditor.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(PowerflowRadioGroupFieldEditor.class);
    }
    return logger;
  }

  /**
   * This is the contructor of this class that takes the same params as its supplier.
   * 
   * @param name
   *          String: name of the field editor.
   * @param labelText
   *          String: label text of the group.
   * @param numColumns
   *          int: number of columns for a multi-column layout.
   * @param labelAndValues
   *          String[][]: a list containing the labels and values for the Radio Programmatic values.
   * @param parent
   *          Composite: the parent of the field editor's control.
   */
  public PowerflowRadioGroupFieldEditor(String name, String labelText, int numColumns,
      String[][] labelAndValues, Composite parent) {
    super(name, labelText, numColumns, labelAndValues, parent);
  }

  /**
   * Fires a property change event.
   * 
   * @param property
   *          String: the field editor property name;
   *          one of <code>VALUE</code> or <code>IS_VALID</code>.
   * @param oldValue
   *          Object: the old value object, or <code>null</code>.
   * @param newValue
   *          Object the new value, or <code>null</code>.
   */
  @Override
  protected void fireValueChanged(String property, Object oldValue, Object newValue) {

    // Every value change fired by the radio group is logged as a user action before the event is
    // passed on, whatever the property.
    PlatformCorePlugin.getUserActionsLogger().log(
        Level.toLevel("USER_ACTION"),
        "Preferences: Powerflow, Format of watched vars is changed, oldvalue: "
            + oldValue
            + ", new value: "
            + newValue);
    // Listeners are still notified, so the page keeps tracking the editor's value.
    super.fireValueChanged(property, oldValue, newValue);
  }
}
