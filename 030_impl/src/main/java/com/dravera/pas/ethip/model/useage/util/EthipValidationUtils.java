/*
 * Answers whether an editor change to an EtherNet/IP configuration is allowed; each check builds a
 * fresh list of error results that callers pass to isValidResult or getFirstMessage.
 * Device-dependent limits come from the IDDFService, asked with the order number and release cycle
 * of the Device that contains the configuration's parent, and a configuration outside a device
 * falls back to fixed limits. Module sizes come from StaticEthipConfigProvider and the assembly's
 * remaining bytes. The checks only read the model.
 */
package com.dravera.pas.ethip.model.useage.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator.EthipValidationResult;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator.Severity;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

/**
 * The checks the EtherNet/IP editor runs before it changes a configuration: instance numbers,
 * assemblies, modules and their bytes, headers and the cycle time. Each check answers a list of
 * results; an empty list, or one without errors, allows the change.
 */
public final class EthipValidationUtils {

	/**
	 * DDF cycle times are divided by this, so they are taken as microseconds and compared in
	 * milliseconds.
	 */
	private static final int MICROSECONDS_IN_A_MILLISECOND = 1000;

	private EthipValidationUtils() {
	}

	/**
	 * An instance number is used by one assembly of the configuration only.
	 */
	public static List<EthipValidationResult> canUseInstanceNbr(EthipConfiguration configuration, int instanceNbr) {
		List<EthipValidationResult> results = new ArrayList<EthipValidationResult>();
		// Both assembly kinds share one number space, and every match adds its own error, so a
		// number used twice yields two; an assembly already in the configuration matches itself.
		for (EthipAssembly assembly : getAssemblies(configuration)) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				results.add(error(String.format("The instance number %s is already used by another assembly.", instanceNbr))); //$NON-NLS-1$
			}
		}
		return results;
	}

	/**
	 * A scanner assembly is added while the device takes more assemblies of its kind (one, for a
	 * configuration without a device) and its instance number is free.
	 */
	public static List<EthipValidationResult> canAddAssemby(EthipConfiguration configuration, EthipAssembly assembly) {
		// Instance number errors come first, so getFirstMessage reports them before any limit
		// error.
		List<EthipValidationResult> results = canUseInstanceNbr(configuration, assembly.getInstanceNbr());
		Device device = getDevice(configuration);
		if (assembly instanceof StInputAssembly) {
			// Without a device the limit is 1: the first scanner output assembly passes with size
			// 0, a second fails since 1 >= 1.
			int max = device == null ? 1 : getDdfService().getMaxNumInputAssembliesForEthipOnDevice(device.getOrderNo(), device.getReleaseCycleNumber());
			if (configuration.getStInputAssemblyList().size() >= max) {
				results.add(error(String.format("The configuration holds the most scanner output assemblies the device takes (%s).", max))); //$NON-NLS-1$
			}
		} else if (assembly instanceof StOutputAssembly) {
			int max = device == null ? 1 : getDdfService().getMaxNumOutputAssembliesForEthipOnDevice(device.getOrderNo(), device.getReleaseCycleNumber());
			if (configuration.getStOutputAssemblyList().size() >= max) {
				results.add(error(String.format("The configuration holds the most scanner input assemblies the device takes (%s).", max))); //$NON-NLS-1$
			}
		}
		return results;
	}

	/**
	 * A module of a known type is added while its bytes fit into the bytes the assembly has left.
	 */
	public static List<EthipValidationResult> canAddModuleToAssembly(EthipAssembly assembly, String moduleName) {
		List<EthipValidationResult> results = new ArrayList<EthipValidationResult>();
		int byteSize;
		try {
			// An IllegalArgumentException from the lookup is answered as an unknown type, and no
			// size check follows.
			byteSize = StaticEthipConfigProvider.getInstance().getConfig(moduleName).getByteSize();
		} catch (IllegalArgumentException e) {
			results.add(error(String.format("%s is no EtherNet/IP module type.", moduleName))); //$NON-NLS-1$
			return results;
		}
		// Equal sizes fit: a 4 byte module goes into an assembly with 4 bytes left, a 5 byte one
		// does not.
		if (byteSize > assembly.getBytesRemaining()) {
			results.add(error(String.format("The module %s needs %s bytes, the assembly %s has %s bytes left.", moduleName, byteSize, //$NON-NLS-1$
					assembly.getInstanceNbr(), assembly.getBytesRemaining())));
		}
		return results;
	}

	/**
	 * The run/idle header's bytes are counted in the assembly's bytes whether it is sent or not, so
	 * it can always be switched.
	 */
	public static List<EthipValidationResult> canSetRunIdleHeader(StInputAssembly assembly, boolean runIdleHeader) {
		// Always allowed; a fresh empty list, so callers may add to it.
		return new ArrayList<EthipValidationResult>();
	}

	/**
	 * The status word takes no module bytes, so it can always be switched.
	 */
	public static List<EthipValidationResult> canSetUseStatusWord(StOutputAssembly assembly, boolean useStatusWord) {
		// Always allowed; a fresh empty list, so callers may add to it.
		return new ArrayList<EthipValidationResult>();
	}

	/**
	 * A cycle time is "Auto" or a whole number of milliseconds within the limits the device's
	 * description gives for its EtherNet/IP entity.
	 */
	public static List<EthipValidationResult> canSetCycleTime(EthipConfiguration configuration, String cycleTime) {
		List<EthipValidationResult> results = new ArrayList<EthipValidationResult>();
		// Auto in any letter case passes without a device lookup; cycleTime must not be null,
		// since it is trimmed below.
		if ("Auto".equalsIgnoreCase(cycleTime)) { //$NON-NLS-1$
			return results;
		}
		int milliseconds;
		try {
			// Surrounding spaces are trimmed, so " 8 " reads as 8, while a decimal such as 2.5
			// fails parsing.
			milliseconds = Integer.parseInt(cycleTime.trim());
		} catch (NumberFormatException e) {
			results.add(error(String.format("The cycle time '%s' is neither Auto nor a number of milliseconds.", cycleTime))); //$NON-NLS-1$
			return results;
		}
		Device device = getDevice(configuration);
		if (device == null) {
			// Without a device only positive values pass; 0 and negatives fail.
			if (milliseconds <= 0) {
				results.add(error(String.format("The cycle time %s ms is not above 0 ms.", milliseconds))); //$NON-NLS-1$
			}
			return results;
		}
		IDDFService ddfService = getDdfService();
		// Integer division drops the remainder: with limits of 1500 and 64000 microseconds the
		// allowed range is 1 to 64 ms.
		int min = ddfService.getMinEntityCycleTimeForEthipOnDevice(device.getOrderNo(), device.getReleaseCycleNumber()) / MICROSECONDS_IN_A_MILLISECOND;
		int max = ddfService.getMaxEntityCycleTimeForEthipOnDevice(device.getOrderNo(), device.getReleaseCycleNumber()) / MICROSECONDS_IN_A_MILLISECOND;
		// Both bounds are inclusive, so min and max themselves pass.
		if (milliseconds < min || milliseconds > max) {
			results.add(error(String.format("The cycle time %s ms is outside the range of the device, %s to %s ms.", milliseconds, min, max))); //$NON-NLS-1$
		}
		return results;
	}

	/**
	 * Whether the results hold no error.
	 */
	public static boolean isValidResult(List<EthipValidationResult> results) {
		// Warning and info results do not block, and an empty list is valid.
		return getFirstMessage(results, Severity.error) == null;
	}

	/**
	 * The message of the first result of the severity, or null.
	 */
	public static String getFirstMessage(List<EthipValidationResult> results, Severity severity) {
		// List order decides which message is returned.
		for (EthipValidationResult result : results) {
			if (result.getSeverity() == severity) {
				return result.getMessage();
			}
		}
		return null;
	}

	private static EthipValidationResult error(String message) {
		return new EthipValidationResult(Severity.error, message);
	}

	private static List<EthipAssembly> getAssemblies(EthipConfiguration configuration) {
		// A new list, so adding the output assemblies leaves the configuration's input list
		// unchanged.
		List<EthipAssembly> assemblies = new ArrayList<EthipAssembly>(configuration.getStInputAssemblyList());
		assemblies.addAll(configuration.getStOutputAssemblyList());
		return assemblies;
	}

	private static Device getDevice(EthipConfiguration configuration) {
		// The device is the container of the configuration's parent; any other container, or no
		// parent at all, means no device.
		if (configuration.getParent() != null && configuration.getParent().eContainer() instanceof Device) {
			return (Device) configuration.getParent().eContainer();
		}
		return null;
	}

	private static IDDFService getDdfService() {
		// Fetched on every call instead of being held.
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
	}
}
