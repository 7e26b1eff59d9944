/*
 * Checks run before a PROFINET configuration is changed; each returns a list of ValidationResult
 * instead of throwing. canAddModuleToConfig compares the requested module count and bytes with the
 * capacity ProfinetModelUtils reports as remaining. canSetCycleTime parses the value and checks it
 * against the device limits from ProfinetDDFUtils. isValidResult and getFirstMessage then read
 * such a list, telling whether it holds an error and which message to show.
 */
package com.dravera.pas.profinet.model.useage.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.device.model.preevent.validation.BaseValidator.Severity;
import com.dravera.pas.device.model.preevent.validation.BaseValidator.ValidationResult;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * The checks the PROFINET editor and API run before they change a configuration: modules and
 * their bytes, and the cycle time. Each check answers a list of results; an empty list, or one
 * without errors, allows the change.
 */
public final class ProfinetPreEventValidationUtils {

	/**
	 * Compared ignoring case, so "auto" and "AUTO" also choose automatic calculation.
	 */
	private static final String AUTO = "Auto"; //$NON-NLS-1$

	private ProfinetPreEventValidationUtils() {
	}

	/**
	 * Modules of a known type are added while the configuration has modules, send bytes (input
	 * modules) and receive bytes (output modules) left for them.
	 */
	public static List<ValidationResult> canAddModuleToConfig(ProfinetConfiguration configuration, String moduleType, int multiple) {
		List<ValidationResult> results = new ArrayList<ValidationResult>();
		// An unknown type returns at once with that single error, because its byte sizes cannot be
		// worked out.
		if (ProfinetModule.getEnumBasedOn(moduleType) == null) {
			results.add(error(NLS.bind(Messages.ProfinetERROR_MODULE_UNKNOWN, moduleType)));
			return results;
		}
		int modulesCount = configuration.getModules().size();
		int modulesRemaining = ProfinetModelUtils.getModulesRemaining(configuration);
		// The three capacity checks run independently, so one request can collect up to three
		// errors.
		if (multiple > modulesRemaining) {
			results.add(error(NLS.bind(Messages.ProfinetValidation_ModulesExceeded, new Object[] { multiple, moduleType, modulesRemaining })));
		}
		// Example: adding 3 modules of a 2-byte input type needs 6 send bytes and 0 receive bytes.
		int sendBytes = calculateSendBytesRequired(modulesCount, multiple, moduleType);
		int sendBytesRemaining = ProfinetModelUtils.getSendBytesRemaining(configuration);
		if (sendBytes > sendBytesRemaining) {
			results.add(error(NLS.bind(Messages.ProfinetValidation_SendBytesExceeded, new Object[] { multiple, moduleType, sendBytes, sendBytesRemaining })));
		}
		int receiveBytes = calculateReceiveBytesRequired(modulesCount, multiple, moduleType);
		int receiveBytesRemaining = ProfinetModelUtils.getReceiveBytesRemaining(configuration);
		if (receiveBytes > receiveBytesRemaining) {
			results.add(error(NLS.bind(Messages.ProfinetValidation_ReceiveBytesExceeded, new Object[] { multiple, moduleType, receiveBytes, receiveBytesRemaining })));
		}
		return results;
	}

	/**
	 * Returns the send bytes (data of input modules) that adding the modules to a configuration
	 * of the given number of modules takes.
	 */
	public static int calculateSendBytesRequired(int modulesCountTotal, int modulesToAdd, String moduleType) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleType);
		// Only input modules use send bytes, so an output or unknown type gives 0. Otherwise the
		// result is the module count times the module's byte size.
		return module == null || !module.isInput() ? 0 : modulesToAdd * module.getByteSize();
	}

	/**
	 * Returns the receive bytes (data of output modules) that adding the modules to a
	 * configuration of the given number of modules takes.
	 */
	public static int calculateReceiveBytesRequired(int modulesCountTotal, int modulesToAdd, String moduleType) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleType);
		// Mirrors the send calculation: only output modules use receive bytes.
		return module == null || module.isInput() ? 0 : modulesToAdd * module.getByteSize();
	}

	/**
	 * A cycle time is "Auto" or a whole number of milliseconds within the limits the device's
	 * description gives for its PROFINET entity.
	 */
	public static List<ValidationResult> canSetCycleTime(ProfinetConfiguration configuration, String cycleTime) {
		List<ValidationResult> results = new ArrayList<ValidationResult>();
		// Auto needs no further check and yields an empty list, which counts as valid.
		if (AUTO.equalsIgnoreCase(cycleTime)) {
			return results;
		}
		int milliseconds;
		try {
			// Surrounding whitespace is ignored, so " 10 " parses as 10. A decimal such as 2.5
			// fails and gives the no-number error.
			milliseconds = Integer.parseInt(cycleTime.trim());
		} catch (NumberFormatException e) {
			results.add(error(NLS.bind(Messages.ProfinetValidation_CycleTimeNoNumber, cycleTime)));
			return results;
		}
		Device device = ProfinetModelUtils.getDevice(configuration);
		// Without a device, only a positive value is required. A failure is reported against the
		// range 1 to Integer.MAX_VALUE.
		if (device == null) {
			if (milliseconds <= 0) {
				results.add(error(NLS.bind(Messages.ProfinetValidation_CycleTimeOutOfRange, new Object[] { milliseconds, 1, Integer.MAX_VALUE })));
			}
			return results;
		}
		int min = ProfinetDDFUtils.getEntityCycletimeMin(device.getOrderNo(), device.getReleaseCycleNumber());
		int max = ProfinetDDFUtils.getEntityCycletimeMax(device.getOrderNo(), device.getReleaseCycleNumber());
		// Both limits are inclusive: with limits 2 and 10, the values 2 and 10 pass while 1 and 11
		// fail.
		if (milliseconds < min || milliseconds > max) {
			results.add(error(NLS.bind(Messages.ProfinetValidation_CycleTimeOutOfRange, new Object[] { milliseconds, min, max })));
		}
		return results;
	}

	/**
	 * The API's cycle time takes the editor's check.
	 */
	public static List<ValidationResult> canSetPASServerCycleTime(ProfinetConfiguration configuration, String cycleTime) {
		return canSetCycleTime(configuration, cycleTime);
	}

	/**
	 * Whether the results hold no error.
	 */
	public static boolean isValidResult(List<ValidationResult> results) {
		// Warnings and other non-error severities keep the list valid, and an empty list is valid
		// too.
		return getFirstMessage(results, Severity.error) == null;
	}

	/**
	 * The message of the first result of the severity, or null.
	 */
	public static String getFirstMessage(List<ValidationResult> results, BaseValidator.Severity severity) {
		// Results are scanned in insertion order, so the message returned comes from the earliest
		// check that produced that severity.
		for (ValidationResult result : results) {
			if (result.getSeverity() == severity) {
				return result.getMessage();
			}
		}
		return null;
	}

	private static ValidationResult error(String message) {
		return new ValidationResult(Severity.error, message);
	}
}
