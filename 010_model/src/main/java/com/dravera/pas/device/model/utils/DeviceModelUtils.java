/*
 * Finds a project's devices by walking the children of its DeviceContainer, and classifies them
 * through the DDF service, which is fetched from PASServicePlugin on each call. Two
 * classifications drive the rules: PC based or not, by performance class, for isCompatible; and
 * head module or not, by order number, for the head module limit. That limit is read from the
 * platform preference service. The paste flag is one static value for the whole JVM, not one per
 * project.
 */
package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Platform;

/**
 * Helpers to reach the devices of a project and to check the rules that apply to the set of
 * devices of one project.
 */
public final class DeviceModelUtils {

	/** Length of a serial number; shorter numbers are padded with leading zeros. */
	public static final int SERIAL_NUMBER_LENGTH = 6;

	/**
	 * The head module limit is the build system preference, so the device wizards and the build
	 * apply the same limit.
	 */
	private static final String HEAD_MODULES_PREFERENCE_QUALIFIER = "com.dravera.pas.sspbuildsystem.logic.util"; //$NON-NLS-1$
	private static final String HEAD_MODULES_PREFERENCE = "maximumNumberOfHeadModules"; //$NON-NLS-1$
	/**
	 * Used when the preference service finds no value for the key.
	 */
	private static final int DEFAULT_MAXIMUM_NUMBER_OF_HEAD_MODULES = 128;

	/** Performance classes of PC based devices; they cannot share a project with other devices. */
	private static final Collection<String> PC_BASED_PERFORMANCE_CLASSES = Arrays.asList(
			DeviceModelConstants.PERFORMANCE_CLASS_PC, DeviceModelConstants.PERFORMANCE_CLASS_PMI5,
			DeviceModelConstants.PERFORMANCE_CLASS_PMI4);

	/** Set while devices are pasted, so deletes made by the paste are not taken as user deletes. */
	private static volatile boolean pasteOperation = false;

	private DeviceModelUtils() {
	}

	/**
	 * @return the device container of the project, or null if the project has none
	 */
	public static DeviceContainer getDeviceContainerFromProject(Project project) {
		if (project == null) {
			return null;
		}
		// The cast throws ClassCastException if getChild returns anything other than a
		// DeviceContainer or null.
		return (DeviceContainer) project.getChild(DeviceContainer.class);
	}

	/**
	 * @return the devices of the project in container order; empty if the project has no device
	 *         container
	 */
	public static List<Device> getDevicesFromProject(Project project) {
		List<Device> devices = new ArrayList<Device>();
		DeviceContainer container = getDeviceContainerFromProject(project);
		if (container != null) {
			// Skips children that are not a Device, so the list can be shorter than the children
			// link.
			for (ChildSideOfReference child : container.getChildrenLink()) {
				if (child instanceof Device) {
					devices.add((Device) child);
				}
			}
		}
		return devices;
	}

	/**
	 * Checks that a device of the given product class may be in one project with the given
	 * devices: PC based devices (PC, PMI) and other devices are not mixed.
	 *
	 * @param excludedDevice a device left out of the check (the one being changed or replaced),
	 *            may be null
	 */
	public static boolean isCompatible(String productClass, List<Device> devices, Device excludedDevice) {
		// Fetches the service once and reuses it for every device in the loop.
		IDDFService ddfService = getDDFService();
		boolean pcBased = isPcBased(ddfService, productClass);
		for (Device device : devices) {
			// Compares by identity, so only that exact object is skipped, and a null
			// excludedDevice skips nothing. An empty list always gives true. Example: for a
			// product class whose performance class is PC, in a project with a PMI4 device and a
			// head module, the PMI4 passes and the head module returns false.
			if (device != excludedDevice && isPcBased(ddfService, device.getProductClass()) != pcBased) {
				return false;
			}
		}
		return true;
	}

