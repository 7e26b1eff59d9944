/*
 * Lets the workbench's undo, redo and delete entries, and the global cut, copy and paste, run
 * whichever handlers the active SFC editor provides for those ids.
 */
package com.dravera.pas.iec1131.gui.editor.sfc;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gef.ui.actions.RedoRetargetAction;
import org.eclipse.gef.ui.actions.UndoRetargetAction;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Action bar contributor of the {@link SFCEditor}: undo, redo and delete, and the workbench's cut,
 * copy and paste, are handled by the actions the active SFC editor registers under those ids.
 */
public class SFCActionBarContributor extends ActionBarContributor {

	@Override
	protected void buildActions() {
		// A retarget action is disabled while the active editor has no handler for its id.
		addRetargetAction(new UndoRetargetAction());
		addRetargetAction(new RedoRetargetAction());
		addRetargetAction(new DeleteRetargetAction());
	}

	@Override
	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.CUT.getId());
		addGlobalActionKey(ActionFactory.COPY.getId());
		addGlobalActionKey(ActionFactory.PASTE.getId());
	}
}
