/*
 * Sets the equipment ID of a SafetyCardIO as an undoable edit. The ID is captured at construction
 * and written by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetIOEquipmentIDModifier extends AEMFModifier
{

	private SafetyCardIO _io;
	private String _newName;
	
	public SetIOEquipmentIDModifier(SafetyCardIO io, String newName) {

		_io = io;
		_newName = newName;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The value passed to the constructor is stored as the equipment ID, even though the undo
		// label below calls it a name.
		_io.setEquipmentID(_newName);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Set IO name";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _io;
	}

}
