/*
 * Preference page for ladder diagram layout with two spacing spinners and radio groups for page
 * orientation and page size, all bound to the workbench preference store. The init method attaches
 * that store and registers defaults before the page shows its fields. JFace field editors then
 * load their values from the store and write them back on OK. The static initPreferences can also
 * be called from elsewhere to register the same defaults, including FIXED_NODE_SIZE, which has a
 * default here but no field on this page.
 */
package com.dravera.pas.iec1131.gui.editor.ld.preferences;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Ladder editor preferences
 */
public class LadderEditorPreferences extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	/**
	 * Preference store keys; LANDSCAPE, PORTRAIT and PAGE_SIZE_A4 below are the values stored
	 * under the orientation and page size keys.
	 */
	public static final String PAGE_SIZE_PREFERENCES="pageSizePreferences"; //$NON-NLS-1$
	public static final String ORIENTATION_PREFERENCES="pageOrientation"; //$NON-NLS-1$
	public static final String HORIZONTAL_SPACING="horizontalSpacing"; //$NON-NLS-1$
	public static final String VERTICAL_SPACING="verticalSpacing"; //$NON-NLS-1$
	public static final String LANDSCAPE="Landscape"; //$NON-NLS-1$
	public static final String PORTRAIT="Portrait"; //$NON-NLS-1$
	public static final String PAGE_SIZE_A4="A4"; //$NON-NLS-1$
	/**
	 * Preference key for drawing nodes with a fixed size; defaults to false.
	 */
    public static final String FIXED_NODE_SIZE = "fixedNodeSize"; //$NON-NLS-1$

	/**
	 * Fields are laid out on the page in the order they are added.
	 */
	@Override
	protected void createFieldEditors() {
		// add horizontal spacing field
		addField(getHorizontalSpacingField());
		// add vertical spacing field
		addField(getVerticalSpacingField());
		// add page orientation field
		addField(getPageOrientationField());
		// add page size field
		addField(getPageSizeField());
	}
	
	private RadioGroupFieldEditor getPageOrientationField() {
		// One column stacks the radio buttons vertically; each pair is a displayed label and the
		// stored value, so choosing the landscape label stores "Landscape".
		RadioGroupFieldEditor pageOrientation = new RadioGroupFieldEditor(
				ORIENTATION_PREFERENCES, ResourceMessages.Ladder_Page_Orientation, 1, 
				new String[][] {
						{ResourceMessages.Page_Portrait, PORTRAIT},
						{ResourceMessages.Page_Landscape, LANDSCAPE}
		}, getFieldEditorParent());
		return pageOrientation;
	}
	
	private RadioGroupFieldEditor getPageSizeField() {
		// Only one choice is offered, so this page can only ever store "A4" under the page size
		// key.
		RadioGroupFieldEditor pageSizePreferences = new RadioGroupFieldEditor(
				PAGE_SIZE_PREFERENCES, ResourceMessages.Ladder_PageBreak_Type, 1,
				new String[][] {
						{ResourceMessages.PageBreak_A4, PAGE_SIZE_A4}
		}, getFieldEditorParent());
		return pageSizePreferences; 
	}
	
	private SpinnerFieldEditor getHorizontalSpacingField() {
		SpinnerFieldEditor horizontalSpacing = new SpinnerFieldEditor(
				HORIZONTAL_SPACING, ResourceMessages.Horizontal_Spacing,
				getFieldEditorParent(), 0, 100, 1, 10);
		return horizontalSpacing;
	}
	
	private SpinnerFieldEditor getVerticalSpacingField() {
		SpinnerFieldEditor verticalSpacing = new SpinnerFieldEditor(
				VERTICAL_SPACING, ResourceMessages.Vertical_Spacing,
				getFieldEditorParent(), 0, 100, 1, 10);
		return verticalSpacing;
	}

	@Override
	public void init(IWorkbench workbench) {
		// The store must be set first because initPreferences reads it through getPreferenceStore,
		// and the field editors later load from the same store.
		setPreferenceStore(PlatformUI.getPreferenceStore());
		initPreferences(getPreferenceStore());
	}

	/**
	 * Initialize default preferences
	 * @param store the preference store  
	 */
	public static void initPreferences(IPreferenceStore store) {
		// setDefault only fills the default layer: values the user has already saved are kept, and
		// "Restore Defaults" reloads these values.
		store.setDefault(ORIENTATION_PREFERENCES, PORTRAIT);
		store.setDefault(PAGE_SIZE_PREFERENCES, PAGE_SIZE_A4);
		store.setDefault(HORIZONTAL_SPACING, 5);
		store.setDefault(VERTICAL_SPACING, 5);
		store.setDefault(FIXED_NODE_SIZE, false);
	}

}
