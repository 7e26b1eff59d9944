/*
 * Builds MotionDevice model objects. The three-argument createMotionDevice does the core work. It
 * creates the device with a random UUID id and attaches controller and/or drive motion capability
 * according to the category of its device type. It then adds connection properties with a new
 * SerialProperties, a communication capability and connectors. The project overload calls it, adds
 * the result to the project model without undo support and refreshes the core logic map. The
 * serial-number overloads call it with an empty name and IP, then write serial numbers into the
 * device's motion configurations.
 */
package com.dravera.pas.motion.common.logic;

import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.ConnectorHelper;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddMotionDeviceToPMCModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.CommunicationCapabilityHelper;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper.Category;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import java.util.UUID;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;

/**
 * Used to create Motion Devices. Also creates the required dependencies.
 */
public class MotionDeviceFactory
{

	/**
	 * If adding to the project throws ExecutionException, the error is printed and logged, but the
	 * device is still returned and the core logic map is still refreshed, so the return value does
	 * not show whether the device reached the project.
	 */
	public MotionDevice createMotionDevice(MotionProject project,
			String deviceName, DeviceType type, String ipAddress)
	{
		// create device and add to project
		MotionDevice motionDevice = createMotionDevice(deviceName, type,
				ipAddress);

		try
		{
			EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new AddMotionDeviceToPMCModifier(
							project, motionDevice));
		}
		catch (ExecutionException ex)
		{
			ex.printStackTrace();
			MotionLogger
					.getLog()
					.log(new org.eclipse.core.runtime.Status(
							org.eclipse.core.runtime.Status.ERROR,
							"com.dravera.pas.motion.common.logic", ex.getMessage(), ex));
		}

		// Runs after the add attempt whether or not it succeeded.
		MotionCoreLogic.getInstance().updateCoreLogicMap();

		return motionDevice;
	}

	/**
	 * Creates a {@link MotionDevice} of the given type together with its
	 * motion capabilities, connection properties, communication capability
	 * and connectors.
	 * 
	 * @param deviceName
	 *            The name for the device.
	 * @param type
	 *            The {@link DeviceType} for the device.
	 * @param ipaddress
	 *            The IP address for the device; ignored if null or empty.
	 * @return Returns the created {@link MotionDevice}
	 */
	public MotionDevice createMotionDevice(String deviceName, DeviceType type,
			String ipaddress)
	{
		// create the motion device
		MotionDevice motionDevice = ConfigurationModelFactory.eINSTANCE
				.createMotionDevice();
		motionDevice.setName(deviceName);
		motionDevice.setDeviceType(type);
		// A new random UUID on every call, so two devices created with the same name and type
		// still get distinct ids.
		motionDevice.setDeviceId(UUID.randomUUID().toString());

		Category Category = MotionDeviceTypeHelper
				.getCategoryForDeviceType(type);

		// A type with no category gets neither capability but still receives connection
		// properties, communication capability and connectors below.
		if (Category != null)
		{
			switch (Category)
			{
				case CONTROLLER:
					ControllerMotionCapability ctrCapability = ConfigurationModelFactory.eINSTANCE
							.createControllerMotionCapability();
					motionDevice.setControllerMotionCapability(ctrCapability);
					break;
				case DRIVE:
					DriveMotionCapability drvCapability = ConfigurationModelFactory.eINSTANCE
							.createDriveMotionCapability();
					motionDevice.setDriveMotionCapability(drvCapability);
					// Called after setDriveMotionCapability, so the helper receives a device that
					// already holds its drive capability.
					loadDriveCapabilities(motionDevice);
					break;
				// Combined devices get two new capability objects, one of each kind, and load
				// drive capabilities the same way as DRIVE.
				case CONTROLLER_DRIVE:
					ControllerMotionCapability ctrDrvCapability = ConfigurationModelFactory.eINSTANCE
							.createControllerMotionCapability();
					motionDevice
							.setControllerMotionCapability(ctrDrvCapability);
					DriveMotionCapability drvDrvCapability = ConfigurationModelFactory.eINSTANCE
							.createDriveMotionCapability();
					motionDevice.setDriveMotionCapability(drvDrvCapability);
					loadDriveCapabilities(motionDevice);
					break;
				// Reached only for a category value not handled above; it is logged as an error
				// and the device continues without any motion capability.
				default:
					Exception e = new Exception(
							"Failed to create device capability. Unkown argument: "
									+ Category);
					Activator
							.getDefault()
							.getLog()
							.log(new org.eclipse.core.runtime.Status(
									org.eclipse.core.runtime.Status.ERROR,
									"com.dravera.pas.motion.common.logic", e.getMessage(), e));
					break;
			}
		}

		ConnectionProperties connectionProperites = PropertiesModelFactory.eINSTANCE
				.createConnectionProperties();
		SerialProperties serialProperties = PropertiesModelFactory.eINSTANCE
				.createSerialProperties();
		connectionProperites.setSerial(serialProperties);
		// A null or empty address leaves the IP unset; the serial-number overloads rely on this by
		// passing an empty string.
		if (ipaddress != null && !ipaddress.isEmpty())
		{
			connectionProperites.setIpAddress(ipaddress);
		}
		motionDevice.setConnectionProperties(connectionProperites);

		// Setup Communication Capability
		motionDevice.setCommunicationCapability(CommunicationCapabilityHelper
				.getCommunicationCapability(motionDevice.getDeviceType()));

		// Connectors are added last, once type, capabilities, connection properties and
		// communication capability are all set.
		ConnectorHelper.addConnectors(motionDevice);

		return motionDevice;
	}

	/**
	 * Loads the drive capabilities of the given {@link MotionDevice}.
	 */
	private void loadDriveCapabilities(MotionDevice motionDevice)
	{
		DriveMotionCapabilityHelper.loadDriveCapabilities(motionDevice);
	}

	/**
	 * Creates an unnamed device without IP and writes serialNr into its first motion
	 * configuration; only a null array or a null first entry skips the assignment.
	 */
	public MotionDevice createMotionDevice(DeviceType type, String serialNr)
	{
		MotionDevice motionDevice = createMotionDevice("", type, "");
		MotionConfiguration[] configs = MotionDeviceInspectorUtils
				.getMotionConfigurations(motionDevice);
		if (configs != null && configs[0] != null)
		{
			configs[0].setSerialNumber(serialNr);
		}
		return motionDevice;
	}

	/**
	 * Like the single-serial overload, but also writes serialNr2 into the second configuration;
	 * each index is written only when its entry is non-null, and a non-null array is expected to
	 * hold at least two entries.
	 */
	public MotionDevice createMotionDevice(DeviceType type, String serialNr,
			String serialNr2)
	{
		MotionDevice motionDevice = createMotionDevice("", type, "");
		MotionConfiguration[] configs = MotionDeviceInspectorUtils
				.getMotionConfigurations(motionDevice);
		if (configs != null)
		{
			if (configs[0] != null)
			{
				configs[0].setSerialNumber(serialNr);
			}
			if (configs[1] != null)
			{
				configs[1].setSerialNumber(serialNr2);
			}
		}
		return motionDevice;
	}
}
