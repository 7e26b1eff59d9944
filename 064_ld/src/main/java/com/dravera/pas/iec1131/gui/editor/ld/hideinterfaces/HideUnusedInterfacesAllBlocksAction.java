/*
 * An action that hides the unused interfaces of every block in the ladder diagram and then redraws
 * the whole editor.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.ui.IWorkbenchPart;

public class HideUnusedInterfacesAllBlocksAction extends AbstractUnusedInterfacesAction {

	public static final String ID = "ladder.hide.unused.interfaces.action";

	
	public HideUnusedInterfacesAllBlocksAction(IWorkbenchPart part) {
		super(part);
		
		setId(ID);
		setText(ResourceMessages.LadderAction_HideUnusedInterfaces);
	}
	
	@Override
	protected void updateInterfaceVisibility() {
		// hideAll() first clears the existing markers, then adds one hiding marker for each call
		// symbol in the non-comment rungs.
		_unusedInterfaceVisProvider.hideAll();
	}
	
	@Override
	protected boolean calculateEnabled() {
		boolean enabled = super.calculateEnabled();
		if (enabled) {
			// For example, when two blocks are selected getSelectedCallSymbol() returns null, so
			// this whole-diagram action is still offered.
			if (getSelectedCallSymbol() == null) {
				return true;
			} else {
				return false;
			}
		}
		
		return enabled;
	}
}
