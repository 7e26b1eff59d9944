/*
 * Classifies motion device types and maps each one to a base drive type, which is then used to
 * look up bootloader prompts and maximum firmware-update baud rates. A lazily created singleton
 * fills three lookup maps once inside getInstance, and every lookup after that only reads them.
 * createPasMotionDeviceWithCapabilities builds a device model through the factory, using the
 * type's friendly name with invalid characters removed. It also attaches empty connection
 * properties and drive or controller capability objects wherever they are missing.
 */
package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;

import java.util.HashMap;
import java.util.Map;

public final class GenericMotionDeviceUtil {	
	/**
	 * Combined PRIMODRIVE types map to a TENDO type, base types map to themselves, and
	 * GENERIC_DRIVE maps to UNKNOWN; any type without an entry yields null.
	 */
	private Map<DeviceType, DeviceType> baseDriveTypes;
	private Map<DeviceType, String> bootLoaderPrompts;
	private Map<DeviceType, Integer> maxFirmwareBaudrates;


	private static GenericMotionDeviceUtil instance;

	private GenericMotionDeviceUtil() {
	}

	/**
	 * Synchronized so that only one instance is created, and its maps are filled before any caller
	 * receives it.
	 */
	public synchronized static GenericMotionDeviceUtil getInstance() {
		if (instance == null) {
			instance = new GenericMotionDeviceUtil();
			// The maps must exist before the instance is returned, because the lookup methods read
			// them without null checks.
			instance.initMaps();
		}
		return instance;
	}
	
	private void initMaps() {
		initBaseDriveTypes();
		initBootLoaderPrompts();
		initBaudRates();
	}
	
	private void initBaudRates() {
		maxFirmwareBaudrates = new HashMap<DeviceType, Integer>();
		// Keyed only by base drive types, because getMaxFirmwareUpdateBaudrate resolves the base
		// type first.
		maxFirmwareBaudrates.put(DeviceType.PMCTENDODD4, new Integer(9600));
		maxFirmwareBaudrates.put(DeviceType.PMCTENDODD5, new Integer(115200));
		maxFirmwareBaudrates.put(DeviceType.PMCPROTEGOD, new Integer(115200));
	}
	
	private void initBootLoaderPrompts() {
		bootLoaderPrompts = new HashMap<DeviceType, String>();
		bootLoaderPrompts.put(DeviceType.PMCTENDODD4, "CMON>");
		bootLoaderPrompts.put(DeviceType.PMCTENDODD5, "SRMON>");	
		bootLoaderPrompts.put(DeviceType.PMCPROTEGOD, "SRMON>");
	}
	
	private void initBaseDriveTypes() {
		baseDriveTypes = new HashMap<DeviceType, DeviceType>();
		baseDriveTypes.put(DeviceType.PMCPRIMODRIVE2, DeviceType.PMCTENDODD4);
		baseDriveTypes.put(DeviceType.PMCPRIMODRIVE3, DeviceType.PMCTENDODD5);
		baseDriveTypes.put(DeviceType.PMCTENDODD4, DeviceType.PMCTENDODD4);
		baseDriveTypes.put(DeviceType.PMCTENDODD5, DeviceType.PMCTENDODD5);
		baseDriveTypes.put(DeviceType.PMCPROTEGOD, DeviceType.PMCPROTEGOD);
		baseDriveTypes.put(DeviceType.GENERIC_DRIVE, DeviceType.UNKNOWN);
	}

	public String getPasDeviceType(final DeviceType motionDeviceID) {
		String returnValue = null;
		if (motionDeviceID != null) {
			returnValue = motionDeviceID.getLiteral();
		}
		return returnValue;
	}


	/**
	 * Returns null when deviceType is null or when the cleaned friendly name is null.
	 */
	public MotionDevice createPasMotionDeviceWithCapabilities(final DeviceType deviceType) {
		MotionDevice returnDevice = null;
		if (deviceType != null) {
			String friendlyName = MotionDeviceTypeHelper
					.getFriendlyNameForDeviceType(deviceType);
			friendlyName = removeInvalidCharacters(friendlyName);
			if (friendlyName != null) {


				MotionDeviceFactory factory = new MotionDeviceFactory();
				returnDevice = factory.createMotionDevice(
						friendlyName,
						deviceType,
						"");

				// Ensures callers can always read connection properties from the new device
				// without a null check.
				if (returnDevice.getConnectionProperties() == null) {					
					returnDevice.setConnectionProperties(PropertiesModelFactory.eINSTANCE.createConnectionProperties());
				}

				// The drive and controller checks are independent, so one device can receive both
				// capability objects.
				if (MotionDeviceTypeHelper.isDeviceDrive(returnDevice, false)) {



					if (returnDevice.getDriveMotionCapability() == null) {						
						returnDevice.setDriveMotionCapability(ConfigurationModelFactory.eINSTANCE.createDriveMotionCapability());
					}

				}

				if (MotionDeviceTypeHelper.isDeviceController(returnDevice, false)) {



					if (returnDevice.getControllerMotionCapability() == null) {						
						returnDevice.setControllerMotionCapability(ConfigurationModelFactory.eINSTANCE.createControllerMotionCapability());
					}

				}
			}
		}
		return returnDevice;
	}	

