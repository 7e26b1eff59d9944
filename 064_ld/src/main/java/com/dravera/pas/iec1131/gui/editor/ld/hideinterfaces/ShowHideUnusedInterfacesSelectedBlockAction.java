/*
 * A toggle action that shows or hides the unused interfaces of the one block that is selected. The
 * current state is read from the provider, and the opposite state is written back. The menu text
 * is switched so that it names the next toggle. Only the parent of the selected edit part is
 * refreshed afterwards. The action is enabled only when the block has at least one unused socket.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.ui.IWorkbenchPart;

public class ShowHideUnusedInterfacesSelectedBlockAction extends AbstractUnusedInterfacesAction {

	public static final String ID = "ladder.hide.unused.interfaces.selected.block.action";
	
	
	public ShowHideUnusedInterfacesSelectedBlockAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(ResourceMessages.LadderAction_HideUnusedInterfaces_SelectedBlock);
	}

	
	@Override
	protected void updateInterfaceVisibility() {
		CallSymbol cs = getSelectedCallSymbol();
		if (cs != null) {
			// With no visibility marker, the provider reports the interfaces as visible, so the
			// first toggle on a block hides them.
			boolean unusedInterfacesCurrentVisible = _unusedInterfaceVisProvider.isUnusedInterfacesVisible(cs.getId());
			
			if ( unusedInterfacesCurrentVisible ) {
				// unused interfaces are visible, hide it
				_unusedInterfaceVisProvider.hideInstance(cs.getId());
				
				// update action text
				setText(ResourceMessages.LadderAction_ShowUnusedInterfaces_SelectedBlock);
			} else {
				// unused interfaces are hidden, show it
				_unusedInterfaceVisProvider.showInstance(cs.getId());
				
				// update action text
				setText(ResourceMessages.LadderAction_HideUnusedInterfaces_SelectedBlock);
			}
		}
	}
	
	@Override
	protected void refreshEditor() {
		// the selection provider is the graphical viewer holding the selected edit parts
		List<?> selectedParts = ((GraphicalViewer)_ladderEditor.getSelectionProvider()).getSelectedEditParts();
		// This takes the first selected part; the action is only enabled when exactly one block is
		// selected.
		EditPart selectedPart = (EditPart)selectedParts.get(0);
		
		// refresh only the parent model of the selected edit part
		_ladderEditor.refreshEditorParts(Collections.singleton(selectedPart.getParent().getModel()));
	}
	
	@Override
	protected boolean calculateEnabled() {
		boolean enabled = super.calculateEnabled();
		
		if (enabled) {
			CallSymbol cs = getSelectedCallSymbol();
			if (cs != null) {
				boolean unusedInterfacesCurrentVisible = _unusedInterfaceVisProvider.isUnusedInterfacesVisible(cs.getId());
				
				// The text is set again on each enablement check, so the label matches the stored
				// state of whichever block is now selected.
				setText(unusedInterfacesCurrentVisible 
						? ResourceMessages.LadderAction_HideUnusedInterfaces_SelectedBlock
						: ResourceMessages.LadderAction_ShowUnusedInterfaces_SelectedBlock);
			
				// The first collection holds input sockets and the second holds output sockets
				// that are wired to a prime node with no variable name.
				Pair<Collection<? extends ISocket>> unusedInterfaces = LDBlockInterfaceVisibilityProvider.getUnusedInterfaceSockets(cs);
				
				// If every socket of a block is wired to a named variable, both collections are
				// empty and there is nothing to hide.
				if (unusedInterfaces.getFirst().isEmpty() && unusedInterfaces.getSecond().isEmpty()) {
					return false;
				}
				
				return true;
			}
		}
		return false;
	}
}
