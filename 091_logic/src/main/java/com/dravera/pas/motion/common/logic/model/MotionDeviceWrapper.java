package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.model.emfmodifiers.DeviceSerialNumberModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetMotionDeviceNameModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Wraps a single MotionDevice and routes reads and writes through helper utilities. Most getters
 * return an empty string or an empty capability instead of null.
 */
public class MotionDeviceWrapper {

	/**
	 * The {@link MotionDevice} associated with the object.
	 */
	private MotionDevice device;

	/**
	 * Constructor wrapping the given {@link MotionDevice}.
	 * 
	 * @param device
	 *            the {@linkplain MotionDevice} to wrap
	 */
	public MotionDeviceWrapper(MotionDevice device) {
		this.device = device;
	}

	/**
	 * Accessor of the associated {@link MotionDevice}
	 * 
	 * @return The associated {@link MotionDevice}
	 */
	public MotionDevice getDevice() {
		return this.device;
	}

	/**
	 * Get the paramater value of an object in the model based to a PID
	 * 
	 * @param pid
	 *            the drive param 'hash'
	 * @return the value of the object requested in string format
	 */
	public String getParamaterValue(String pid) {
		// A new helper is built on every call, so each lookup reads the device's current state.
		DriveMotionCapabilityHelper drHelper = new DriveMotionCapabilityHelper(
				this.getDevice());
		return drHelper.getDriveParameterValue(pid);
	}

	public ConnectionProperties getProperties() {
		return this.getDevice().getConnectionProperties();
	}

	/**
	 * Get the associated drive capability if the device is a drive. If device
	 * not drive this will return an empty capability.
	 * 
	 * @return the associated drive capability. If not a drive then return new
	 *         empty capability.
	 */
	public DriveMotionCapability getDriveCapability() {

		DriveMotionCapability result = null;
		// Clones are excluded here, so a clone of a drive gets a detached empty capability, not
		// the device's own.
		if (this.isDrive(false)) {
			result = this.getDevice().getDriveMotionCapability();
		} else {
			// The factory object is not attached to the device, so edits to it are never stored in
			// the model.
			result = ConfigurationModelFactory.eINSTANCE
					.createDriveMotionCapability();
		}

		return result;
	}

	/**
	 * Get the associated controller capability if the device is a controller.
	 * If device not a controller this will return an empty capability.
	 * 
	 * @return the associated controller capability. If not a controller then
	 *         return new empty capability.
	 */
	public ControllerMotionCapability getControllerCapability() {

		ControllerMotionCapability result = null;
		// Clones are excluded here too, so a clone of a controller gets a fresh, detached
		// capability.
		if (this.isController(false)) {
			result = this.getDevice().getControllerMotionCapability();
		} else {
			result = ConfigurationModelFactory.eINSTANCE
					.createControllerMotionCapability();
		}

		return result;
	}

	public boolean isConnected() {
		return ConnectionUtility.isConnected(this.device);
	}

	public SerialSettings getSerialConnectionSettings() {
		SerialSettings ss = MotionDeviceInspectorUtils
				.getSerialConnectionSettingsForDevice(this.getDevice());

		// A missing serial configuration becomes a default SerialSettings, so callers never see
		// null.
		if (ss == null) {
			ss = new SerialSettings();
		}

		return ss;
	}

	/**
	 * If neither preference is set then ethernet is used by default.
	 * 
	 * @param preferenceLabel
	 *            provides the constant of the label required
	 * @return true if that connection settings are used
	 */
	public boolean getUsersConnectionPreference(String preferenceLabel) {

		// A label that matches neither constant returns false. Only the ethernet label gets the
		// fallback below.
		boolean isUsed = false;
		boolean[] pref = this.getUserConnectionPreferences();
		boolean isEthernetUsed = pref[0];
		boolean isSerialUsed = pref[1];

		if (preferenceLabel.equals(SERIAL_SETTINGS_IS_USED_PREFERENCE)) {
			isUsed = isSerialUsed;
		}

		if (preferenceLabel.equals(ETHERNET_SETTINGS_IS_USED_PREFERENCE)) {
			// Otherwise ethernet is set to true
			isUsed = isEthernetUsed;
			// When neither preference is stored, ethernet counts as in use. Asking for serial in
			// that case still returns false.
			if (!isSerialUsed && !isEthernetUsed) {
				isUsed = true;
			}
		}

		return isUsed;

	}

	/**
	 * Fetch the connection preferences for a user.
	 * 
	 * @return the ethernet preference at the first index and the serial
	 *         preference at the second index
	 */
	public boolean[] getUserConnectionPreferences() {
		// Index 0 is ethernet and index 1 is serial. Unset keys read as false, the store's default
		// for booleans.
		boolean result[] = new boolean[2];

		IPreferenceStore store = PlatformUI.getPreferenceStore();
		String deviceId = this.getDevice().getDeviceId();
		// Keys are the device id followed by the label, e.g. id "7" gives
		// "7ETHERNET_SETTINGS_IN_USE". Each device therefore keeps its own preferences.
		result[0] = store
				.getBoolean(deviceId + ETHERNET_SETTINGS_IS_USED_PREFERENCE);
		result[1] = store
				.getBoolean(deviceId + SERIAL_SETTINGS_IS_USED_PREFERENCE);

		return result;
	}

