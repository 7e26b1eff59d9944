/*
 * Writes the serial port name into a motion device's serial connection properties, creating those
 * properties when the device has none yet. The modifier holds the device and port until modify
 * runs, and it reports the device's connection properties as the object it changes.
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
 * Sets the serial port
 * 
 */
public class SerialPortModifier extends AEMFModifier
{

	private MotionDevice device;
	private String serialPort;

	public SerialPortModifier(MotionDevice device, String serialPort)
	{
		this.device = device;
		this.serialPort = serialPort;
	}

	@Override
	public IStatus modify() throws ExecutionException
	{
		ConnectionProperties connectionProperties = device.getConnectionProperties();
		// A null result here means the device has no serial settings yet, rather than an error. A
		// fresh object is then built so the port can still be recorded.
		SerialProperties serial = connectionProperties.getSerial();
		if (serial == null)
		{
			serial = PropertiesModelFactory.eINSTANCE.createSerialProperties();
		}
		serial.setSerialPort(serialPort);
		// This reassignment attaches the created serial object. For an existing one it sets the
		// same reference again, and no other serial field changes.
		connectionProperties.setSerial(serial);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{
		return Messages.Undoable_Modify_Serial_Port;
	}

	@Override
	public EObject getModifiableObject()
	{
		return device.getConnectionProperties();
	}

}