	private static boolean isPcBased(IDDFService ddfService, String productClass) {
		// Maps the product class to its performance class through the DDF service before the
		// lookup; a null product class counts as not PC based and never reaches the service.
		return productClass != null
				&& PC_BASED_PERFORMANCE_CLASSES.contains(ddfService.getPerformanceClassFromProductClass(productClass));
	}

	/**
	 * @return true if the DDF knows the release cycle number for the order number
	 */
	public static boolean isDDFSupportedFor(String orderNumber, int releaseCycleNumber) {
		// A null order number gives false without calling the DDF service.
		return orderNumber != null && getDDFService().isReleaseNumberSupported(orderNumber, releaseCycleNumber);
	}

	/**
	 * @return the maximum number of head modules (devices other than PC and PMI) in a project
	 */
	public static int getMaximumNumberOfHeadModules() {
		// The null context array makes the preference service search its default scope order.
		return Platform.getPreferencesService().getInt(HEAD_MODULES_PREFERENCE_QUALIFIER, HEAD_MODULES_PREFERENCE,
				DEFAULT_MAXIMUM_NUMBER_OF_HEAD_MODULES, null);
	}

	/**
	 * @return the number of head modules, the devices that are neither PC nor PMI
	 */
	public static int getNumHeadModulesFromProject(Project project) {
		IDDFService ddfService = getDDFService();
		int count = 0;
		for (Device device : getDevicesFromProject(project)) {
			// Classifies by order number, unlike isCompatible, which uses the product class; a
			// device with a null order number is not counted.
			if (isHeadModule(ddfService, device.getOrderNo())) {
				count++;
			}
		}
		return count;
	}

	/**
	 * @return true if a device with the given order number cannot be added because the project
	 *         already holds the maximum number of head modules
	 */
	public static boolean isMaxLimitOfHeadModules(Project project, String orderNumber) {
		// Only a head module can hit the limit, so PC, PMI and null order numbers always give
		// false. Example: with the default of 128 and 128 head modules already present, 128 >= 128
		// gives true.
		return isHeadModule(getDDFService(), orderNumber)
				&& getNumHeadModulesFromProject(project) >= getMaximumNumberOfHeadModules();
	}

	private static boolean isHeadModule(IDDFService ddfService, String orderNumber) {
		return orderNumber != null && !ddfService.isPC(orderNumber) && !ddfService.isPMIDevice(orderNumber);
	}

	/**
	 * Pads a numeric serial number with leading zeros to {@link #SERIAL_NUMBER_LENGTH} digits;
	 * empty, longer or non-numeric values are returned unchanged.
	 */
	public static String padSerialNumber(String serialNumber) {
		if (serialNumber == null) {
			return null;
		}
		String trimmed = serialNumber.trim();
		// Returns the value trimmed even when it is not padded. Example: " 42 " trims to "42" and
		// gains four zeros, giving "000042"; "1234567" and "12a" come back trimmed and unpadded.
		if (trimmed.isEmpty() || trimmed.length() >= SERIAL_NUMBER_LENGTH || !trimmed.matches("[0-9]+")) { //$NON-NLS-1$
			return trimmed;
		}
		StringBuilder padded = new StringBuilder(SERIAL_NUMBER_LENGTH);
		for (int i = trimmed.length(); i < SERIAL_NUMBER_LENGTH; i++) {
			padded.append('0');
		}
		return padded.append(trimmed).toString();
	}

	public static boolean isPasteOperation() {
		return pasteOperation;
	}

	public static void setPasteOperation(boolean isPasteOperation) {
		// Sets a plain flag, not a counter: any single call with false clears it, no matter how
		// many callers set it.
		pasteOperation = isPasteOperation;
	}

	private static IDDFService getDDFService() {
		// Looks the service up on every call instead of caching it, so each method uses the
		// service registered at that moment.
		return PASServicePlugin.getPASService(IDDFService.class);
	}
}
