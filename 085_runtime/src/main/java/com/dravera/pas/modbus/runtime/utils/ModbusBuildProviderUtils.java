/*
 * Answers Modbus and UDP-block questions about a device in the build: whether its firmware
 * supports the Modbus protocol or the UDP-blocks variation point, whether a Modbus configuration
 * exists or is in use, and which PLC tasks carry UDP information. Capability questions go to the
 * IDDFService, which is looked up from PASServicePlugin on every call. Configuration questions go
 * through ISSPDeviceService for the active project. Most device checks return false or an empty
 * list before any service is queried when the device has no engineering definition.
 */
package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.device.logic.utils.DeviceMapperUtil;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.TaskUdpInformation;
import com.dravera.pas.sspbuildsystem.model.UdpRuntimeService;

import java.util.ArrayList;
import java.util.List;

public class ModbusBuildProviderUtils {
	public static boolean deviceSupportsModbus(PilzDevice device) {
		if (device.isEngineeringDefinitionExists()) {

			IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

			// The device's release cycle number is cast to int for the service call. The check is
			// against supported external protocols, not capabilities.
			return iddfService.isExternalProtocolSupported(device.getProductType(),
					(int) device.getFirmwareInformation().getReleaseCycleNumber(),
					SupportedExternalProtocols.MODBUS_PROTOCOL);
		} else {
			return false;
		}
	}

	/**
	 * Checks by order number and release cycle without needing a device, and asks about the Modbus
	 * capability rather than the external protocol.
	 */
	public static boolean deviceSupportsModbus(String orderNo, int rc) {
		IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

		return iddfService.isCapabilitySupported(orderNo, rc, SupportedCapabilities.MODBUS_CAPABILITY);
	}

	public static int getLatestReleaseCycleNumber(String orderNo) {
		IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

		return iddfService.getLatestReleaseCycleNumber(orderNo);
	}

	public static boolean isModbusConfiguredOnDevice(IPasProject pasProject, PilzDevice device) {
		return isModbusConfiguredOnDevice(pasProject, device, true);
	}

	/**
	 * With checkResolvableMappings false, an existing configuration is enough. With it true, the
	 * configuration must also have at least one connection, or its sub must contain resolvable
	 * mappings. For example, zero connections and no resolvable mappings give false.
	 */
	public static boolean isModbusConfiguredOnDevice(IPasProject pasProject, PilzDevice device,
			boolean checkResolvableMappings) {
		if (device.isEngineeringDefinitionExists()) {
			ModbusConfiguration modbusConfigurationForPilzDevice = getModbusConfigurationForPilzDevice(device);
			if (modbusConfigurationForPilzDevice == null) {
				return false;
			}
			if (checkResolvableMappings) {
				boolean isSubUsed = DeviceMapperUtil.isSubContainingResolvableMappings(pasProject,
						ModbusModelUtils.getModbusConfigLink(modbusConfigurationForPilzDevice));
				if (modbusConfigurationForPilzDevice.getConnections().size() == 0 && !isSubUsed) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Finds the device by name in the active project and returns what it holds for the
	 * ModbusConfiguration class. Callers treat null as "not configured". There is no
	 * engineering-definition check here.
	 */
	public static ModbusConfiguration getModbusConfigurationForPilzDevice(PilzDevice device) {
		ModbusConfiguration configuration = null;
		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin
				.getPASService(ISSPDeviceService.class);
		configuration = (ModbusConfiguration) deviceService.getSSPDeviceInActiveProject(device.getDeviceName())
				.getConfigurationOnDevice(ModbusConfiguration.class);
		return configuration;
	}

	/**
	 * Modbus protocol support is required first. The order number then comes from the device
	 * record looked up by device name, not from getProductType, and is checked for the UDP-blocks
	 * variation point of the Modbus capability.
	 */
	public static boolean deviceSupportsUdpUsingBlocks(PilzDevice device) {
		if (!deviceSupportsModbus(device)) {
			return false;
		}
		String orderNo = DeviceServiceUtils.getDevice(device.getDeviceName()).getOrderNo();
		IDDFService iddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return iddfService.isCapabilitySupportedVarPt(orderNo,
				(int) device.getFirmwareInformation().getReleaseCycleNumber(),
				SupportedCapabilities.MODBUS_CAPABILITY, VariationPoint.FL1403UDPBLOCKS);
	}

	/**
	 * Returns true as soon as any system entity's UDP runtime service reports UDP information for
	 * this device. Unlike getTasksWithUDPBlocks, it does not filter entities by name.
	 */
	public static boolean isUDPUsingBlocksFeatureUsed(PilzDevice device) {
		if (device.isEngineeringDefinitionExists()) {
			for (Object ise : device.getSystemEntities()) {
				List<IRuntimeService> services = ((ISystemEntity) ise).getServices();
				List<TaskUdpInformation> deviceUdpInformation = getDeviceUdpInformation(device, services);
				if (!(deviceUdpInformation.isEmpty())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only the first UdpRuntimeService in the list is asked. When none is present, a new empty
	 * list is returned, so callers can test isEmpty without a null check.
	 */
	private static List<TaskUdpInformation> getDeviceUdpInformation(PilzDevice device, List<IRuntimeService> services) {
		for (IRuntimeService iRuntimeService : services) {
			if (iRuntimeService instanceof UdpRuntimeService) {
				UdpRuntimeService udpRuntimeService = (UdpRuntimeService) iRuntimeService;
				return udpRuntimeService.getDeviceUdpInformation(device);
			}
		}
		return new ArrayList<TaskUdpInformation>();
	}

	/**
	 * Checks only that a configuration exists. Connections and mappings are not inspected.
	 */
	public static boolean isModbusConfigurationOnDevice(IPasProject project, PilzDevice device) {
		if (device.isEngineeringDefinitionExists()) {
			if (getModbusConfigurationForPilzDevice(device) != null) {
				return true;
			}
		}
		return false;
	}

	public static List<TaskUdpInformation> getTasksWithUDPBlocks(PilzDevice device) {
		List<TaskUdpInformation> tasks = new ArrayList<TaskUdpInformation>();
		if (device.isEngineeringDefinitionExists()) {
			// Collects entries only from the FS and ST PLC runtime entities, with names matched
			// ignoring case. Entries are appended in the order the entities come.
			for (ISystemEntity ise : (List<ISystemEntity>) device.getSystemEntities()) {
				if (ise.getEntityName().equalsIgnoreCase(SystemEntityNames.FS_PLC_RUNTIME_ENTITY)
						|| ise.getEntityName().equalsIgnoreCase(SystemEntityNames.ST_PLC_RUNTIME_ENTITY)) {
					List<TaskUdpInformation> deviceUdpInformation = getDeviceUdpInformation(device, ise.getServices());
					if (!deviceUdpInformation.isEmpty()) {
						tasks.addAll(deviceUdpInformation);
					}
				}
			}
		}
		return tasks;
	}

}