	/**
	 * Set the users preference.
	 * 
	 * @param key
	 *            the key representing the preference to be set
	 * @param isValue
	 *            true if it can be set.
	 * @throws IOException
	 */
	public void setUsersConnectionPreference(String key, boolean isValue)
			throws IOException {

		String deviceId = this.getDevice().getDeviceId();
		// The value is written and saved only when the store is a ScopedPreferenceStore. Otherwise
		// the call does nothing and throws nothing.
		if (PlatformUI.getPreferenceStore() instanceof ScopedPreferenceStore) {
			ScopedPreferenceStore store = (ScopedPreferenceStore) PlatformUI
					.getPreferenceStore();
			store.setValue(deviceId + key, isValue);
			// save() persists the value at once and may throw IOException.
			store.save();
		}
	}

	/**
	 * These suffixes are appended to the device id to form preference keys. Renaming them orphans
	 * values that are already stored.
	 */
	public static final String SERIAL_SETTINGS_IS_USED_PREFERENCE = "SERIAL_SETTINGS_IN_USE";

	public static final String ETHERNET_SETTINGS_IS_USED_PREFERENCE = "ETHERNET_SETTINGS_IN_USE";

	public TelnetSettings getTelnetSettings() {
		return MotionDeviceInspectorUtils
				.getTelnetConnectionSettingsForDevice(this.getDevice());
	}

	public MotionDeviceTypeHelper.Category getCategory() {
		MotionDeviceTypeHelper.Category result = null;
		result = MotionDeviceTypeHelper.getCategoryForMotionDevice(this
				.getDevice());
		return result;
	}

	public boolean isDrive(boolean includeClones) {
		return MotionDeviceTypeHelper.isDeviceDrive(this.getDevice(),
				includeClones);
	}

	/**
	 * Tests whether the device has an installed safety card.
	 * 
	 * @return {@code true} if the OPTION2 parameter indicates an installed
	 *         safety card, and {@code false} otherwise
	 */
	public boolean isSafetyCardInstalled() {

		boolean result = false;

		// A null or empty OPTION2 means no card. Otherwise only the "H21" prefix counts, e.g.
		// "H21x" gives true.
		String option2 = this.getParamaterValue("OPTION2");
		if (option2 != null && !option2.isEmpty()) {
			result = option2.startsWith("H21");
		}

		return result;
	}

	public boolean isController(boolean includeClones) {
		return MotionDeviceTypeHelper.isDeviceController(this.getDevice(),
				includeClones);
	}

	/**
	 * Does the wrapped Motion Device perform controller and drive duties
	 * 
	 * @return <code>true</code> if the wrapped device performs controller and
	 *         drive duties. Otherwise <code>false</code>.
	 */
	public boolean isControllerDrive() {
		boolean result = false;
		// Both checks exclude clones, so a cloned controller-drive returns false.
		if (MotionDeviceTypeHelper.isDeviceController(this.getDevice(), false)
				&& MotionDeviceTypeHelper.isDeviceDrive(this.getDevice(), false)) {
			result = true;
		}

		return result;
	}

	/**
	 * Return the String name of a device.
	 * 
	 * @return the name
	 */
	public String getName() {
		return this.getDevice().getName();
	}

