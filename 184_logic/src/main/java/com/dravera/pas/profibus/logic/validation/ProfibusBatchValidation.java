/*
 * Runs the PROFIBUS configuration checks and turns each failure into an error marker.
 * performBatchValidationViaSemantic clears earlier markers, reads the remaining byte, module and
 * F-module counts, checks every F-module's destination address and the cycle time, and marks each
 * problem through mark. The cycle time limits come from the device description service, looked up
 * for the configuration's device on every call, and are converted from microseconds to
 * milliseconds.
 */
package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.IProfibusConstants;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * The checks of a PROFIBUS configuration that the editor, the API, the build and the project
 * validation run: each problem found becomes a problem marker on the configuration's file.
 */
public final class ProfibusBatchValidation {

	/**
	 * Integer division by this truncates: a limit of 1500 microseconds becomes 1 ms.
	 */
	private static final int MICROSECONDS_IN_A_MILLISECOND = 1000;

	private ProfibusBatchValidation() {
	}

	/**
	 * Removes the configuration's markers of an earlier run, then checks the bytes, the modules,
	 * the F-modules' PROFIsafe addresses and the cycle time, marking each problem.
	 *
	 * @return whether the configuration has no error
	 */
	public static boolean performBatchValidationViaSemantic(ProfibusConfiguration configuration) {
		// Clearing first keeps a problem that was fixed since the last run from leaving its marker
		// behind.
		ProfibusMarkerNavigationProvider.removeProfibusMarkers(configuration);
		Device device = ProfibusModelUtils.getDevice(configuration);
		// Without a device the messages still bind, with an empty name, and the markers get a null
		// device ID.
		String deviceName = device == null ? "" : device.getName(); //$NON-NLS-1$
		String deviceId = device == null ? null : device.getId();

		// Every check runs, so that one run marks every problem.
		boolean isErrorFree = true;
		// A negative remainder is the overrun; negating it gives the amount over, so a remainder
		// of -3 is reported as 3.
		if (configuration.getInputBytesRemaining() < 0) {
			isErrorFree = false;
			mark(configuration, NLS.bind(Messages.BatchValidation_InputBytesExceeded, deviceName, -configuration.getInputBytesRemaining()), deviceId);
		}
		if (configuration.getOutputBytesRemaining() < 0) {
			isErrorFree = false;
			mark(configuration, NLS.bind(Messages.BatchValidation_OutputBytesExceeded, deviceName, -configuration.getOutputBytesRemaining()), deviceId);
		}
		if (configuration.getModulesRemaining() < 0) {
			isErrorFree = false;
			mark(configuration, NLS.bind(Messages.BatchValidation_ModulesExceeded, deviceName, -configuration.getModulesRemaining()), deviceId);
		}
		if (configuration.getFModulesRemaining() < 0) {
			isErrorFree = false;
			// Unlike the other counts, the F-module message carries no overrun amount.
			mark(configuration, NLS.bind(Messages.BatchValidation_FModulesExceeded, deviceName), deviceId);
		}
		for (ProfibusModule module : configuration.getModules()) {
			if (module instanceof ProfibusFailsafeModule) {
				int address = ((ProfibusFailsafeModule) module).getF_destAddress();
				// Only F-modules have a destination address; other modules pass this loop
				// unchecked.
				if (!ProfibusDomainLogic.isAddressInTheValidRangeForFailsafeModule(address)) {
					isErrorFree = false;
					mark(configuration, NLS.bind(Messages.BatchValidation_FDestAddressOutOfRange, new Object[] { deviceName, address,
							module.getName(), IProfibusConstants.PROFIsafe_ADDRESS_MIN, IProfibusConstants.PROFIsafe_ADDRESS_MAX }), deviceId);
				}
			}
		}
		// The limits are read from the device's order and release numbers, so without a device the
		// cycle time check is skipped rather than dereferencing null.
		if (device != null && !validateCycleTime(configuration, configuration.getConfigCycleTime())) {
			isErrorFree = false;
			// The limits are fetched again here for the message, each with another service call.
			mark(configuration, NLS.bind(Messages.BatchValidation_CycleTimeOutOfRange, new Object[] { deviceName,
					configuration.getConfigCycleTime(), getMinCycleTime(configuration), getMaxCycleTime(configuration) }), deviceId);
		}
		return isErrorFree;
	}

	/**
	 * Returns whether the cycle time (ms) lies within the limits of the configuration's device.
	 */
	public static boolean validateCycleTime(ProfibusConfiguration configuration, int cycleTime) {
		// Both limits are inclusive: with limits of 2 and 100 ms, both 2 and 100 pass and 101
		// fails.
		return cycleTime >= getMinCycleTime(configuration) && cycleTime <= getMaxCycleTime(configuration);
	}

	/**
	 * Returns the shortest cycle time (ms) that the device description of the configuration's
	 * device allows: that of its PROFIsafe entity where the device has one, else that of its
	 * PROFIBUS entity.
	 */
	public static int getMinCycleTime(ProfibusConfiguration configuration) {
		// The configuration must belong to a device here, or device.getOrderNo throws.
		Device device = ProfibusModelUtils.getDevice(configuration);
		IDDFService ddfService = getDdfService();
		// The PROFIsafe question decides which entity's limit is read; both come in microseconds.
		int microseconds = ddfService.isProfisafeDevice(device.getOrderNo(), device.getReleaseCycleNumber())
				? ddfService.getMinCycleTimeForProfisafeEntityOnDevice(device.getOrderNo(), device.getReleaseCycleNumber())
				: ddfService.getMinCycleTimeForProfibusEntityOnDevice(device.getOrderNo(), device.getReleaseCycleNumber());
		return microseconds / MICROSECONDS_IN_A_MILLISECOND;
	}

	/**
	 * Returns the longest cycle time (ms) that the device description of the configuration's
	 * device allows.
	 */
	public static int getMaxCycleTime(ProfibusConfiguration configuration) {
		Device device = ProfibusModelUtils.getDevice(configuration);
		IDDFService ddfService = getDdfService();
		int microseconds = ddfService.isProfisafeDevice(device.getOrderNo(), device.getReleaseCycleNumber())
				? ddfService.getMaxCycleTimeForProfisafeEntityOnDevice(device.getOrderNo(), device.getReleaseCycleNumber())
				: ddfService.getMaxCycleTimeForProfibusEntityOnDevice(device.getOrderNo(), device.getReleaseCycleNumber());
		// Truncated the same way as the minimum, so 100999 microseconds gives 100 ms.
		return microseconds / MICROSECONDS_IN_A_MILLISECOND;
	}

	private static IDDFService getDdfService() {
		// Looked up from the service plug-in on each call rather than held in a field.
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	private static void mark(ProfibusConfiguration configuration, String message, String deviceId) {
		// Every problem of this validation is an error; the last argument is always empty here.
		ProfibusMarkerNavigationProvider.addProfisafeMarker(configuration, IMarker.SEVERITY_ERROR, message, deviceId, ""); //$NON-NLS-1$
	}
}
