package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DriveTypeModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetDISOnlineDataModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;

/**
 * Helper class to get additional informations about MotionDeviceTypes.
 * 
 */
public class MotionDeviceTypeHelper {

	public enum Category {
		CONTROLLER, DRIVE, CONTROLLER_DRIVE
	};

	private static Map<DeviceType, Category> deviceTypeCategories;

	/** This helper method do the initialization before the methods are used. */
	@SuppressWarnings("unused")
	public static final boolean _init = initDeviceTypeCategories();

	private MotionDeviceTypeHelper() {
	}

	private static boolean initDeviceTypeCategories() {
		deviceTypeCategories = new HashMap<DeviceType, Category>();

		fillDeviceTypeCategories(deviceTypeCategories);

		return true;
	}

	/** Returns the category for the given device type or null */
	public static Category getCategoryForDeviceType(DeviceType deviceType) {
		return deviceTypeCategories.get(deviceType);
	}

	/**
	 * UNKNOWN is mapped to DRIVE, so devices of unknown type count as drives and read their serial
	 * number from the drive motion capability. Types missing from this map get a null category.
	 */
	private static void fillDeviceTypeCategories(Map<DeviceType, Category> map) {
		map.put(DeviceType.PMCTENDODD4, Category.DRIVE);
		map.put(DeviceType.PMCTENDODD5, Category.DRIVE);
		map.put(DeviceType.PMCPROTEGOD, Category.DRIVE);
		map.put(DeviceType.PMCPRIMODRIVE2, Category.CONTROLLER_DRIVE);
		map.put(DeviceType.PMCPRIMODRIVE3, Category.CONTROLLER_DRIVE);
		map.put(DeviceType.PRIMO16, Category.CONTROLLER);
		map.put(DeviceType.PMCPRIMOC, Category.CONTROLLER);
		map.put(DeviceType.PMCPRIMOMC, Category.CONTROLLER);
		map.put(DeviceType.UNKNOWN, Category.DRIVE);
		map.put(DeviceType.GENERIC_DRIVE, Category.DRIVE);
		map.put(DeviceType.GENERIC_STOBER_DRIVE, Category.DRIVE);
	}

	/**
	 * Returns a list containing all drive device types.
	 */
	public static List<DeviceType> getAllDriveTypes() {
		List<DeviceType> result = new ArrayList<DeviceType>();

		// Iterates a HashMap key set, so the order of the returned list is not defined. Every key
		// has a non-null category, so the equals calls cannot fail.
		for (DeviceType deviceType : deviceTypeCategories.keySet()) {
			if (deviceTypeCategories.get(deviceType).equals(Category.DRIVE)
					|| deviceTypeCategories.get(deviceType).equals(
							Category.CONTROLLER_DRIVE)) {
				result.add(deviceType);
			}
		}

		return result;
	}

	/**
	 * Returns a list containing all controller device types.
	 * 
	 * @param strict
	 *            if no combinations of drive and controller types shall be
	 *            returned
	 */
	public static List<DeviceType> getAllControllerTypes(boolean strict) {
		List<DeviceType> result = new ArrayList<DeviceType>();

		// With strict set, CONTROLLER_DRIVE types are left out. For example, PMCPRIMODRIVE2 is
		// included only when strict is false.
		for (DeviceType deviceType : deviceTypeCategories.keySet()) {
			if (deviceTypeCategories.get(deviceType).equals(Category.CONTROLLER)
					|| (!strict && deviceTypeCategories.get(deviceType).equals(
							Category.CONTROLLER_DRIVE))) {
				result.add(deviceType);
			}
		}

		return result;
	}

	/** Returns the category for the given motion device or null */
	public static Category getCategoryForMotionDevice(MotionDevice motionDevice) {
		// Throws a NullPointerException when motionDevice is null. A device type not in the map
		// yields null rather than an exception.
		return getCategoryForDeviceType(motionDevice.getDeviceType());
	}

