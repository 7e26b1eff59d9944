/*
 * Sets the equipment ID string on a safety card IO object as a modification step, reporting that
 * IO object as the one changed.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetIOEquipmentIDModifier extends AEMFModifier
{

	private SafetyCardIO io;
	private String equipmentId;

	public SetIOEquipmentIDModifier(SafetyCardIO io, String equipmentId)
	{
		this.io = io;
		this.equipmentId = equipmentId;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		// The ID is written exactly as it was captured, with no check for null or empty values,
		// and the result is always OK.
		this.io.setEquipmentID(this.equipmentId);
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
		return this.io;
	}
}