	/**
	 * Rename a motion device within it's motion project.
	 * 
	 * @param newName
	 *            the new name of the device
	 * @throws ExecutionException 
	 * @throws IOException 
	 */
	public void renameDevice(String newName) throws ExecutionException, IOException {

		MotionProject project = MotionProjectManager
				.getMotionProject(this.device);
		
		String currentName =  this.device.getName();

		// Renaming needs an owning project, and an unchanged name skips both the modification and
		// the save.
		if (project != null && !newName.equals(currentName)) {
			// Set the name through an modifier.
			EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new SetMotionDeviceNameModifier(
							this.device, newName));

			// Modifier needs to be saved to keep persitancy
			EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new SaveDeviceResourceModifier(
							project, this.device));

		}
	}

	/**
	 * Get the IP associated with a connection
	 * 
	 * @return the ip address
	 */
	public String getIPAddress() {
		// Unlike the CAN getters, this has no null check on the connection properties.
		return this.getDevice().getConnectionProperties().getIpAddress();
	}

	/**
	 * Get the Ehternet Port number
	 * 
	 * @return the port number
	 */
	public int getEthernetPortNumber() {
		return this.getProperties().getEthernetPort();
	}

	/**
	 * Set a new Ethernet Port number for this device.
	 * 
	 * @param newPort
	 *            the new port number.
	 */
	public void setEthernetPortNumber(int newPort) {
		this.getProperties().setEthernetPort(newPort);
	}

	/**
	 * Get the Serial Port
	 * 
	 * @return the serial port, or an empty string if none is set
	 */
	public String getSerialPort() {
		// This null check cannot fail, because getSerialConnectionSettings never returns null. A
		// null port still becomes "".
		String serialPort = "";
		SerialSettings ss = this.getSerialConnectionSettings();

		if (ss != null) {
			serialPort = ss.getSerialPort();
			if (serialPort == null) {
				serialPort = "";
			}
		}

		return serialPort;
	}

	/**
	 * Get the serial number for this device.
	 * 
	 * @return the serial number requested
	 */
	public String getSerialNumber() {
		String serialNumber = MotionDeviceInspectorUtils
				.getDeviceSerialNumber(this.getDevice());
		if (serialNumber == null) {
			serialNumber = "";
		}

		return serialNumber;
	}

	/**
	 * Get all serial numbers for this device.
	 * 
	 * @return String array of serial numbers, two empty strings if none found
	 */
	public String[] getAllSerialNumbers() {
		String serialNumbers[] = MotionDeviceInspectorUtils
				.getDeviceSerialNumbers(getDevice());
		if (serialNumbers == null) {
			// The fallback has two entries, matching the controller and drive pair used by the
			// two-argument setSerialNumber.
			serialNumbers = new String[] { "", "" };
		}
		return serialNumbers;

	}

	/**
	 * Set the serial number for this device.
	 * 
	 * @param serialNumber
	 * @throws ExecutionException
	 *             thrown when cannot add to resource.
	 */
	public void setSerialNumber(String serialNumber) throws ExecutionException {
		DeviceSerialNumberModifier serialModifier = new DeviceSerialNumberModifier(
				this.device, serialNumber);

		// A device inside a resource is changed through the resource modifier. A detached device
		// is modified directly.
		if (this.device.eResource() != null) {
			EMFResourceModifier.modifyWithoutUndoRedoSupport(serialModifier);
		} else {
			serialModifier.modify();
		}
	}

	/**
	 * Set the controller and drive serial number for the motion device.
	 * 
	 * @param controllerSerial
	 *            the new serial number that the controller to be set to
	 * @param driveSerial
	 *            the new serial number that the drive to be set to
	 * @throws ExecutionException
	 *             thrown when cannot add to resource.
	 */
	public void setSerialNumber(String controllerSerial, String driveSerial)
			throws ExecutionException {
		DeviceSerialNumberModifier serialModifier = new DeviceSerialNumberModifier(
				this.device, controllerSerial, driveSerial);

		// Same routing as the single-serial setter: through the resource modifier when attached,
		// directly otherwise.
		if (this.device.eResource() != null) {
			EMFResourceModifier.modifyWithoutUndoRedoSupport(serialModifier);
		} else {
			serialModifier.modify();
		}

	}

	/**
	 * Get the type of device represented. See {@link DeviceType}
	 * 
	 * @return a representation of device type
	 */
	public DeviceType getDeviceType() {
		return this.getDevice().getDeviceType();
	}

	/**
	 * Get the CAN address associated with the current properties
	 * 
	 * @return CAN address
	 */
	public String getCANAddress() {
		String result = "";
		ConnectionProperties props = this.getProperties();
		if (props != null) {
			result = props.getCanaddress();

			if (result == null) {
				result = "";
			}
		}
		return result;
	}

	/**
	 * Get the CAN Channel Number associated with the current properties
	 * 
	 * @return CAN channel number
	 */
	public String getCANChannelNumber() {
		String result = "";
		ConnectionProperties props = this.getProperties();
		if (props != null) {
			result = props.getCanchannelnumber();

			if (result == null) {
				result = "";
			}
		}
		return result;
	}

	/**
	 * Get the CAN Node Number associated with the current properties
	 * 
	 * @return CAN node number
	 */
	public String getCANNodeNumber() {
		String result = "";
		ConnectionProperties props = this.getProperties();
		if (props != null) {
			result = props.getCannodenumber();

			if (result == null) {
				result = "";
			}
		}
		return result;
	}

	/**
	 * Compare this motion device wrapper to another.
	 * 
	 * @param comparisonDevice
	 *            the device to compare to.
	 * @return true if the devices are the same
	 */
	public boolean compare(MotionDevice comparisonDevice) {
		return MotionDeviceTypeHelper.areDevicesTheSame(this.getDevice(),
				comparisonDevice);
	}

	/**
	 * Returns a boolean value whether auto-upload feature can be used for this
	 * {@link MotionDevice}.
	 * 
	 * <p>
	 * The default configuration of the {@link MotionDevice} needs to be present
	 * in order to be auto-uploadable.
	 * 
	 * <p>
	 * {@link MotionDevice} must also be a drive and must be connected in order
	 * to be auto-uploadable
	 * 
	 * @return boolean value - if it can be auto-uploaded or not.
	 */
	public boolean shouldAutoUpload() {

		boolean result = false;

		// Auto-upload needs the default configuration, an active connection and drive status, with
		// clones excluded.
		MotionDevice internalDevice = this.device;

		if (MotionDeviceInspectorUtils.isDefaultConfiguration(internalDevice)) {
			result = (isConnected() && isDrive(false));
		}

		return result;
	}

}
