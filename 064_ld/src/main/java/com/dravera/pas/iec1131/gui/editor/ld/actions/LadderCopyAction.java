/*
 * Provides the Copy action for ladder selections, registered under the workbench's standard copy
 * id. init sets the label and images and starts the action disabled until its enabled state is
 * first calculated. run builds a CopyCommand from the selection and executes it. Whole rungs are
 * copied when a top-level object is selected; otherwise a minimal rung is derived from the
 * selected nodes.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CopyCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class LadderCopyAction extends SelectionAction {

	protected LadderEditor _ladderEditor;
	
	
    public LadderCopyAction(IWorkbenchPart part) {
        super(part);
 		_ladderEditor = (LadderEditor)part;
    }

    @Override
    protected void init() {
        super.init();
        // load localized strings and image and set to this action
		ISharedImages sharedImages = PlatformUI.getWorkbench()
				.getSharedImages();
		setText(ResourceMessages.Ladder_Copy_Action); 
		setId(ActionFactory.COPY.getId());
		setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));	
        // The action starts disabled and becomes enabled only when calculateEnabled next runs.
        setEnabled(false);
    }

	@Override
	protected boolean calculateEnabled() {

		List<Object> selectedObjects = getSelectedObjects();
		
		// The loop stops at the first decisive element: a node without an in/out slot disables
		// copying, and a diagram element enables it, even if nodes after it would fail the check.
		for (Object o : selectedObjects) {
			if (o instanceof LadderNodeEditPart) {
				LadderNodeEditPart lnep = (LadderNodeEditPart)o;
				INode node = (INode)lnep.getModel().getModel();
				
				if (!LadderModelUtil.hasInOutSlot(node)) {
					// LadderNodeEditParts without an in/out slot cannot be copied
					return false;
				} 
				
			} else if (o instanceof PLadderDiagramElement) 	{
				return true;
			}
		}

		// An empty selection also yields true, but run then does nothing because createCopyCommand
		// returns null.
		return true;
	}
	

	
	private ICommand createCopyCommand(List<Object> selectedObjects) {
		if (selectedObjects == null || selectedObjects.isEmpty()) {
			return null;
		}

		List<Object> models = new ArrayList<Object>();

		// With a top-level object selected, entire rungs are copied; otherwise a minimal rung is
		// built around the selected nodes.
		if (LadderUtility.topLevelObjectSelected(selectedObjects)) {
			models.addAll(LadderUtility.getRungs(selectedObjects));
		}
		else {
			models.addAll(MinimalRungUtility.getMinimalRung(selectedObjects));
		}
		
		CopyCommand cmd = new CopyCommand(models);

		return cmd;
		
	}

    @Override
    public void run() {

		CopyCommand cmd = (CopyCommand)createCopyCommand(getSelectedObjects());
		if (cmd != null && cmd.canExecute()) {
			cmd.execute();
			// Actions are refreshed after copying so that ones depending on copied content can
			// recompute their enabled state.
			_ladderEditor.updateActions();
		}
    }

    
}
