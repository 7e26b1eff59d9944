/*
 * Stores a new baud rate in a motion device's serial connection properties as one modification
 * step. If the device has no serial properties yet, it creates them first. The constructor
 * captures the device and the value, modify writes them into the model, and the other two methods
 * supply a description text and the connection properties object the change targets.
 */
package com.dravera.pas.motion.common.logic.model.emfmodifiers;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets the baudrate for serial connections.
 * 
 */
public class SerialBaudRateModifier extends AEMFModifier
{

	private MotionDevice device;
	private String baudRate;

	public SerialBaudRateModifier(MotionDevice device, String baudRate)
	{
		this.device = device;
		this.baudRate = baudRate;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		// The device must already have connection properties, because they are dereferenced
		// without a check; only the serial part may be missing.
		ConnectionProperties connectionProperties = device.getConnectionProperties();
		SerialProperties serial = connectionProperties.getSerial();
		if (serial == null)
		{
			serial = PropertiesModelFactory.eINSTANCE.createSerialProperties();
		}
		serial.setBaudRate(baudRate);
		// Setting the serial object back is what attaches a newly created instance; when the
		// instance already existed, this reassigns the same object.
		connectionProperties.setSerial(serial);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Modify_Serial_Baud_Rate;
	}

	@Override
	public EObject getModifiableObject()
	{
		return device.getConnectionProperties();
	}

}
