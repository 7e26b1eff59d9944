/*
 * Runs the editor cross reference action for the active part when invoked from the command
 * framework.
 */
package com.dravera.pas.iec1131.gui.crossreference.actions;

import com.dravera.pas.iec1131.gui.crossreference.CrossReferenceGUIUtils;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Search > References while an IEC editor is active (its cross reference context): the references
 * of the element at the cursor, as the editor's Cross Reference entry lists them.
 */
public class CrossRefEditorHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) {
		CrossRefEditorAction action = new CrossRefEditorAction();
		// The active part's attributes decide what the action targets and whether it is enabled.
		action.setActionAttributes(CrossReferenceGUIUtils.getActionAttributes(HandlerUtil.getActivePart(event)));
		// When the action is disabled for that part, an empty references view is shown instead of
		// nothing happening.
		if (action.isEnabled()) {
			action.run();
		} else {
			CrossReferenceController.showEmptyReferencesView(""); //$NON-NLS-1$
		}
		return null;
	}
}