	protected String removeInvalidCharacters(String deviceName){
		String returnName = deviceName;
		// Re-checks after each removal because isCharactersInvalid returns one character at a
		// time. The character is backslash-escaped so regex metacharacters such as '.' are matched
		// literally.
		Character invalidChar = ProjectInspectorUtils.isCharactersInvalid(returnName);
		while(invalidChar != null){
			invalidChar = ProjectInspectorUtils.isCharactersInvalid(returnName);
			if(invalidChar != null){
				returnName = returnName.replaceAll("\\"+invalidChar.toString(), "");
			}
		}
		return returnName;
	}

	/**
	 * With strictSearch set, the combined PRIMODRIVE2/3 types are not counted as drives. A null
	 * deviceType throws NullPointerException at the switch.
	 */
	public boolean isDrive(final DeviceType deviceType, final boolean strictSearch) {
		boolean returnValue = false;
		switch(deviceType){
		case PMCPRIMODRIVE2:
		case PMCPRIMODRIVE3:
			if(!strictSearch){
				returnValue = true;				
			}
			break;
		case GENERIC_DRIVE:
		case PMCPROTEGOD:
		case PMCTENDODD4:
		case PMCTENDODD5:
		case GENERIC_STOBER_DRIVE:
			returnValue = true;
		default:
			break;
		}
		return returnValue;
	}
	
	public boolean isStoberDevice(final DeviceType deviceType) {
		switch(deviceType){
		case GENERIC_STOBER_DRIVE:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Mirrors isDrive: PRIMODRIVE2/3 count as controllers only when strictSearch is false.
	 */
	public boolean isController(DeviceType deviceType, boolean strictSearch) {
		boolean returnValue = false;
		switch(deviceType){
		case PMCPRIMODRIVE2:
		case PMCPRIMODRIVE3:
			if(!strictSearch){
				returnValue = true;				
			}
			break;
		case PRIMO16:
		case PMCPRIMOC:
		case PMCPRIMOMC:
			returnValue = true;
			break;
		default:
			break;
		}
		return returnValue;
	}
	
	/**
	 * False only for the placeholder types UNKNOWN, GENERIC_DRIVE and GENERIC_STOBER_DRIVE.
	 */
	public boolean isPreciseType(final DeviceType deviceType){
		switch(deviceType){
		case UNKNOWN:
		case GENERIC_DRIVE:
		case GENERIC_STOBER_DRIVE:
			return false;
		default:
			return true;
		}
	}

	public DeviceType getDeviceType(MotionDevice device) {
		return device.getDeviceType();
	}

	public DeviceType getBaseDriveID(MotionDevice device) {
		return getBaseDriveID(getDeviceType(device));
	}

	public DeviceType getBaseDriveID(DeviceType deviceType) {
		// Returns null for types with no entry, for example controller types such as PMCPRIMOC.
		return baseDriveTypes.get(deviceType);
	}

	public String getPasDeviceTypeNameForBasicDrive(MotionDevice device) {
		String returnValue = null;
		DeviceType deviceType = getDeviceType(device);
		DeviceType baseDeviceType = baseDriveTypes.get(deviceType);
		returnValue = getPasDeviceType(baseDeviceType);
		return  returnValue;
	}
	
	public boolean doDevicesHaveSameBaseDriveType(MotionDevice device1, MotionDevice device2) {
		boolean returnValue = false;
		DeviceType baseDevice1 = GenericMotionDeviceUtil.getInstance().getBaseDriveID(device1);
		DeviceType baseDevice2 = GenericMotionDeviceUtil.getInstance().getBaseDriveID(device2);
		// Both null checks keep two unmapped devices from counting as the same base type.
		if (baseDevice1 != null && baseDevice2 != null && baseDevice1.equals(baseDevice2)) {
			returnValue = true;
		}
		return returnValue;
	}

	public String getBootLoaderPrompt4Device(MotionDevice device){
		String prompt = null;
		DeviceType baseDeviceId = getBaseDriveID(device);
		if(baseDeviceId != null){
			// GENERIC_DRIVE resolves to UNKNOWN, which has no prompt, so its result is null.
			prompt = bootLoaderPrompts.get(baseDeviceId);
		}		
		return prompt;
	}
	
	public Integer getMaxFirmwareUpdateBaudrate(MotionDevice device){
		// Returns -1 when there is no base type, but null when the base type has no rate entry.
		// For example, PMCPRIMODRIVE2 resolves to PMCTENDODD4 and gives 9600, while GENERIC_DRIVE
		// resolves to UNKNOWN and gives null.
		Integer baudRate = new Integer(-1);
		DeviceType baseDevice = getBaseDriveID(device);
		if(baseDevice != null){
			baudRate = maxFirmwareBaudrates.get(baseDevice);
		}
		return baudRate;
	}

}
