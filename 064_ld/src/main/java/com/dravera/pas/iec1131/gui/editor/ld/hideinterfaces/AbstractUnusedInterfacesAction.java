/*
 * A base action for the ladder editor that changes which unused interfaces of blocks are shown and
 * then redraws the editor. The constructor binds to a LadderEditor and builds a marker-backed
 * LDBlockInterfaceVisibilityProvider for the editor's POU. run() calls the subclass's
 * updateInterfaceVisibility() and then refreshEditor(). Subclasses use getSelectedCallSymbol()
 * both to decide enablement and to pick the block they act on.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Base class for updating the visibility of unused interfaces on LD blocks.
 * 
 */
public abstract class AbstractUnusedInterfacesAction extends WorkbenchPartAction {

	protected IBlockInterfaceVisibilityProvider _unusedInterfaceVisProvider;
	protected LadderEditor _ladderEditor;
	
	
	/**
	 * When the part is not a LadderEditor, both fields stay null; calculateEnabled then returns
	 * false for that part.
	 */
	public AbstractUnusedInterfacesAction(IWorkbenchPart part) {
		super(part);
		
		if (part instanceof LadderEditor) {
			_ladderEditor = (LadderEditor)part;
			POU pou = _ladderEditor.getPou();
			_unusedInterfaceVisProvider = new LDBlockInterfaceVisibilityProvider(pou);
		}
	}
	
	
	protected abstract void updateInterfaceVisibility();

	protected void refreshEditor() {
		_ladderEditor.refreshEditor();
	}
	
	@Override
	public void run() {
		// The visibility is stored first, so the refresh that follows draws the blocks with their
		// new state.
		updateInterfaceVisibility();
		refreshEditor();
	}
	
	@Override
	protected boolean calculateEnabled() {
		if (getWorkbenchPart() instanceof LadderEditor) {
			// The action is enabled only when the project that owns the editor's POU is active.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_ladderEditor.getPou());
			return project.isActive();
		}
		
		return false;
	}

	
	/**
	 * Get the selected CallSymbol stuff that extends CallSymbol.
	 * @return The selected CallSymbol, null if the selected part is not an instance of CallSymbol.
	 */
	protected CallSymbol getSelectedCallSymbol() {
		List<?> selectedParts = ((AGraphicalEditor)getWorkbenchPart()).getGraphicalViewer().getSelectedEditParts();
		// Only a selection of exactly one part counts; an empty selection or one with several
		// parts gives null.
		if (selectedParts.size() == 1) {
			Object selectedPart = selectedParts.get(0);
			if (selectedPart instanceof LadderNodeEditPart) {
				// The edit part's model wraps the LD element, so the call symbol sits one
				// getModel() level deeper.
				Object model = ((LadderNodeEditPart)selectedPart).getModel().getModel();
				return (model instanceof CallSymbol) ? (CallSymbol)model : null;
			}
		}
		
		return null;
	}
	
}
