package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.commands.CopySFCElementCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * An Action to handle copy Action for sfc editor
 * 
 * 
 */
public class CopySfcElementAction extends SelectionAction {

	private SFCEditor _sfcEditor;

	/**
	 * Constructor overrides the super class (SelectionAction)
	 * @param workbenchPart
	 *            the sfc editor part
	 */
	public CopySfcElementAction(IWorkbenchPart workbenchPart) {
		super(workbenchPart);
		// The workbench part must be an SFCEditor, or the cast fails at construction.
		_sfcEditor = (SFCEditor) workbenchPart;
	}

	/**
	 * Override init from the SelectionAction class
	 */
	@Override
	protected void init() {
		super.init();

		// workbench shared images
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();

		setHoverImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
	}

	/**
	 * After each selection, the command state must be recalculated to know if the action is enable or disable.
	 */
	@Override
	protected boolean calculateEnabled() {
		// A new command is built on each selection change just to ask canExecute; it is never
		// executed here.
		Command command = new CopySFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()));
		return command.canExecute();
	}

	@Override
	public void run() {
		// The copy runs outside the command stack, so it is not undoable, and the editor's actions
		// are refreshed so paste can become enabled.
		Command command = new CopySFCElementCommand(SFCUIUtilities.getModelsFromSelection(getSelection()));
		if (command != null && command.canExecute()) {
			command.execute();
			_sfcEditor.updateActions();
		}
	}
}
