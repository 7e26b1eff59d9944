/*
 * Sets the free-text location description of a SafetyCardIO as an undoable edit. The text is
 * captured at construction and written by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetIOLocationDescriptionModifier extends AEMFModifier
{

	private SafetyCardIO _io;
	private String _description;
	
	public SetIOLocationDescriptionModifier(SafetyCardIO io, String description) {

		_io = io;
		_description = description;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The description is stored as given, including empty or null text, and OK_STATUS is
		// always returned.
		_io.setLocationDescription(_description);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Set IO location description";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _io;
	}

}
