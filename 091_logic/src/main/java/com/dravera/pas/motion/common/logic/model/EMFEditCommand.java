/*
 * Wraps an IEMFModifier in an EMF command that reports it cannot be undone; execute runs the
 * modifier and keeps its status for callers to read afterwards through getStatusResult.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.AbstractCommand;

public class EMFEditCommand extends AbstractCommand {

	private IEMFModifier _modifier;
	
	private IStatus _status;
	
	public EMFEditCommand(IEMFModifier modifier) {
		_modifier = modifier;
	}
	
	@Override
	public boolean canExecute() {
		return true;
	}

	@Override
	public boolean canUndo() {
		return false;
	}

	/**
	 * An ExecutionException is logged and turns the result into CANCEL_STATUS instead of
	 * propagating.
	 */
	@Override
	public void execute() {
		_status = Status.OK_STATUS;
		
		try {
			
			_status = _modifier.modify();
			
		} catch (ExecutionException e) {
			
			MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			
			_status = Status.CANCEL_STATUS;
			
		}

	}

	/**
	 * Null until execute has run.
	 */
	public IStatus getStatusResult() {
		
		return _status;
		
	}
	
	@Override
	public void redo() {		
	}
	
}
