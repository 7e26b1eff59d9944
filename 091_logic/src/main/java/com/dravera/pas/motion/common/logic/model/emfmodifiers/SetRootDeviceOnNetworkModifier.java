/*
 * Makes a motion device the device referenced by a network node as a modification step. The node
 * and the device are captured at construction, and modify writes the reference.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SetRootDeviceOnNetworkModifier extends AEMFModifier
{

	private NetworkNode network;
	private MotionDevice device;

	public SetRootDeviceOnNetworkModifier(NetworkNode network, MotionDevice device)
	{
		this.network = network;
		this.device = device;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		IStatus status = Status.OK_STATUS;
		// The device replaces any device that the node already held, and the status stays the OK
		// status set just before.
		network.setDevice(device);
		return status;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Modify_Device_In_Network_Node;
	}

	@Override
	public EObject getModifiableObject()
	{
		// The object reported is the device being placed, not the network node whose reference
		// changes.
		return device;
	}

}
