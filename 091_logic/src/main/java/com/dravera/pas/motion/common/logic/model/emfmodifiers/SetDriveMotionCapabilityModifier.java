/*
 * Assigns a drive motion capability object to a motion device as a modification step. The device
 * is both the object written and the object reported as modified.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets the motion capabilities for the given device.
 * 
 */
public class SetDriveMotionCapabilityModifier extends AEMFModifier
{

	private MotionDevice device;
	private DriveMotionCapability capability;

	public SetDriveMotionCapabilityModifier(MotionDevice device, DriveMotionCapability capability)
	{
		this.device = device;
		this.capability = capability;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		// The given capability is stored as it is, without copying, unlike the DIS online data
		// modifier. If it was held elsewhere, the device now refers to that same instance.
		device.setDriveMotionCapability(capability);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Modify_DriveCapability;
	}

	@Override
	public EObject getModifiableObject()
	{
		return device;
	}

}
