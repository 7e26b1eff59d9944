/*
 * Preference page for the IEC 61131 text editor that lets the user choose the default POU language
 * and a font size. The language radio group reads and writes the workbench preference store under
 * the "pouLanguage" key, and its default there is IL, set by initPreferences from init. The
 * font-size editor has its own store, load-default and store calls, which are run together with
 * the radio group's whenever the user presses OK or Restore Defaults.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class TextEditorPreferences extends PreferencePage implements IWorkbenchPreferencePage {
	private RadioGroupFieldEditor _radioGroupFieldEditor;
	private FontSizeFieldEditor _fontSizeFieldEditor;

	public static final String _LANGUAGE = "pouLanguage";

	/**
	 * Stored values are the model's language literals, not display labels, so other code reading
	 * "pouLanguage" compares against POULanguage literals.
	 */
	private static final String _IL = POULanguage.IL.getLiteral();
	private static final String _STL = POULanguage.ST.getLiteral();
	private static final String _LD = POULanguage.LD.getLiteral();
	

	private static Logger logger = null;
	/**
	 * Returns the static logger of this class.
	 */
	public static Logger getLogger() {
		// Created on first use and then reused by every later call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(TextEditorPreferences.class);
		}
		return logger;
	}



	public TextEditorPreferences() {
		super();
	}

	public TextEditorPreferences(String title) {
		super(title);
	}

	public TextEditorPreferences(String title, ImageDescriptor image) {
		super(title, image);
	}

	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		comp.setLayout(gridLayout);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = true;
		comp.setLayoutData(data);

		// One column of three radio buttons; each pair is a display label and the literal saved
		// under _LANGUAGE.
		_radioGroupFieldEditor = new RadioGroupFieldEditor(_LANGUAGE,
				ResourceMessages.Text_Editor_Preferences_LABEL_Default_Language, 1, new String[][] {
						{ ResourceMessages.Text_Editor_Preferences_LABEL_IL, _IL },
						{ ResourceMessages.Text_Editor_Preferences_LABEL_ST, _STL },
						{ ResourceMessages.Text_Editor_Preferences_Label_LD, _LD } }, comp);

		// Bound to the same workbench store that init configures, so load() shows the saved choice
		// or, if none, the IL default.
		_radioGroupFieldEditor.setPreferenceStore(PlatformUI.getPreferenceStore());
		_radioGroupFieldEditor.load();

		// Create child composite for FontSizeFieldEditor
		Composite fontSizeComposite = new Composite(parent, SWT.NONE);
		fontSizeComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL, GridData.VERTICAL_ALIGN_FILL, true, true));
		_fontSizeFieldEditor = new FontSizeFieldEditor(ResourceMessages.Text_Editor_Preferences_LABEL_Font_Size,
				fontSizeComposite);
		return null;
	}

	public void init(IWorkbench workbench) {
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	/**
	 * Logs a user-action entry before saving, then writes both editors' values; returning true
	 * lets the dialog close.
	 */
	public boolean performOk() {
		PlatformCorePlugin.getUserActionsLogger().log(
				Level.toLevel("USER_ACTION"),
				"Preferences: IEC 61131 Programming, Default Language" + _radioGroupFieldEditor.getPreferenceStore());
		_radioGroupFieldEditor.store();
		_fontSizeFieldEditor.store();
		return true;
	}

	/**
	 * Resets the editors' displayed values only; nothing is written until performOk runs.
	 */
	protected void performDefaults() {
		_radioGroupFieldEditor.loadDefault();
		_fontSizeFieldEditor.loadDefault();
	}

	public static void initPreferences(IPreferenceStore store) {
		// Without this default the radio group would find no value to select on a fresh store.
		store.setDefault(_LANGUAGE, _IL);
	}

}
