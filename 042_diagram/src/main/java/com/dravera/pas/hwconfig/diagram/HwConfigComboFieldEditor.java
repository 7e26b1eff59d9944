package com.dravera.pas.hwconfig.diagram;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is only needed to provide tracing for changing the Zoom preference.
 */
public class HwConfigComboFieldEditor extends ComboFieldEditor
{
	
	/**
	 * Instantiates a new hw config combo field editor.
	 *
	 * @param name the name
	 * @param labelText the label text
	 * @param entryNamesAndValues the entry names and values
	 * @param parent the parent
	 */
	public HwConfigComboFieldEditor(String name, String labelText, String[][] entryNamesAndValues, Composite parent)
	{
		super(name, labelText, entryNamesAndValues, parent);
	}
	
	private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(HwConfigComboFieldEditor.class);
    }
	
	@Override
    protected void fireValueChanged(String property, Object oldValue, Object newValue)
	{
		// Every value change is logged as a user action before listeners are notified, so the log
		// keeps the old and new zoom even if a listener throws.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Preferences: PSSu Modeule Editor, Zoom old value " + oldValue + ", Zoom new value " + newValue);
		
		// Dropping this call would stop the preference store and page listeners from seeing the
		// new value.
		super.fireValueChanged(property, oldValue, newValue);
	}
	
}
