/*
 * Placeholder command for the undo history that does no work: executing it returns an OK result
 * carrying the stored undo context. As a OneTimeCommand it cannot be undone or redone.
 */
package com.dravera.pas.platform.gui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.OneTimeCommand;

public class SavePlaceHolder extends OneTimeCommand {
	
	/**
	 * Returned as the value of the command result; not otherwise used here.
	 */
	private IUndoContext _undoContext;
	
	public SavePlaceHolder(String label, IUndoContext undoContext) {
		super(label);
		_undoContext = undoContext;
	}
	
	/**
	 * Uses the fixed label "SavePlaceHolder".
	 */
	public SavePlaceHolder(IUndoContext context) {
		this("SavePlaceHolder", context); //$NON-NLS-1$
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {		
		return CommandResult.newOKCommandResult(_undoContext);		
	}  
}
