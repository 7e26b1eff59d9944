/*
 * An action that makes the unused interfaces of every block visible again and then redraws the
 * whole editor.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.ui.IWorkbenchPart;

public class ShowUnusedInterfacesAllBlocksAction extends AbstractUnusedInterfacesAction {

	public static final String ID = "ladder.show.unused.interfaces.action";

	
	public ShowUnusedInterfacesAllBlocksAction(IWorkbenchPart part) {
		super(part);
		
		setId(ID);
		setText(ResourceMessages.LadderAction_ShowUnusedInterfaces);
	}
	
	@Override
	protected void updateInterfaceVisibility() {
		// showAll() deletes all visibility markers, so every block falls back to the default state
		// of visible.
		_unusedInterfaceVisProvider.showAll();
	}
	
	@Override
	protected boolean calculateEnabled() {
		// Like the hide-all action, this is offered only when the selection is not exactly one
		// block.
		boolean enabled = super.calculateEnabled();
		
		if (enabled) {
			if (getSelectedCallSymbol() == null) {
				return true;
			} else {
				return false;
			}
		}
		
		return enabled;
	}

}
