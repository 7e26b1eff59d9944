package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This is the page for the global text editor preferences.
 */

public class TextEditorPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
    /**
     * Preferences name for boolean option if the diagnostics have to be highlighted.
     */
    public static final String SHOW_VAR_CONNECTIONS_PREF_NAME = "showVarConnections";

    /**
     * Preferences name for boolean option if the ApplicationParameterInstance-Variables have to be highlighted.
     */
    public static final String SHOW_AP_INSTANCES_PREF_NAME = "showApplicationParameters";

    /**
     * Created lazily on first getLogger() call; the unsynchronized check may create it twice under
     * concurrent first calls.
     */
    private static Logger logger              = null;

    /**
     * Field editor for {@link #SHOW_VAR_CONNECTIONS_PREF_NAME}.
     */
    private BooleanFieldEditor _diagnosticsHighlightingBooleanFieldEditor;

    /**
     * Field editor for {@link #SHOW_AP_INSTANCES_PREF_NAME}.
     */
    private BooleanFieldEditor _appParamsHighlightingBooleanFieldEditor;

    /**
     * Returns the logger object for the current class.
     *
     * @return the logger object
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(TextEditorPreferences.class);
        }
        return logger;
    }

    /**
     * Create the field editors.
     *
     * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
     */
    @Override
    protected void createFieldEditors()
    {
        // Both editors take the same field editor parent, so the page shows them stacked in this
        // order.
        _diagnosticsHighlightingBooleanFieldEditor = new BooleanFieldEditor(SHOW_VAR_CONNECTIONS_PREF_NAME, ResourceMessages.Text_Editor_Preferences_LABEL_Var_Connections, this.getFieldEditorParent());
        addField(_diagnosticsHighlightingBooleanFieldEditor);

        _appParamsHighlightingBooleanFieldEditor = new BooleanFieldEditor(SHOW_AP_INSTANCES_PREF_NAME, ResourceMessages.Text_Editor_Preferences_LABEL_ApplicationParameterHighlighting, this.getFieldEditorParent());
        addField(_appParamsHighlightingBooleanFieldEditor);
    }

    /**
     * Initialize this instance according to the current workbench.
     *
     * @param workbench the workbench this instance is embedded into
     *
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(
                      IWorkbench workbench
                    )
    {
        // The store must be set before initPreferences, since the defaults are written into
        // whatever getPreferenceStore() returns.
        setPreferenceStore(PlatformUI.getPreferenceStore());
        // Defaults are applied every time the page opens; setDefault only changes the default,
        // never a value the user has stored.
        initPreferences(getPreferenceStore());
    }

    /**
     * Initialize preferences in store by setting defaults.
     *
     * @param store the preference store where to initialize values
     */
    public static void initPreferences(
                                        IPreferenceStore store
                                      )
    {
        // Both highlightings default to on, so with no stored value the editors show them.
        store.setDefault(SHOW_VAR_CONNECTIONS_PREF_NAME, true);
        store.setDefault(SHOW_AP_INSTANCES_PREF_NAME, true);
    }

    /**
     * This is hook which is be used to write logging messages.
     *
     * @see org.eclipse.jface.preference.FieldEditorPreferencePage#performOk()
     */
    @Override
    public boolean performOk()
    {
        // Logs the values held by the field editors before super.performOk() stores them, so a log
        // line may come before a failed store.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Preferences: Process diagnostic, Highlight the variable condition: " + _diagnosticsHighlightingBooleanFieldEditor.getBooleanValue());
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Preferences: Application Parameters, Highlight variables: " + _appParamsHighlightingBooleanFieldEditor.getBooleanValue());

        // The superclass stores the field editor values; returning its result keeps the page's
        // close behaviour.
        return super.performOk();
    }

}