	/**
	 * Returns true if the device is one of the controller categories depending
	 * on the strict parameter.
	 * 
	 * @param strict
	 *            if no combinations of drive and controller types shall be
	 *            returned
	 */
	public static boolean isDeviceController(MotionDevice motionDevice,
			boolean strict) {
		boolean result = false;

		Category category = getCategoryForMotionDevice(motionDevice);
		if (category != null) {
			// There is no default branch, so DRIVE and any other category leave the result false.
			switch (category) {
			case CONTROLLER:
				result = true;
				break;
			case CONTROLLER_DRIVE:
				if (!strict) {
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Returns true if the device is one of the drive categories depending on
	 * the strict parameter.
	 * 
	 * @param strict
	 *            if no combinations of drive and controller types shall be
	 *            returned
	 */
	public static boolean isDeviceDrive(MotionDevice motionDevice,
			boolean strict) {
		boolean result = false;

		if (getCategoryForMotionDevice(motionDevice) != null) {
			// The category is looked up a second time here. The null check above guards the
			// switch, which would throw on a null enum.
			switch (getCategoryForMotionDevice(motionDevice)) {

			case DRIVE:
				result = true;
				break;
			case CONTROLLER_DRIVE:
				if (!strict) {
					result = true;
				}
				break;
			default:
				result = false;
				break;
			}
		}
		return result;
	}

	/** Returns true if the device is a controller drive */
	public static boolean isDeviceControllerDrive(MotionDevice motionDevice) {
		boolean result = false;

		if (getCategoryForMotionDevice(motionDevice) != null) {
			switch (getCategoryForMotionDevice(motionDevice)) {

			case CONTROLLER_DRIVE:
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Returns true if the devices are equal, otherwise false. Two devices are
	 * considered to be equal if they have the same type and the same serial
	 * number and the same connection hardware.
	 */
	public static boolean areDevicesTheSame(MotionDevice d1, MotionDevice d2) {

		if (d1 == null || d2 == null) {
			return false;
		}

		// Throws if d1 has a null device type. Type equality is required whatever the serial
		// numbers are.
		boolean equalDeviceTypes = d1.getDeviceType().equals(d2.getDeviceType());
		boolean equalConnectionHardware = true;
		boolean equalSerialNumber = true;

		String[] serialNumbers = getSerialNumbers(d1, d2);

		// Connection hardware and serial number are compared only when both serials are non-empty.
		// If either one is empty, devices of the same type count as the same, even if their
		// hardware differs.
		if (!serialNumbers[0].equals("") && !serialNumbers[1].equals("")) {
			equalConnectionHardware = haveSameConnectionHardware(d1, d2);
			equalSerialNumber = doDevicesHaveTheSameSerialNumber(serialNumbers);
		}

		return equalDeviceTypes && equalConnectionHardware
				&& equalSerialNumber;
	}

	/**
	 * Checks whether the two devices have the same hardware string configured.
	 * 
	 * @param d1
	 *            device to check
	 * @param d2
	 *            device to check
	 * @return <code>true</code> if the two devices have the same hardware
	 *         string configured, <code>false</code> otherwise.
	 */
	private static boolean haveSameConnectionHardware(MotionDevice d1,
			MotionDevice d2) {
		ConnectionProperties ip_d1 = d1.getConnectionProperties();
		ConnectionProperties ip_d2 = d2.getConnectionProperties();

		// Missing connection properties on both sides count as equal hardware. Missing properties
		// on only one side count as different.
		if (ip_d1 == null && ip_d2 == null) {
			return true;
		}

		if (ip_d1 == null || ip_d2 == null) {
			return false;
		}

		String h_d1 = ip_d1.getHardwareString();
		String h_d2 = ip_d2.getHardwareString();

		// A null hardware string is treated as empty, so a null string and "" compare equal.
		if (h_d1 == null)
			h_d1 = "";
		if (h_d2 == null)
			h_d2 = "";

		return h_d1.equals(h_d2);
	}

	/**
	 * Expects an array of at least two non-null entries, like the one returned by
	 * getSerialNumbers.
	 */
	public static boolean doDevicesHaveTheSameSerialNumber(
			String[] serialNumbers) {
		return serialNumbers[0].equals(serialNumbers[1]);
	}

	/**
	 * @param d1
	 * @param d2
	 * @param excludeEmptySerialNumbers
	 *            Indicates whether empty ("") serial numbers shall be ignored.
	 * @return true if both devices are given and have the same serial number
	 */
	public static boolean doDevicesHaveSameSerialNumber(MotionDevice d1,
			MotionDevice d2, boolean excludeEmptySerialNumbers) {
		boolean result = false;

		if (d1 != null && d2 != null) {
			String[] serialNumbers = getSerialNumbers(d1, d2);

			String sn1 = serialNumbers[0];
			String sn2 = serialNumbers[1];

			boolean ignoreEmptySerialNumbers = false;

			if (excludeEmptySerialNumbers) {
				// Only two empty serials are ignored, giving false. One empty and one non-empty
				// serial still compare, giving false. Without the flag, two empty serials compare
				// equal, giving true.
				ignoreEmptySerialNumbers = sn1.equals("") && sn2.equals("");
			}

			if (!ignoreEmptySerialNumbers) {
				// getSerialNumber never returns null, so this condition is always false and
				// sn1.equals(sn2) decides the result.
				boolean isEmptySerialNumbers = sn1 == null && sn2 == null;

				if (!isEmptySerialNumbers) {
					result = sn1.equals(sn2);
				}
			}

		}

		return result;
	}

	/**
	 * Return true if the deviceType are the same, and if selected or available
	 * the serial numbers are the same.
	 */
	public static boolean isDeviceTypeAndSerialNumberMatch(
			MotionDevice discoveredNetworkRoot, MotionDevice projectDevice,
			boolean isCompareSerialNumbers) {

		// Neither device may be null, because getDeviceType is called on both without a check.
		String discSerial = getSerialNumber(discoveredNetworkRoot);
		DeviceType discType = discoveredNetworkRoot.getDeviceType();

		String projSerial = getSerialNumber(projectDevice);

		return isDeviceTypeAndSerialMatch(discType,
				projectDevice.getDeviceType(), discSerial, projSerial,
				isCompareSerialNumbers);

	}

	/**
	 * Return true if the deviceType are the same, and if selected or available
	 * the serial numbers are the same.
	 */
	public static boolean isDeviceTypeAndSerialNumberMatch(
			MotionDevice device, DeviceType deviceType, String serialNumber) {

		String projSerial = getSerialNumber(device);

		return isDeviceTypeAndSerialMatch(deviceType, device.getDeviceType(),
				serialNumber, projSerial, true);

	}

	private static boolean isDeviceTypeAndSerialMatch(DeviceType dType1,
			DeviceType dType2, String sNumber1, String sNumber2,
			boolean isCompareSerialNumbers) {
		boolean result = false;

		if (dType1 != null && dType2 != null) {
			if (dType1.equals(dType2)) {
				// Serial numbers are skipped when comparison is off or either serial is null.
				// Serials taken from getSerialNumber are never null, so an empty serial is
				// compared like any other value.
				if (isCompareSerialNumbers && sNumber1 != null
						&& sNumber2 != null) {
					result = sNumber1.equals(sNumber2);
				} else {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the serial numbers of both given devices inside an array.
	 */
	public static String[] getSerialNumbers(MotionDevice device1, MotionDevice device2) {
		String[] serialNumbers = new String[2];

		serialNumbers[0] = getSerialNumber(device1);
		serialNumbers[1] = getSerialNumber(device2);

		return serialNumbers;
	}

	/**
	 * Retrieves the serial number from a MotionDevice instance either from the
	 * controller- or from the drive motion capability depending on the device
	 * type. If the serial number is null or there is no motion capability, an
	 * empty string will be returned as serial number.
	 * 
	 * @param motionDevice
	 *            MotionDevice for which the serial number is needed.
	 * 
	 * @return The serial number of the MotionDevice or an empty string if there
	 *         is none.
	 */
	public static String getSerialNumber(MotionDevice motionDevice) {
		String result = "";

		if (motionDevice != null) {
			MotionConfiguration motionCapability = null;

			// A CONTROLLER_DRIVE device counts as a controller here, so its serial comes from the
			// controller capability, never the drive capability. A device with an unmapped type
			// yields "".
			if (isDeviceController(motionDevice, false)) {
				motionCapability = motionDevice.getControllerMotionCapability();
			} else if (isDeviceDrive(motionDevice, false)) {
				motionCapability = motionDevice.getDriveMotionCapability();
			}

			String serialNumber = null;
			if (motionCapability != null) {
				serialNumber = motionCapability.getSerialNumber();
			}

			result = serialNumber == null ? "" : serialNumber;
		}

		return result;
	}

	/**
	 * Returns a list with all serials from the MotionDevice (from the drive
	 * and the controller motion capability, if present)
	 * 
	 * @param device
	 *            to retrieve the serials from
	 * @return list of serial numbers from the given MotionDevice (empty if the
	 *         parameter is null)
	 */
	public static List<String> getAllSerialFromDevice(MotionDevice device) {
		List<String> result = new ArrayList<String>();
		if (device != null) {
			MotionConfiguration driveCapability = device
					.getDriveMotionCapability();
			MotionConfiguration controllerCapability = device
					.getControllerMotionCapability();

			// The list holds at most two entries: first the drive serial, then the controller
			// serial. A null serial becomes "". The variable also carries the controller serial
			// despite its name.
			String driveSerial;
			if (driveCapability != null) {
				driveSerial = driveCapability.getSerialNumber();
				result.add(driveSerial == null ? "" : driveSerial);
			}
			if (controllerCapability != null) {
				driveSerial = controllerCapability.getSerialNumber();
				result.add(driveSerial == null ? "" : driveSerial);
			}
		}
		return result;
	}

	/**
	 * Determines if the given MotionDevice has a serial number.
	 * 
	 * @param md
	 *            The MotionDevice to check.
	 * 
	 * @return <code>true</code> if the MotionDevice has a serial number,
	 *         <code>false</code> otherwise.
	 */
	public static boolean deviceHasSerialNumber(MotionDevice md) {
		boolean result = false;

		if (md != null) {
			String serialNumber = MotionDeviceTypeHelper.getSerialNumber(md);

			// Serials made only of whitespace count as absent.
			result = serialNumber == null ? false : !serialNumber.trim()
					.equals("");
		}

		return result;
	}

	public static String getFriendlyNameForDeviceType(DeviceType deviceType) {
		// Throws a NullPointerException when deviceType is null.
		return deviceType.getLiteral(); 
	}
	
	
	/**
	 * this function searches unique name for new device
	 */
	public static String createUniqueDeviceName(MotionProject mproject) {
		int counter;
		String getUniqueName = Messages.NewDeviceWizard_Unique_Device_Name;
		List<MotionDevice> devices = ProjectInspectorUtils
				.getAllMotionDevicesFromProject(mproject);

		if (devices != null) {
			// At most size + 1 candidates are tried, so at least one free name exists among them,
			// since n devices cannot occupy n + 1 names. Numbers below 10 get a leading zero, for
			// example base + "03" or base + "12". The bare base name is returned only when the
			// device list is null.
			for (counter = 1; counter <= devices.size() + 1; counter++) {
				String candidateName;
				if (counter < 10) {
					candidateName = getUniqueName + "0" + counter;
				} else {
					candidateName = getUniqueName + counter;
				}

				if (!doesDeviceNameAlreadyExist(candidateName, devices, null)) {
					return candidateName;
				}
			}
		}
		return getUniqueName;
	}
	

	/**
	 * checks if the device name already exists in the project or no
	 * 
	 * 
	 * @param deviceName
	 *            -> new name for device,which is to add to project. This new
	 *            name is to be checked,if it exists or not.
	 * @param motionDevcies
	 *            -> existed devices in the current project
	 * @return true if file name exists
	 */

	public static boolean doesDeviceNameAlreadyExist(String deviceName,
			List<MotionDevice> motionDevcies) {
		return doesDeviceNameAlreadyExist(deviceName, motionDevcies, null);
	}

	/**
	 * checks if the device name already exists in the project or no
	 * 
	 * 
	 * @param deviceName
	 *            -> new name for device,which is to add to project. This new
	 *            name is to be checked,if it exists or not.
	 * @param motionDevcies
	 *            -> existed devices in the current project
	 * @param md
	 *            -> this device is excluded from the check
	 * @return true if file name exists
	 */
	public static boolean doesDeviceNameAlreadyExist(String deviceName,
			List<MotionDevice> motionDevcies, MotionDevice md) {
		boolean status = false;
		// Throws if the list is null, or if deviceName is null and the list is not empty.
		for (MotionDevice motionDevice : motionDevcies) {
			// The comparison ignores case. The excluded device md is matched by identity, not by
			// equals, so a renamed device does not clash with its own current name.
			if (deviceName.equalsIgnoreCase(motionDevice.getName())) {
				if (md == null) {
					status = true;
					break;
				} else if (md != motionDevice) {
					status = true;
					break;
				}
			}
		}
		return status;
	}

	/**
	 * 
	 * @param nonUniqueDeviceName
	 *            current device name which is same for project devices
	 * @param mproject
	 *            current project
	 * @return new unique device name
	 */
	public static String findUniqueDeviceName(String nonUniqueDeviceName,
			MotionProject mproject) {
		List<MotionDevice> devices = ProjectInspectorUtils
				.getAllMotionDevicesFromProject(mproject);
		int counter = 1;
		String uniqueDevicename = nonUniqueDeviceName;
		// The counter is appended without padding, and the first try is the name unchanged. For
		// example, with "Dev" and "Dev1" both taken, the result is "Dev2".
		while (doesDeviceNameAlreadyExist(uniqueDevicename, devices)) {
			uniqueDevicename = nonUniqueDeviceName + counter++;
		}
		return uniqueDevicename;
	}

	/**
	 * Interface says:
	 * 
	 * Note that these types of notifications are not sent when creating or
	 * deleting model elements at the "leaf" level, or when changing
	 * references.
	 * 
	 * So for example if an Instance belonging to a MotionDevice is created, may
	 * a) no observer of the MotionDevice or b) no observer of the Instance will
	 * be notified.
	 * 
	 * That's why this method makes a modification (set the DeviceType on itself
	 * again) so that the EMF Event System will do the notification of the
	 * observers.
	 * 
	 * 
	 * @param motionDevice
	 *            The device that should do the notification of the
	 *            model-changing EMF Framework.
	 */
	public static void triggerModelChangeToMotionDevicesSoObserversWillBeNotified(
			MotionDevice motionDevice) {
		// Devices not attached to a resource are skipped, since the modification needs a resource
		// to run in. Setting the device's own type again changes no data but fires the EMF
		// notification.
		if (motionDevice != null && motionDevice.eResource() != null) {
			DriveTypeModifier allVisibleDevicesModificationMerger = new DriveTypeModifier(
					motionDevice, motionDevice.getDeviceType());

			try {
				EMFResourceModifier
						.modifyWithoutUndoRedoSupport(allVisibleDevicesModificationMerger);
			} catch (ExecutionException e) {
				// A failed modification is only logged, and the caller gets no signal.
				MotionLogger.logError(e);
			}
		}
	}
	
	/**
	 * Triggers a model change to the parent motion device of the given
	 * eObject. So observers will be notified.
	 * 
	 * If there is no parent device, nothing is done.
	 * 
	 * @param modifiedObject
	 */
	public static void triggerModelChangeToParentMotionDeviceSoObserversWillBeNotified(EObject modifiedObject) {
		MotionDevice parentMotionDevice = getParentMotionDeviceOfEObject(modifiedObject);
		if(parentMotionDevice != null) {
			MotionDeviceTypeHelper.triggerModelChangeToMotionDevicesSoObserversWillBeNotified(parentMotionDevice);
		}
	}

	/**
	 * Returns the parent MotionDevice of the given EObject or null, if there is no such parent.
	 * 
	 * @param eObject
	 * @return either the parent MotionDevice of the eObject - if there is any such -
	 *            or null.
	 */
	public static MotionDevice getParentMotionDeviceOfEObject(EObject eObject) {
		MotionDevice result = null;
		
		EObject eContainer = eObject;
		// The given object itself counts when it is a MotionDevice. Otherwise the containment
		// chain is walked up to the root. A null input returns null.
		while (eContainer != null) {
			if (eContainer instanceof MotionDevice) {
				result = (MotionDevice) eContainer;
				break;
			} else {
				eContainer = eContainer.eContainer();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns true if the given isDrive parameter describes a drive, otherwise
	 * false.
	 * 
	 * @param isDrive
	 *            the category to check
	 * @param strict
	 *            if no combinations of drive and controller types shall be used
	 */
	public static boolean isDrive(Category isDrive, boolean strict) {
		boolean result = false;

		result = Category.DRIVE.equals(isDrive);
		if (!strict) {
			result = result
					|| Category.CONTROLLER_DRIVE.equals(isDrive);
		}
		return result;
	}

	/**
	 * Compares two MotionDevices and merges the safety data. The safety card
	 * online data of the discovered device will be transferred to the project
	 * device if the project device has none yet.
	 * 
	 * @param discoveredNetworkRoot
	 * @param projectDevice
	 * @return always false
	 */
	public static boolean mergeSafetyDataMatchedOnDevices(MotionDevice discoveredNetworkRoot, MotionDevice projectDevice){
		DriveMotionCapability discoveredDriveMotionCapability = discoveredNetworkRoot.getDriveMotionCapability();
		DriveMotionCapability projectDriveMotionCapability = projectDevice.getDriveMotionCapability();
		if (discoveredDriveMotionCapability != null && projectDriveMotionCapability != null) {
			DISOnlineData discoveredDisOnlineData = discoveredDriveMotionCapability.getSafetyCardOnlineData();
			DISOnlineData projectDevicesDisDisOnlineData = projectDriveMotionCapability.getSafetyCardOnlineData();
			// Existing safety card data on the project device is never overwritten. Data is copied
			// only when the project side has none.
			if (discoveredDisOnlineData != null && projectDevicesDisDisOnlineData == null) {
				try {
					EMFResourceModifier.modifyWithoutUndoRedoSupport(
							new SetDISOnlineDataModifier(projectDriveMotionCapability, discoveredDisOnlineData));
				} catch (ExecutionException e) {
					MotionLogger.logError(e);
				}
			} 
		}
		return false;		
	}

	/**
	 * Checks whether the given device type is one of the types that support
	 * AS STO enable (PMCTENDODD5, PMCPROTEGOD and PMCPRIMODRIVE3).
	 * 
	 * @param devType the type of the MotionDevice
	 * @return the result of the check
	 */
	public static boolean isASSTOEnableSupported(DeviceType devType) {
		boolean isSupported = false;
		if (devType != null) {
			isSupported = 	DeviceType.PMCTENDODD5.equals(devType)  || 
							DeviceType.PMCPROTEGOD.equals(devType) ||
							DeviceType.PMCPRIMODRIVE3.equals(devType);
		}
		return isSupported;
	}
}
