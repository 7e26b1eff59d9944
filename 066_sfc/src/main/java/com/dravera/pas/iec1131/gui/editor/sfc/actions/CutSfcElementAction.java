package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.CutSFCElementCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.SFCCommandStack;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * An Action to handle Cut Action for Sfc editor
 * 
 * 
 */
public class CutSfcElementAction extends SelectionAction {

	public CutSfcElementAction(IWorkbenchPart workbenchPart) {
		super(workbenchPart);
	}

	@Override
	protected void init() {
		super.init();

		// workbench shared images
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

		setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
	}

	/**
	 * After each selection, the command state must be recalculated to know if the action is enable or disable.
	 * One has to verify that the POU may be modified.
	 */

	@Override
	protected boolean calculateEnabled() {
		boolean result = false;

		// The workbench part must be an editor whose input adapts to a POU; the command is only
		// built when the POU may be modified.
		IEditorPart editorPart = (IEditorPart) getWorkbenchPart();
		IEditorInput input = editorPart.getEditorInput();
		Object pou = input.getAdapter(POU.class);

		if (SFCUIUtilities.isModificationAllowed(pou)) {
			Command command = new CutSFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()));
			result = command.canExecute();
		}
		return result;
	}

	@Override
	public void run() {
		// Executed through the SFC command stack so the cut can be undone.
		Command command = new CutSFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()));
		SFCCommandStack commandStack = (SFCCommandStack) getWorkbenchPart().getAdapter(CommandStack.class);
		commandStack.execute(command);
	}
}
