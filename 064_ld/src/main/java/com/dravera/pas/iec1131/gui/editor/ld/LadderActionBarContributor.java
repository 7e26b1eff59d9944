/*
 * GEF's contributor calls buildActions and then declareGlobalActionKeys when it is set up for the
 * action bars. The retarget action follows whichever delete handler the active editor supplies,
 * while the listed ids are only passed through to the editor's own handlers.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Action bar contributor of the {@link LadderEditor}: delete, and the workbench's cut, copy, paste
 * and select all, are handled by the actions the active ladder editor registers under those ids.
 * Undo and redo are set by the editor itself (its operation history handlers).
 */
public class LadderActionBarContributor extends ActionBarContributor {

	@Override
	protected void buildActions() {
		// Delete gets a retarget action of its own, so its menu entry and key binding exist before
		// any editor hands it a handler.
		addRetargetAction(new DeleteRetargetAction());
	}

	@Override
	protected void declareGlobalActionKeys() {
		// A global key with no action registered under its id by the active editor has nothing to
		// run.
		addGlobalActionKey(ActionFactory.CUT.getId());
		addGlobalActionKey(ActionFactory.COPY.getId());
		addGlobalActionKey(ActionFactory.PASTE.getId());
		addGlobalActionKey(ActionFactory.SELECT_ALL.getId());
	}
}
