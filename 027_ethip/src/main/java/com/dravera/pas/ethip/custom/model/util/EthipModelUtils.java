/*
 * Navigates the EtherNet/IP model by EMF containment. It goes from a configuration up through its
 * parent to the owning Device, from any contained object up to its configuration or module, and
 * from a device down to its configuration through the device services. The assembly predicates and
 * the integrity check read only the configuration's input and output assembly lists. The integrity
 * check reports a broken model by throwing Eclipse's AssertionFailedException rather than by
 * returning a result.
 */
package com.dravera.pas.ethip.custom.model.util;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

/**
 * Model helpers of the EtherNet/IP configuration that the editor, the mapping, the build and the
 * handlers share: the device of a configuration or of its objects, and the state of its
 * assemblies.
 */
public final class EthipModelUtils {

	private EthipModelUtils() {
	}

	/**
	 * Returns the device the configuration belongs to (through its parent side of reference), or
	 * null.
	 */
	public static Device getDevice(EthipConfiguration configuration) {
		// The device is the container of the configuration's parent, not of the configuration
		// itself. A missing parent, or a container of any other type, gives null.
		if (configuration != null && configuration.getParent() != null && configuration.getParent().eContainer() instanceof Device) {
			return (Device) configuration.getParent().eContainer();
		}
		return null;
	}

	/**
	 * Returns the name of the device an object of the configuration belongs to, or null.
	 */
	public static String getDeviceName(EObject object) {
		// The walk starts at the object itself and stops at the first enclosing configuration, so
		// a configuration whose device is not found gives null without looking further up.
		for (EObject container = object; container != null; container = container.eContainer()) {
			if (container instanceof EthipConfiguration) {
				Device device = getDevice((EthipConfiguration) container);
				return device == null ? null : device.getName();
			}
		}
		return null;
	}

	/**
	 * Returns the device of the project with the given name, or null.
	 */
	public static ISSPDevice getDeviceByName(IPasProject pasProject, String deviceName) {
		return PASServicePlugin.getPASService(ISSPDeviceService.class).getSSPDevice(pasProject, deviceName);
	}

	/**
	 * Returns the EtherNet/IP configuration of the device, or null if it has none.
	 */
	public static EthipConfiguration getEthipConfiguration(ISSPDevice device) {
		// This overload asks the SSP device for its configuration, while the one below goes
		// through DeviceServiceUtils for a model Device. Both map a null device to null.
		return device == null ? null : device.getConfigurationOnDevice(EthipConfiguration.class);
	}

	/**
	 * Returns the EtherNet/IP configuration of the device, or null if it has none.
	 */
	public static EthipConfiguration getEthipConfiguration(Device device) {
		return device == null ? null : DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
	}

	/**
	 * Returns the module an I/O point belongs to, or null.
	 */
	public static EthipModule getEthipModule(EObject ioPoint) {
		// The object itself is tested first, so a module passed in is returned as it is.
		for (EObject container = ioPoint; container != null; container = container.eContainer()) {
			if (container instanceof EthipModule) {
				return (EthipModule) container;
			}
		}
		return null;
	}

	/**
	 * Returns whether the configuration has an assembly.
	 */
	public static boolean hasAssemblies(EthipConfiguration configuration) {
		// This is true even when every assembly is empty; isEthipConfigured is the stricter check
		// that needs at least one module.
		return configuration != null
				&& (!configuration.getStInputAssemblyList().isEmpty() || !configuration.getStOutputAssemblyList().isEmpty());
	}

	/**
	 * Returns whether an assembly of the configuration holds a module, so that there is I/O to map
	 * and to build.
	 */
	public static boolean isEthipConfigured(EthipConfiguration configuration) {
		if (configuration == null) {
			return false;
		}
		// Input assemblies are scanned first and the first non-empty module list returns true. For
		// example, one empty input assembly and an output assembly holding one module gives true.
		for (StInputAssembly assembly : configuration.getStInputAssemblyList()) {
			if (!assembly.getInputModuleList().isEmpty()) {
				return true;
			}
		}
		for (StOutputAssembly assembly : configuration.getStOutputAssemblyList()) {
			if (!assembly.getOutputModuleList().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Asserts what the rest of the code takes for granted: each module holds its one I/O point,
	 * each scanner output assembly has its valid bit, and no assembly holds more bytes than it
	 * has.
	 */
	public static void modelIntegrityCheck(EthipConfiguration configuration) {
		// The configuration must not be null. Only input assemblies are checked for a valid bit;
		// output assemblies go straight to the module and byte checks.
		for (StInputAssembly assembly : configuration.getStInputAssemblyList()) {
			Assert.isNotNull(assembly.getValidbit(), "Assembly " + assembly.getInstanceNbr() + " has no valid bit"); //$NON-NLS-1$ //$NON-NLS-2$
			checkAssembly(assembly, assembly.getInputModuleList());
		}
		for (StOutputAssembly assembly : configuration.getStOutputAssemblyList()) {
			checkAssembly(assembly, assembly.getOutputModuleList());
		}
	}

	private static void checkAssembly(EthipAssembly assembly, Iterable<EthipModule> modules) {
		for (EthipModule module : modules) {
			// Each module must have exactly one I/O point, so both zero and two fail.
			Assert.isTrue(module.getIoPoints().size() == 1, "Module " + module.getModuleName() + " has no single I/O point"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A full assembly with zero bytes remaining passes; only a negative count fails.
		Assert.isTrue(assembly.getBytesRemaining() >= 0, "Assembly " + assembly.getInstanceNbr() + " holds too many bytes"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
