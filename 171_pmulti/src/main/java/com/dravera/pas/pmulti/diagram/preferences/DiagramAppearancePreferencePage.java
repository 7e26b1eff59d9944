/*
 * Base preference page for the multi diagram's appearance, bound to the diagram editor plug-in's
 * preference store and laid out in the GRID style of field editor pages.
 */
package com.dravera.pas.pmulti.diagram.preferences;

import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Appearance preferences of the multi diagram, stored in the diagram plug-in's store; subclasses
 * build their own contents and register their field editors with addField, which this page loads
 * and stores.
 */
public class DiagramAppearancePreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public DiagramAppearancePreferencePage() {
		super(GRID);
		setPreferenceStore(PmultiDiagramEditorPlugin.getInstance().getPreferenceStore());
	}

	/**
	 * Left empty on purpose, so this page adds no field editors of its own.
	 */
	@Override
	protected void createFieldEditors() {
		// the subclasses add their field editors while building their contents
	}

	@Override
	public void init(IWorkbench workbench) {
		// nothing to initialise
	}
}
