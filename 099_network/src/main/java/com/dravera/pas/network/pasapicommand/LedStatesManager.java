/*
 * Read-only view over one online device entry that turns its LED statuses and its project, product
 * and network information into the single values reported by device-state commands. Every getter
 * reads from the entry given to the constructor, so one manager answers for one device whatever
 * name is passed in. LED values come back as ints keyed by fixed status names, and a few are
 * converted to text or remapped.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

public class LedStatesManager {
	private NetworkOnlineDeviceEntry _networkOnlineDevice;

	/**
	 * The entry must not be null, since every getter dereferences it without a check.
	 */
	public LedStatesManager(NetworkOnlineDeviceEntry networkOnlineDevice) {
		this._networkOnlineDevice = networkOnlineDevice;
	}

	/**
	 * Each LED getter reads one fixed key from the entry's LED statuses; the int is returned
	 * unchanged except where noted below.
	 */
	public int getForceStateFS(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("FSForce");

	}

	public int getForceStateST(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("STForce");
	}

	public int getSTResourceState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("STRun");
	}

	public int getFSResourceState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("FSRun");

	}

	public int getDiagnosticState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("Diag");

	}

	public int getSafetyNetpFSState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("FSSafetyNETp");

	}

	public int getSafetyNetpSTState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("STSafetyNETp");

	}

	public int getModulebusState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("Modulebus");

	}

	public int getMediaState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("Media");

	}

	/**
	 * Project, product and network getters return what the entry's information objects hold, and
	 * throw if the relevant information object is null.
	 */
	public String getProjectName(String deviceName) {
		// Beside LEDStates, ProjectInformation is also contained here.
		return _networkOnlineDevice.getProjectInformation().getProjectName();
	}

	public String getProjectBuildTime(String deviceName) {
		// Beside LEDStates, ProjectInformation is also contained here.
		return _networkOnlineDevice.getProjectInformation().getBuildTime();

	}
	
	public String getProjectVersion(String deviceName) {
		// Beside LEDStates, ProjectInformation is also contained here.
		return _networkOnlineDevice.getProjectInformation().getProjectVersion();

	}

	public String getChecksumFS(String deviceName) {
		// Beside LEDStates, ProjectInformation is also contained here.
		return _networkOnlineDevice.getProjectInformation().getChecksum();
	}

	public String getChecksumFSAppParams(String deviceName) {
		// Beside LEDStates, ProjectInformation is also contained here.
		return _networkOnlineDevice.getProjectInformation().getChecksumAppParams();
	}

	public String getChecksumFSWithoutAppParams(String deviceName) {
		// Beside LEDStates, ProjectInformation is also contained here.
		return _networkOnlineDevice.getProjectInformation().getChecksumWithoutAppParams();
	}

	public String getSNTPUsage(String deviceName) {
		// Converted to text with String.valueOf so the command output stays a string, like the
		// SNTP enabled flag below.
		return String.valueOf(_networkOnlineDevice.getNetworkInformation().getSNTPUsage());// here also getting SNTP
																							// server Usage
	}

	public String getSNTPServerIP(String deviceName) {
		// The SNTP server IP is read from the IPv4 address block, while getSntpV4 reads a separate
		// field of the network information.
		return _networkOnlineDevice.getNetworkInformation().getIPV4Address().getSNTPServerIP();
	}

	public String getPhysicalPort1(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getPhysicalPort1();
	}

	public String getPhysicalPort2(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getPhysicalPort2();
	}

	public String getSNTPPort(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getSNTPPort();
	}

	public String getSNTPServerEnabled(String deviceName) {
		return String.valueOf(_networkOnlineDevice.getNetworkInformation().getSNTPEnabled());//here also getting SNTP server Enabled bool value
	}

	public String getRealTimeClock(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getRealTimeClock();
	}

	public String getFirmwareVersion(String deviceName) {
		// Beside LEDStates, ProductInformation is also contained here.
		return _networkOnlineDevice.getProductInformation().getFirmwareVersion();//here also getting firmware Version of a device
	}

	public String getFirmwareRevision(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getFirmwareRevision();//here also getting firmware Revision of a device
	}

	public String getHardwareVersion(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getHardwareVersion();//here also getting hardware Version of a device
	}

	public String getFirmwareUpdate(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getFirmwareUpdate();
	}

	public String getBuildOption(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getBuildOption();//here also getting build option of a device
	}

	public String getBuildHost(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getBuildHost();
	}

	public String getDHCP(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getDHCPServer();
	}

	public String getMacAddress(String deviceName) {
		// Upper-cased, so e.g. "0a:1b" is reported as "0A:1B"; a null MAC address would throw
		// here.
		return _networkOnlineDevice.getNetworkInformation().getDeviceMACAddress().toUpperCase();

	}

	public String getIPV4Address(String deviceName) {
		// Device IP, subnet mask, gateway and both DNS servers come from the same IPv4 address
		// object, so each throws if that object is null.
		return _networkOnlineDevice.getNetworkInformation().getIPV4Address().getDeviceIP();
	}

	public String getSubnetMaskV4(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getIPV4Address().getSubnetMask();
	}

	public String getGatewayV4(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getIPV4Address().getStandardGateway();
	}

	public String getDNS1V4(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getIPV4Address().getDnsServer1();
	}

	public String getDNS2V4(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getIPV4Address().getDnsServer2();
	}

	public String getSntpV4(String deviceName) {
		return _networkOnlineDevice.getNetworkInformation().getSNTPV4();
	}

	public String getSerialNo(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getSerialNumber();
	}

	public String getOrderNo(String deviceName) {
		// The order number comes straight from the entry, not from its product information.
		return _networkOnlineDevice.getDeviceOrderNumber();
	}

	public String getProductType(String deviceName) {

		return _networkOnlineDevice.getProductInformation().getProductType();
	}

	public String getProfibusSystemFailure(String deviceName) {
		// Unlike the other LED getters this one returns text, e.g. status 2 becomes "2".
		return String.valueOf(_networkOnlineDevice.getLEDStatus("SFProfibus"));
	}

	public int getProfibusBusFailure(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("BFProfibus");
	}

	public int getProfisafeSOState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("SOPROFIsafe");
	}

	public int getMSEthernetIPState(String deviceName) {
		return _networkOnlineDevice.getLEDStatus("MSEtherNetIP");
	}

	public int getNSEthernetIPState(String deviceName) {

		// A negative status is reported as 3, e.g. -1 becomes 3 while 0, 1 or 2 pass through; the
		// status is looked up twice.
		if (_networkOnlineDevice.getLEDStatus("NSEtherNetIP") < 0) {
			return 3;
		} else {
			return _networkOnlineDevice.getLEDStatus("NSEtherNetIP");
		}

	}

	public String getVendorID(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getVendorID();
	}

	public String getLicenceState(String deviceName) {
		String licenseState = _networkOnlineDevice.getProjectInformation().getLicenseState();
		return licenseState;

	}

	public String getSubversionPath(String deviceName) {
		return _networkOnlineDevice.getProductInformation().getSubVersionPath();
	}

	public boolean isDeviceLedStatesEmpty() {
		// True when the entry holds no LED statuses at all.
		return _networkOnlineDevice.getAllLEDStatus().isEmpty();
	}

	public boolean isDeviceOnline(String deviceName) {
		// Online means the diagnostic LED status is zero or higher; any negative value counts as
		// offline.
		if (this.getDiagnosticState(deviceName) >= 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getProfinetBFState(String deviceName) {
		// Same remapping as getNSEthernetIPState: a negative value becomes 3.
		if (_networkOnlineDevice.getLEDStatus("BFProfinet") < 0) {
			return 3;
		} else {
			return _networkOnlineDevice.getLEDStatus("BFProfinet");
		}
	}

	public String getPilzSDSerialNumber(String deviceName) {
		String pilzSDSerial = _networkOnlineDevice.getProductInformation().getPilzSDSerialNumber();
		// Null and empty both come back as "", so callers never get null from this getter.
		if (pilzSDSerial != null && !pilzSDSerial.isEmpty()) {
			return pilzSDSerial;
		}
		return "";
	}

	public String getDeviceKey(String deviceName) {
		// The device key is read from the entry itself, as is the mandatory flag below, not from
		// product or project information.
		return _networkOnlineDevice.getDeviceKey();
	}

	public boolean getDeviceKeyMandatory(String deviceName) {
		return _networkOnlineDevice.getDeviceKeyMandatory();
	}
}
