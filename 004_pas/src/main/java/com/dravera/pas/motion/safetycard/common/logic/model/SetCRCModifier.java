/*
 * Writes a CRC string to any object that implements ICRC, as an undoable edit.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.ICRC;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier to set the CRC for a given object
 *
 */
public class SetCRCModifier extends AEMFModifier{

	private ICRC _crcObject;
	private String _crc;
	
	/**
	 * The object is also returned as an EObject from getModifiableObject(), so ICRC must be an
	 * EObject type for this class to compile.
	 */
	public SetCRCModifier(ICRC crcObject, String crc) {
		
		_crcObject = crcObject;
		_crc = crc;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The CRC string is stored exactly as given, with no check of its format and no null
		// check.
		_crcObject.setCrc(_crc);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Setting CRC on Object that contains FS data.";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _crcObject;
	}

}
