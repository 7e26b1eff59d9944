/*
 * Static helpers over a PROFINET configuration. They find the owning device through the
 * configuration's parent, find the module enclosing an object by walking its containers, and
 * compute remaining capacity as a fixed limit minus usage. Byte usage is the sum of module type
 * sizes, split by input or output direction. updateSLIDsFor gives pasted modules fresh identifiers
 * that are unique against a caller-supplied map.
 */
package com.dravera.pas.profinet.custom.model.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.Map;
import java.util.UUID;

import org.eclipse.emf.ecore.EObject;

/**
 * Model helpers of the PROFINET configuration that the editor, the mapping, the build, the report
 * and the API share: the device of a configuration, its modules, and the modules and bytes a
 * configuration has used and has left. The IO device takes {@value #MAX_MODULES} virtual modules;
 * the data of its input modules (sent to the IO controller) and of its output modules (received
 * from it) take at most {@value #MAX_SEND_BYTES} and {@value #MAX_RECEIVE_BYTES} bytes.
 */
public final class ProfinetModelUtils {

	/**
	 * Nothing here enforces the limits. The remaining-count helpers return plain differences,
	 * which go negative once usage passes a limit.
	 */
	public static final int MAX_MODULES = 64;

	public static final int MAX_SEND_BYTES = 256;

	public static final int MAX_RECEIVE_BYTES = 256;

	private ProfinetModelUtils() {
	}

	/**
	 * Returns the device the configuration belongs to (through its parent side of reference), or
	 * null.
	 */
	public static Device getDevice(ProfinetConfiguration configuration) {
		// The Device is expected to contain the configuration's parent, not the configuration
		// itself. Any other container, or a missing parent, yields null.
		if (configuration != null && configuration.getParent() != null && configuration.getParent().eContainer() instanceof Device) {
			return (Device) configuration.getParent().eContainer();
		}
		return null;
	}

	/**
	 * Returns the name of the device the configuration belongs to, or null.
	 */
	public static String getDeviceName(ProfinetConfiguration configuration) {
		Device device = getDevice(configuration);
		return device == null ? null : device.getName();
	}

	/**
	 * Returns the device of the project with the given name, or null.
	 */
	public static ISSPDevice getDeviceByName(IPasProject pasProject, String deviceName) {
		return PASServicePlugin.getPASService(ISSPDeviceService.class).getSSPDevice(pasProject, deviceName);
	}

	/**
	 * Returns the PROFINET configuration of the device, or null if it has none.
	 */
	public static ProfinetConfiguration getProfinetConfiguration(ISSPDevice device) {
		return device == null ? null : device.getConfigurationOnDevice(ProfinetConfiguration.class);
	}

	/**
	 * Returns the PROFINET configuration of the device, or null if it has none.
	 */
	public static ProfinetConfiguration getProfinetConfiguration(Device device) {
		return device == null ? null : DeviceServiceUtils.getConfigurationOnDevice(device, ProfinetConfiguration.class);
	}

	/**
	 * Returns the module an object of the configuration (an I/O point) belongs to, or null.
	 */
	public static IProfinetModule getProfinetModule(EObject object) {
		// The walk begins with the object itself, so a module passed in is returned directly. A
		// null argument, or a chain with no module in it, returns null.
		for (EObject container = object; container != null; container = container.eContainer()) {
			if (container instanceof IProfinetModule) {
				return (IProfinetModule) container;
			}
		}
		return null;
	}

	/**
	 * Returns whether the configuration holds a module, so that there is I/O to map and to build.
	 */
	public static boolean isProfinetConfigured(ProfinetConfiguration configuration) {
		// A null configuration counts as not configured, so this is the one capacity-related
		// helper that accepts null.
		return configuration != null && !configuration.getModules().isEmpty();
	}

	public static int getModulesRemaining(ProfinetConfiguration configuration) {
		// The configuration must be non-null. For example, 60 modules leave 4, and 66 give -2.
		return MAX_MODULES - configuration.getModules().size();
	}

	/**
	 * Returns the bytes of the input modules' data.
	 */
	public static int getSendBytesUsed(ProfinetConfiguration configuration) {
		return getBytesUsed(configuration, true);
	}

	public static int getSendBytesRemaining(ProfinetConfiguration configuration) {
		// For example, input modules totalling 200 bytes leave 256 - 200 = 56 bytes to send.
		return MAX_SEND_BYTES - getSendBytesUsed(configuration);
	}

	/**
	 * Returns the bytes of the output modules' data.
	 */
	public static int getReceiveBytesUsed(ProfinetConfiguration configuration) {
		return getBytesUsed(configuration, false);
	}

	public static int getReceiveBytesRemaining(ProfinetConfiguration configuration) {
		return MAX_RECEIVE_BYTES - getReceiveBytesUsed(configuration);
	}

	/**
	 * Gives each module of a pasted configuration a new SLID that none of the given SLIDs has, and
	 * adds it to them.
	 */
	public static void updateSLIDsFor(ProfinetConfiguration configuration, Map<String, Object> slids) {
		for (IProfinetModule module : configuration.getModules()) {
			// Only ProfinetModuleCCA modules get an SLID. Other module kinds keep whatever they
			// had.
			if (module instanceof ProfinetModuleCCA) {
				String slid = UUID.randomUUID().toString();
				// A new UUID is drawn until it is absent from the map. The map serves as a set,
				// because only its keys are ever read.
				while (slids.containsKey(slid)) {
					slid = UUID.randomUUID().toString();
				}
				((ProfinetModuleCCA) module).setSlid(slid);
				// Adding each new SLID to the caller's map keeps later modules, and later calls
				// that share the map, from reusing it.
				slids.put(slid, null);
			}
		}
	}

	private static int getBytesUsed(ProfinetConfiguration configuration, boolean input) {
		int bytes = 0;
		for (IProfinetModule module : configuration.getModules()) {
			// A module name that matches no ProfinetModule type gives null and adds no bytes. For
			// example, two 8-byte input modules and one 4-byte output module give 16 send bytes
			// and 4 receive bytes.
			ProfinetModule moduleType = ProfinetModule.getEnumBasedOn(module.getModuleName());
			if (moduleType != null && moduleType.isInput() == input) {
				bytes += moduleType.getByteSize();
			}
		}
		return bytes;
	}
}
