/*
 * Renames a motion device as a modification step. It stores the new name when constructed and
 * writes it to the device in modify, which always returns OK.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetMotionDeviceNameModifier extends AEMFModifier {
	
	private MotionDevice device;
	private String name;
	
	public SetMotionDeviceNameModifier(MotionDevice motionDevice, String name)
	{
		device = motionDevice;
		this.name = name;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The name is assigned as given, so null or duplicate names are accepted without a check
		// here.
		device.setName(this.name);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return Messages.Undoable_Modify_PMC_Device_Name;
	}

	@Override
	public EObject getModifiableObject() {
		return device;
	}

}
