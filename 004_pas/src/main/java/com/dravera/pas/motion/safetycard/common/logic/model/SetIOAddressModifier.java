/*
 * Sets the address string of a SafetyCardIO as an undoable edit. The address is captured at
 * construction and written by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetIOAddressModifier extends AEMFModifier
{

	private SafetyCardIO _io;
	private String _newAddress;
	
	public SetIOAddressModifier(SafetyCardIO io, String newAddress) {

		_io = io;
		_newAddress = newAddress;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The address is stored as given, with no format or uniqueness check, and OK_STATUS is
		// always returned.
		_io.setAddress(_newAddress);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Set IO address";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _io;
	}

}
