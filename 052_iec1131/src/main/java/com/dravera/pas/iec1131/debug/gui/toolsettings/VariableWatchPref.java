/*
 * Builds a preference page with one radio group for the default watch format, kept in the
 * workbench preference store under the name of VARIABLEWATCH_FORMAT_PREF_NAME. init binds the
 * store and sets its default before the page's field editors read it. performOk saves the choice
 * first and then logs the stored value as a user action. initPreferences is static so the default
 * can also be set without creating the page.
 */
package com.dravera.pas.iec1131.debug.gui.toolsettings;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page of the variable watch: the format in which the values of newly watched
 * variables are shown (the variable's own format, binary, decimal, hexadecimal or octal).
 */
public class VariableWatchPref extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	private RadioGroupFieldEditor _formatEditor;

	public VariableWatchPref() {
		super(GRID);
	}

	@Override
	protected void createFieldEditors() {
		// Each row pairs a label with the stored value, the name of a FormatTypes constant; the
		// buttons sit in one column inside a group box, which the final true asks for.
		_formatEditor = new RadioGroupFieldEditor(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name(),
				ResourceMessages.Default_VW_Values_Format, 1,
				new String[][] {{ResourceMessages.Default_Variable_Format, FormatTypes.INDETERMINATE.getName()},
						{ResourceMessages.Binary_Format, FormatTypes.BIN.getName()},
						{ResourceMessages.Decimal_Format, FormatTypes.DEC.getName()},
						{ResourceMessages.Hexa_Format, FormatTypes.HEX.getName()},
						{ResourceMessages.Octal_Format, FormatTypes.OCT.getName()}},
				getFieldEditorParent(), true);
		addField(_formatEditor);
	}

	@Override
	public void init(IWorkbench workbench) {
		setPreferenceStore(PlatformUI.getPreferenceStore());
		// Setting the default here means a key the user never set reads as the variable's own
		// format when the editors load.
		initPreferences(getPreferenceStore());
	}

	/**
	 * Sets the default of the watch format: the variable's own format.
	 */
	public static void initPreferences(IPreferenceStore prefStore) {
		prefStore.setDefault(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name(), FormatTypes.INDETERMINATE.getName());
	}

	@Override
	public boolean performOk() {
		// super.performOk stores the field editors' values first, so the logged value is the one
		// just saved.
		boolean ok = super.performOk();
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Preferences: Variable watch, format of watched values: " //$NON-NLS-1$
						+ getPreferenceStore().getString(FeatureEnumeration.VARIABLEWATCH_FORMAT_PREF_NAME.name()));
		// The result of super.performOk is returned unchanged; the log line is written whether or
		// not it succeeded.
		return ok;
	}
}
