/*
 * Records an ASCII parameter name in a drive's map of monitored parameters under a position key,
 * then triggers a model change so observers of motion devices are notified. Unlike the other
 * modifiers, any failure is caught and logged, and it is reported as a cancel status instead of
 * being thrown.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class StoreDriveMonitoredAsciiParameter extends AEMFModifier
{

	private MotionDevice device;
	private String asciiParameter;
	private int position;

	public StoreDriveMonitoredAsciiParameter(MotionDevice device, int position, String asciiParameter)
	{
		this.device = device;
		this.position = position;
		this.asciiParameter = asciiParameter;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		IStatus status = null;
		try
		{
			// The integer position becomes the map key as text, so position 3 is stored under "3".
			// Putting to an existing key replaces the earlier parameter at that position.
			device.getDriveMotionCapability().getMonitoredAsciiParameters()
					.put(String.valueOf(this.position), this.asciiParameter);
			// The notification runs only after a successful put. If the put throws, no observers
			// are triggered.
			MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(this.device);
			status = Status.OK_STATUS;
		}
		catch (Exception e)
		{
			// A missing capability or any other runtime failure ends up here. The error is logged
			// with the exception attached, and the message text may be null.
			MotionLogger.getLog().log(
					new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			status = Status.CANCEL_STATUS;
		}
		return status;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Storing_Ascii_Parameter;
	}

	@Override
	public EObject getModifiableObject()
	{
		return this.device;
	}

}
