/*
 * Marks a FunctionIO as active or inactive as an undoable edit. The flag is captured at
 * construction and written by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetIOActiveModifier extends AEMFModifier
{

	private FunctionIO _io;
	private boolean _setActive;
	
	public SetIOActiveModifier(FunctionIO io, boolean _setActive) {

		_io = io;
		this._setActive = _setActive;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The flag is written unconditionally, and OK_STATUS is always returned, even when the
		// value was already the same.
		_io.setActive(_setActive);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Set Active state";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _io;
	}

}
