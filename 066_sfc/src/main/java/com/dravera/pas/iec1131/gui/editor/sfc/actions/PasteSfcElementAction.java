/*
 * Paste action for the SFC editor that builds a PasteSFCElementCommand from the selected models
 * and the editor's POU. calculateEnabled and run both check the selection for a divergent part. If
 * the whole divergent is selected, the action is disabled. If a branch index is selected, run
 * builds the command for that branch. The command is executed through the editor's
 * SFCCommandStack.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.PasteSFCElementCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.SFCCommandStack;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.DivergentEditPart;
import com.dravera.pas.iec1131.model.POU;

import java.util.Iterator;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * An Action to handle paste Action for sfc editor
 * 
 * 
 */
public class PasteSfcElementAction extends SelectionAction {

	public PasteSfcElementAction(IWorkbenchPart workbenchPart) {
		super(workbenchPart);
	}

	@Override
	protected void init() {
		super.init();
		// workbench shared images
		
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		
	}


	@Override
	protected boolean calculateEnabled() {
		// Selecting an entire divergent blocks pasting before the POU or the command is consulted.
		int index = getDivergentBranchSelectedIndex(getSelection());
		if (index == ENTIRE_DIVERGENT_SELECTED)
			return false;
		
		IEditorPart editorPart = (IEditorPart) getWorkbenchPart();
		IEditorInput input = editorPart.getEditorInput();
		POU pou = (POU) input.getAdapter(POU.class);
		Command command = new PasteSFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()), pou);
		// The modification check comes first, so canExecute is asked only when the POU may be
		// changed.
		if (SFCUIUtilities.isModificationAllowed(pou) && command.canExecute()) {
			return true;
		}
		return false;
	}

	/**
	 * Sentinels returned by getDivergentBranchSelectedIndex; run treats only values of 0 or more
	 * as a branch index.
	 */
	private final static int ENTIRE_DIVERGENT_SELECTED = -1;
	private final static int NO_DIVERGENT_SELECTED = -2;

	/**
	 * Returns the selected branch index of the first DivergentEditPart in the selection and
	 * ignores any later ones. Returns NO_DIVERGENT_SELECTED when the selection is not structured
	 * or holds no divergent part.
	 */
	private int getDivergentBranchSelectedIndex(ISelection selection) {
		if (selection instanceof StructuredSelection) {
			StructuredSelection ss = (StructuredSelection) selection;
			Iterator selectionIter = ss.iterator();
			while (selectionIter.hasNext()) {
				Object selectedPart = selectionIter.next();
				if (selectedPart instanceof DivergentEditPart) {
					DivergentEditPart divergentEditPart = (DivergentEditPart) selectedPart;
					int branchSelected = divergentEditPart.getSelectedBranchIndex();
					return branchSelected;
				}
			}
		}
		return NO_DIVERGENT_SELECTED;
	}

	@Override
	public void run() {
		IEditorPart editorPart = (IEditorPart) getWorkbenchPart();
		IEditorInput input = editorPart.getEditorInput();
		POU pou = (POU) input.getAdapter(POU.class);
		Command command = new PasteSFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()), pou);

		int divergentBranchSelectedIndex = getDivergentBranchSelectedIndex(getSelection());

		// For example, a divergent part reporting branch 2 replaces the plain command with one
		// that targets branch 2; -1 and -2 keep the plain command.
		if (divergentBranchSelectedIndex >= 0)
			command = new PasteSFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()),
					divergentBranchSelectedIndex, pou);
		if (command != null && command.canExecute()) {
			SFCCommandStack commandStack = (SFCCommandStack) getWorkbenchPart().getAdapter(CommandStack.class);
			commandStack.execute(command);
		}
	}
}
