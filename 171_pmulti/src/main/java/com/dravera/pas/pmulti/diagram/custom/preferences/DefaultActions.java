/*
 * Shows a workbench preference page with three checkboxes backed by the diagram editor plugin's
 * preference store. The no-argument constructor binds that store and registers true as the default
 * for each key. createContents builds the checkboxes and loads their state from the store.
 * performOk logs the choices and writes them back, while performDefaults only ticks the boxes, so
 * nothing is stored until OK. Each preference key is a message title that also serves as its
 * checkbox label.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DefaultActions extends PreferencePage implements
		IWorkbenchPreferencePage {
	// controls
	private Button autosave_program;
	/**
	 * These buttons exist only after createContents has run. performOk and performDefaults read
	 * them directly, so they rely on the page having been built.
	 */
	private Button warning_autosave_type;
	private Button cleanup;
	// values
	public static final String PREFERENCE_AUTOSAVE_PROGRAM = PASmultiMessages.TITLE_autosave_program;
	/**
	 * The store keys are the message title strings, so if a title's text changes, a different key
	 * is read and written.
	 */
	public static final String PREFERENCE_WARNING_AUTOSAVE_TYPE = PASmultiMessages.TITLE_warning_autosave_type;
	public static final String PREFERENCE_CLEANUP = PASmultiMessages.TITLE_cleanup;
	// create a log4j Logger
	private static Logger logger = null;

	/**
	 * Fetches the logger on the first call and reuses the cached static instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DefaultActions.class);
		}
		return logger;
	}
	
	public DefaultActions() {
		super();
		// The store must be set before initDefaults, because that call reads it through
		// getPreferenceStore.
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
		initDefaults(getPreferenceStore());
	}

	/**
	 * Unlike the no-argument constructor, this constructor and the next one neither set the store
	 * nor register defaults.
	 */
	public DefaultActions(String title) {
		super(title);
	}

	public DefaultActions(String title, ImageDescriptor image) {
		super(title, image);
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		comp.setLayout(gridLayout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		comp.setLayoutData(data);

		autosave_program = createCheckbox(comp, PREFERENCE_AUTOSAVE_PROGRAM);
		// getBoolean returns the registered default (true) when the user never saved a value.
		autosave_program.setSelection(getPreferenceStore().getBoolean(
				PREFERENCE_AUTOSAVE_PROGRAM));
		
		warning_autosave_type = createCheckbox(comp, PREFERENCE_WARNING_AUTOSAVE_TYPE);
		warning_autosave_type.setSelection(getPreferenceStore().getBoolean(
				PREFERENCE_WARNING_AUTOSAVE_TYPE));

		cleanup = createCheckbox(comp, PREFERENCE_CLEANUP);
		cleanup.setSelection(getPreferenceStore().getBoolean(
				PREFERENCE_CLEANUP));

		return comp;
	}

	public void init(IWorkbench workbench) {
  }

	/**
	 * Log4j's Level.toLevel falls back to DEBUG when the given name is not a known level.
	 */
	@Override
	public boolean performOk() {
		// store the value in the preferences
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Preferences: Multi Programming, Default Actions, show warning messages: "
				+ "autosave program=" + autosave_program.getSelection()
				+ "autosave CBtype with warning=" + warning_autosave_type.getSelection()
				+ "cleaup message=" + cleanup.getSelection());
		// All three values are written on every OK, even if they did not change.
		getPreferenceStore().setValue(PREFERENCE_AUTOSAVE_PROGRAM,
				autosave_program.getSelection());
		getPreferenceStore().setValue(PREFERENCE_WARNING_AUTOSAVE_TYPE,
				warning_autosave_type.getSelection());
		getPreferenceStore().setValue(PREFERENCE_CLEANUP,
				cleanup.getSelection());
		// Returning true lets the page close.
		return true;
	}

	/**
	 * Handles restoring of defaults by selecting all checkboxes.
	 */
	@Override
	protected void performDefaults() {
		// Only the controls change here; the store keeps its values until performOk runs.
		autosave_program.setSelection(true);
		warning_autosave_type.setSelection(true);
		cleanup.setSelection(true);
	}

	/**
	 * Helper method to create a checkbox
	 */
	public static Button createCheckbox(Composite parent, String label) {
		Button checkBox = new Button(parent, SWT.CHECK);
		checkBox.setText(label);
		return checkBox;
	}

	/**
	 * Helper method to create group with default layout data
	 */
	public static Group createGroup(Composite parent, String label) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(label);
		// Creates two equal-width columns, and horizontalSpan 2 assumes a parent layout with at
		// least two columns.
		GridLayout layout = new GridLayout(2, true);
		group.setLayout(layout);
		GridData groupGridData = new GridData(GridData.FILL_HORIZONTAL);
		groupGridData.horizontalSpan = 2;
		group.setLayoutData(groupGridData);
		return group;
	}
	/**
	 * Initialize defaults
	 */
	public static void initDefaults(IPreferenceStore store) {
		// setDefault only supplies values for keys the user never set, so saved choices survive
		// repeated calls.
		store.setDefault(PREFERENCE_AUTOSAVE_PROGRAM, true);
		store.setDefault(PREFERENCE_WARNING_AUTOSAVE_TYPE, true);
		store.setDefault(PREFERENCE_CLEANUP, true);

	}

}
