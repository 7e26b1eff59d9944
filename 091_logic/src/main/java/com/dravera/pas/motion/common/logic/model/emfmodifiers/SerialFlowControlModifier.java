/*
 * Stores a serial flow control setting on a motion device, creating the serial properties object
 * when the device has none. It follows the same sequence as the other serial modifiers: read the
 * connection properties, get or create the serial part, set one field, and assign the serial part
 * back.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets the flowcontrol for serial connections.
 * 
 */
public class SerialFlowControlModifier extends AEMFModifier
{

	private MotionDevice device;
	private FlowControl flowControl;

	public SerialFlowControlModifier(MotionDevice device, FlowControl flowControl)
	{
		this.device = device;
		this.flowControl = flowControl;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		ConnectionProperties connectionProperties = device.getConnectionProperties();
		SerialProperties serial = connectionProperties.getSerial();
		// A factory-made instance has only flow control set here, so its other serial fields keep
		// the factory's starting values until another modifier sets them.
		if (serial == null)
		{
			serial = PropertiesModelFactory.eINSTANCE.createSerialProperties();
		}
		serial.setFlowControl(flowControl);
		// This assignment links a newly created serial object into the connection properties;
		// without it, the change would stay on a detached object.
		connectionProperties.setSerial(serial);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Modify_Serial_Flow_Control;
	}

	@Override
	public EObject getModifiableObject()
	{
		return device.getConnectionProperties();
	}

}
