/*
 * Sets and reads the SNTP roles of a project's devices. It works on two levels. An instance built
 * on a device list changes the devices directly: it makes one device the server or every device a
 * client, or it switches all of them off. The project-level methods build such an instance on the
 * project's devices through of(project), let it act, then record the choice in the project's
 * internal properties. Those properties are: enabled, external server, server address, port,
 * configured, and whether PCs or operator terminals are left out. Reads at project level mostly
 * come from the properties, but the local server's address comes from the devices.
 */
package com.dravera.pas.network.servers.logic.sntp;

import com.dravera.pas.network.servers.logic.sntp.interfaces.ISNTPConfiguration;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * The time synchronisation (SNTP) of the devices of a project. Made with the devices of a
 * project, it sets their server and client settings; as the project service
 * ({@link com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration}) it does so for the
 * devices of the given project and keeps the project's choice (switched on, external server,
 * server address and port, PCs and operator terminals left out) in the project's internal
 * properties.
 */
public class SNTPConfigurationManager
		implements ISNTPConfiguration, com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration {

	/** Project keys beside those the device settings share ({@link ISNTPConfiguration}). */
	static final String PROP_SNTP_EXCLUDE_PC = "SNTP_EXCLUDE_PC"; //$NON-NLS-1$
	static final String PROP_SNTP_EXCLUDE_PMI = "SNTP_EXCLUDE_PMI"; //$NON-NLS-1$
	static final String PROP_SNTP_CONFIGURED = "SNTP_CONFIGURED"; //$NON-NLS-1$

	private static final int DEFAULT_PORT = 123;
	private static final String DEFAULT_IP_ADDRESS = "0.0.0.0"; //$NON-NLS-1$

	/**
	 * The manager changes the devices in this list in place and never copies it. The no-argument
	 * constructor starts with an empty list, so its device-level methods find no devices.
	 */
	private final List<ISntpDevice> _sntpDevices;
	private boolean _excludePC;
	private boolean _excludePMI;
	/**
	 * Keeps 123 unless of(project) finds a stored port.
	 */
	private int _port = DEFAULT_PORT;

	/**
	 * The project service.
	 */
	public SNTPConfigurationManager() {
		this(new ArrayList<ISntpDevice>());
	}

	/**
	 * @param sntpDevices the devices of one project
	 */
	public SNTPConfigurationManager(List<ISntpDevice> sntpDevices) {
		_sntpDevices = sntpDevices;
	}

	/**
	 * Builds a new manager on each call from the devices the SNTP device service returns for the
	 * project. It loads the exclude flags and the port from the project's internal properties. So
	 * a project-level call always sees the current property values, and the instance serving as
	 * the project service keeps no per-project state.
	 */
	private static SNTPConfigurationManager of(IPasProject project) {
		ISntpDeviceService sntpService = PASServicePlugin.getPASService(ISntpDeviceService.class);
		SNTPConfigurationManager manager = new SNTPConfigurationManager(sntpService.getAllSntpDevices(project));
		manager._excludePC = isTrue(project, PROP_SNTP_EXCLUDE_PC);
		manager._excludePMI = isTrue(project, PROP_SNTP_EXCLUDE_PMI);
		String port = project.getInternalProperty(PROP_SNTP_PORT);
		if (port != null && !port.isEmpty()) {
			// A stored port that is not a number makes Integer.parseInt throw
			// NumberFormatException, and the calling project method fails with it.
			manager._port = Integer.parseInt(port);
		}
		return manager;
	}

	private static boolean isTrue(IPasProject project, String key) {
		return Boolean.parseBoolean(project.getInternalProperty(key));
	}

	private boolean isExcluded(ISntpDevice device) {
		// A device is left out only when its kind is flagged. Example: with the PC flag on, a PC
		// gets no client role, while a controller still does.
		return (_excludePC && device.isPC()) || (_excludePMI && device.isPMI());
	}

	/**
	 * A left-out device still gets the server address and port but has its client role off. A
	 * later change of the exclude flags can then switch it on again without losing those settings.
	 */
	private void makeClient(ISntpDevice device, String serverIPAddress) {
		device.setAsSNTPServer(false);
		device.setAsSNTPClient(!isExcluded(device));
		device.setSNTPServerIP(serverIPAddress);
		device.setSNTPPort(_port);
	}

	// --- the devices of one project

	@Override
	public int getDefaultPortNumber() {
		return DEFAULT_PORT;
	}

	@Override
	public String getDefaultIPAddress() {
		return DEFAULT_IP_ADDRESS;
	}

	@Override
	public boolean hasExternalSNTPServer() {
		// With no local server, any device set as a client must be pointing at an outside address.
		// Example: after setExternalSNTPServer every device is a client and none serves, so this
		// returns true.
		return isSNTPEnabled() && getLocalSNTPServerDevice() == null;
	}

	@Override
	public boolean isSNTPEnabled() {
		for (ISntpDevice device : _sntpDevices) {
			if (device.isSNTPServer() || device.isSNTPClient()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public ISntpDevice getLocalSNTPServerDevice() {
		for (ISntpDevice device : _sntpDevices) {
			if (device.isSNTPServer()) {
				return device;
			}
		}
		return null;
	}

	@Override
	public String getSNTPServerIPAddress() {
		// A local server wins; otherwise the address comes from the first client found. The
		// default address is returned only when no device has either role.
		ISntpDevice server = getLocalSNTPServerDevice();
		if (server != null) {
			return server.getDeviceIpAddress();
		}
		for (ISntpDevice device : _sntpDevices) {
			if (device.isSNTPClient()) {
				return device.getSNTPServerIP();
			}
		}
		return DEFAULT_IP_ADDRESS;
	}

	@Override
	public void setLocalSNTPServer(String ipAddress) {
		// Matching is by the device's own address, so an address that no device has makes every
		// device a client of it. A former server loses its role here, because the other branch
		// turns its server flag off.
		for (ISntpDevice device : _sntpDevices) {
			if (ipAddress.equals(device.getDeviceIpAddress())) {
				device.setAsSNTPClient(false);
				device.setAsSNTPServer(true);
				device.setSNTPServerIP(ipAddress);
				device.setSNTPPort(_port);
			} else {
				makeClient(device, ipAddress);
			}
		}
	}

	@Override
	public void setExternalSNTPServer(String ipAddress) {
		for (ISntpDevice device : _sntpDevices) {
			makeClient(device, ipAddress);
		}
	}

	@Override
	public void disableSNTP() {
		for (ISntpDevice device : _sntpDevices) {
			device.setAsSNTPServer(false);
			device.setAsSNTPClient(false);
		}
	}

	@Override
	public boolean isLocalIPAddress(String ipAdress) {
		return getDeviceWithIPAddress(ipAdress) != null;
	}

	@Override
	public ISntpDevice getDeviceWithIPAddress(String ipAddress) {
		for (ISntpDevice device : _sntpDevices) {
			if (device.getDeviceIpAddress() != null && device.getDeviceIpAddress().equals(ipAddress)) {
				return device;
			}
		}
		return null;
	}

	// --- the project service

	@Override
	public boolean isSNTPEnabled(IPasProject project) {
		return isTrue(project, PROP_SNTP_IS_ENABLED);
	}

	@Override
	public void disableSNTP(IPasProject project) {
		// Switches the devices off, then records the choice. Marking the project as configured
		// stops isSNTPBuildValidated from reporting it as still open.
		of(project).disableSNTP();
		project.setInternalProperty(PROP_SNTP_IS_ENABLED, Boolean.FALSE.toString());
		project.setInternalProperty(PROP_SNTP_HAS_EXTERNAL_SERVER, Boolean.FALSE.toString());
		project.setInternalProperty(PROP_SNTP_CONFIGURED, Boolean.TRUE.toString());
	}

	/**
	 * @return true while the time synchronisation of the project has not been set (on or off)
	 *         yet, so that the build reminds of it
	 */
	@Override
	public boolean isSNTPBuildValidated(IPasProject project) {
		return !isTrue(project, PROP_SNTP_CONFIGURED);
	}

	@Override
	public void setLocalSNTPServer(IPasProject project, String ipAddress) {
		of(project).setLocalSNTPServer(ipAddress);
		storeServer(project, ipAddress, false);
	}

	@Override
	public void setLocalSNTPServer(IPasProject project, String ipAddress, int port) {
		// The port is stored first, because the called method builds its manager through
		// of(project), which reads the port from the properties.
		project.setInternalProperty(PROP_SNTP_PORT, String.valueOf(port));
		setLocalSNTPServer(project, ipAddress);
	}

	@Override
	public void setExternalSNTPServer(IPasProject project, String ipAddress) {
		of(project).setExternalSNTPServer(ipAddress);
		storeServer(project, ipAddress, true);
	}

	private void storeServer(IPasProject project, String ipAddress, boolean external) {
		// Setting the configured flag here means that choosing a server, like switching off, also
		// settles the open choice that the build reports.
		project.setInternalProperty(PROP_SNTP_IS_ENABLED, Boolean.TRUE.toString());
		project.setInternalProperty(PROP_SNTP_HAS_EXTERNAL_SERVER, String.valueOf(external));
		project.setInternalProperty(PROP_SNTP_SERVER_IP, ipAddress);
		project.setInternalProperty(PROP_SNTP_CONFIGURED, Boolean.TRUE.toString());
	}

	@Override
	public boolean hasExternalSNTPServer(IPasProject project) {
		return isSNTPEnabled(project) && isTrue(project, PROP_SNTP_HAS_EXTERNAL_SERVER);
	}

	@Override
	public String getSNTPServerIPAddress(IPasProject project) {
		// For a local server the address is read from the device, so it follows changes to that
		// device's address. For an external server, or when no device serves, the stored address
		// is used, and the default when none is stored.
		if (!hasExternalSNTPServer(project)) {
			ISntpDevice server = getLocalSNTPServerDevice(project);
			if (server != null) {
				return server.getDeviceIpAddress();
			}
		}
		String ipAddress = project.getInternalProperty(PROP_SNTP_SERVER_IP);
		return ipAddress == null || ipAddress.isEmpty() ? DEFAULT_IP_ADDRESS : ipAddress;
	}

	@Override
	public ISntpDevice getLocalSNTPServerDevice(IPasProject project) {
		return of(project).getLocalSNTPServerDevice();
	}

	@Override
	public ISntpDevice getDeviceWithIPAddress(IPasProject project, String ipAddress) {
		return of(project).getDeviceWithIPAddress(ipAddress);
	}

	@Override
	public void setAsSNTPClient(IPasProject project, ISntpDevice device) {
		SNTPConfigurationManager manager = of(project);
		// The server address comes from the project's properties or its local server, and the
		// exclude flags come from the project. So a single device joins as the other clients did,
		// without the others being touched.
		manager.makeClient(device, getSNTPServerIPAddress(project));
	}

	@Override
	public boolean isExcludePC(IPasProject project) {
		return isTrue(project, PROP_SNTP_EXCLUDE_PC);
	}

	@Override
	public void setExcludePC(IPasProject project, boolean exclude) {
		project.setInternalProperty(PROP_SNTP_EXCLUDE_PC, String.valueOf(exclude));
	}

	@Override
	public boolean isExcludePMI(IPasProject project) {
		return isTrue(project, PROP_SNTP_EXCLUDE_PMI);
	}

	@Override
	public void setExcludePMI(IPasProject project, boolean exclude) {
		project.setInternalProperty(PROP_SNTP_EXCLUDE_PMI, String.valueOf(exclude));
	}
}
