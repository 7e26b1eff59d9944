/*
 * Handles a workbench command by opening the block-editing wizard as a modal dialog over the
 * active window's shell and waiting until the user finishes or cancels it.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.actions;

import com.dravera.pas.librarymanagement.ui.blocktool.dialogs.EditBlockWizard;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Command handler used to open the edit library block wizard.
 */
public class BlockEditorAction implements IHandler {

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#addHandlerListener(org.eclipse.core.commands.IHandlerListener)
	 */
	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#dispose()
	 */
	@Override
	public void dispose() {
		//nothing required
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		EditBlockWizard wizard = new EditBlockWizard();
		// Needs an active workbench window, because the dialog is parented on its shell.
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// With blocking on, open() returns only after the wizard closes, so execute runs for the
		// whole editing session.
		dialog.setBlockOnOpen(true);
		// create() builds the dialog shell and calls the wizard's addPages before open() shows it.
		dialog.create();
		dialog.open();
		return this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		// Always enabled, so the command can run regardless of selection or workbench state.
		return true;
	}


	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#isHandled()
	 */
	@Override
	public boolean isHandled() {
		return true;
	}



	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.IHandler#removeHandlerListener(org.eclipse.core.commands.IHandlerListener)
	 */
	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
		
	}

}
