/*
 * Runs the inherited copy first and then deletes the same selection through a fresh delete action
 * built on the editor.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.PmultiDeleteAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.eclipse.ui.ISharedImages;

import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Cut of the multi editor: copies the selected blocks (as the copy action does) and deletes them
 * (as the delete action does).
 */
public class PmultiCutAction extends PmultiCopyAction {

	/**
	 * Kept here because run needs the part again, as the editor to delete from.
	 */
	private final IWorkbenchPart part;

	public PmultiCutAction(IWorkbenchPart part) {
		super(part);
		this.part = part;
		// The workbench's standard cut ID lets this action serve the global Cut command and its
		// key binding.
		setId(ActionFactory.CUT.getId());
		setText(PASmultiMessages.Cut_Action);
		ISharedImages sharedImages = part.getSite().getWorkbenchWindow().getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
	}

	@Override
	public void run() {
		super.run();
		// The part must be a PmultiDiagramEditor, or the cast throws after the copy is already
		// made; update runs before isEnabled so the check reflects the current selection.
		PmultiDeleteAction delete = new PmultiDeleteAction((PmultiDiagramEditor) part);
		delete.update();
		if (delete.isEnabled()) {
			delete.run();
		}
	}
}
