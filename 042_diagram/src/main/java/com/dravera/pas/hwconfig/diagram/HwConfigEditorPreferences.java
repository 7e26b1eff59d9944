/*
 * Offers one combo field for the zoom the diagram opens with, stored in the workbench preference
 * store under DEFAULT_HW_ZOOM with 100% as its default. The constructor binds the page to that
 * store, init sets the default before the field editor loads its value, and createFieldEditors
 * builds the combo from the fixed zoom list.
 */
package com.dravera.pas.hwconfig.diagram;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * The preference page of the hardware configuration editor: the zoom the diagram opens with.
 */
public class HwConfigEditorPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/** The preference of the zoom the diagram opens with, as the zoom manager's text. */
	public static final String DEFAULT_HW_ZOOM = "defaultHwZoom"; //$NON-NLS-1$

	private static final String[] ZOOM_LEVELS = { "50%", "75%", "100%", "150%", "200%" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	public HwConfigEditorPreferences() {
		super(GRID);
		setPreferenceStore(PlatformUI.getPreferenceStore());
		setTitle(PluginTexts.Hwconfig_TITLE_Preferences);
	}

	/**
	 * Sets the defaults of the editor's preferences in the store.
	 */
	public static void initPreferences(IPreferenceStore store) {
		store.setDefault(DEFAULT_HW_ZOOM, "100%"); //$NON-NLS-1$
	}

	@Override
	public void init(IWorkbench workbench) {
		initPreferences(getPreferenceStore());
	}

	@Override
	protected void createFieldEditors() {
		String[][] entries = new String[ZOOM_LEVELS.length][];
		for (int i = 0; i < ZOOM_LEVELS.length; i++) {
			// Each entry pairs the shown label with the stored value, both the same text, so the
			// store holds strings such as 75%.
			entries[i] = new String[] { ZOOM_LEVELS[i], ZOOM_LEVELS[i] };
		}
		addField(new HwConfigComboFieldEditor(DEFAULT_HW_ZOOM, "Zoom", entries, getFieldEditorParent())); //$NON-NLS-1$
	}
}
