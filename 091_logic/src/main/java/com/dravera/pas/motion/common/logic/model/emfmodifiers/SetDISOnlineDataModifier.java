/*
 * Attaches DIS online data to a drive motion capability as a modification step. The data object
 * given to the constructor is copied when modify runs, so the capability never shares that
 * instance with the caller.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DriveMotionCapability;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This modifier is used to set the {@link DISOnlineData} in a {@link DriveMotionCapability} of a
 * motion device.
 * 
 */
public class SetDISOnlineDataModifier extends AEMFModifier
{

	private final DriveMotionCapability capability;
	private final DISOnlineData onlineData;

	public SetDISOnlineDataModifier(DriveMotionCapability capability, DISOnlineData disOnlineData)
	{
		this.capability = capability;
		this.onlineData = disOnlineData;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		// EcoreUtil.copy makes a deep copy, so later edits to the caller's object do not reach the
		// capability, and the original is not pulled out of any container it belongs to. The cast
		// is needed because copy returns EObject.
		capability.setSafetyCardOnlineData((DISOnlineData) EcoreUtil.copy(onlineData));
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return "Set DISOnlineData to DriveMotionCapability";
	}

	@Override
	public EObject getModifiableObject()
	{
		return capability;
	}

}
