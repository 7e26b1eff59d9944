package com.dravera.pas.iec1131.gui.editor.sfc;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.SelectionManager;

/**
 * Selection manager that turns every append into a single selection.
 */
public class SfcSelectionManager extends SelectionManager {
	/**
	 * Override to ensure that an appended selection replaces the previous selected EditPart.
	 * @param editpart
	 *            the selected part
	 */
	@Override
	public void appendSelection(EditPart editpart) {
		// Deselecting first means multi-select gestures still leave only one part selected.
		deselectAll();
		super.appendSelection(editpart);
	}
}
