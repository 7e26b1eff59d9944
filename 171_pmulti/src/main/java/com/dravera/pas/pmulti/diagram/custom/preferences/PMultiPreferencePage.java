/*
 * Holds the key strings that other multi code uses to read the diagram plug-in's preference store,
 * and shows a page with only an informational label. The page edits no value itself. ZOOM_VALUE is
 * read by the zoom helper from this same store, and a stored value must parse as a number;
 * DEFAULT_ZOOM's percent text would not.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The Multi Programming preference page, parent of the default actions and page settings; holds
 * the keys of the multi editor's preferences in the diagram plug-in's store.
 */
public class PMultiPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	/** Rows of a new page. */
	public static final String NO_OF_ROWS = "NO_OF_ROWS"; //$NON-NLS-1$
	/** Columns of a new page. */
	public static final String NO_OF_COLS = "NO_OF_COLS"; //$NON-NLS-1$
	/** Zoom of a new page, as the zoom level ("1.0"). */
	public static final String ZOOM_VALUE = "ZOOM_VALUE"; //$NON-NLS-1$
	/** The zoom text the page settings show by default. */
	public static final String DEFAULT_ZOOM = "100%"; //$NON-NLS-1$
	/**
	 * Keys for the minimum block height and width and for the bounds of the gaps between blocks.
	 */
	public static final String MIN_BLOCK_HEIGHT = "MIN_BLOCK_HEIGHT"; //$NON-NLS-1$
	public static final String MIN_BLOCK_WIDTH = "MIN_BLOCK_WIDTH"; //$NON-NLS-1$
	public static final String MIN_GAP_WIDTH = "MIN_GAP_WIDTH"; //$NON-NLS-1$
	public static final String MAX_GAP_WIDTH = "MAX_GAP_WIDTH"; //$NON-NLS-1$
	public static final String MIN_GAP_HEIGHT = "MIN_GAP_HEIGHT"; //$NON-NLS-1$
	/** The editor's block filter. */
	public static final String FILTER_BLOCKS = "FILTER_BLOCKS"; //$NON-NLS-1$
	/** The editor's connection point filter. */
	public static final String FILTER_CPs = "FILTER_CPs"; //$NON-NLS-1$

	public PMultiPreferencePage() {
		// The same store the zoom helper reads ZOOM_VALUE from.
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
		// No default or apply buttons, as the page has no fields to reset or apply.
		noDefaultAndApplyButton();
	}

	@Override
	public void init(IWorkbench workbench) {
		// nothing to initialise
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// A single-column layout with a wrapping label, so long text folds to the page width.
		composite.setLayout(new GridLayout(1, false));
		Label label = new Label(composite, SWT.WRAP);
		label.setText(PASmultiMessages.PAS_CONSTANT_PASMULTI);
		return composite;
	}
}
