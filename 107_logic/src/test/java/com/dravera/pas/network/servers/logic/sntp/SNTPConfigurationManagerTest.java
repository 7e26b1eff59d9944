/*
 * Exercises the device-level rules of SNTPConfigurationManager on two in-memory devices with no
 * project or services. Making one device the server turns the other into its client. Moving the
 * server role hands it over. An external server turns both into clients, and switching off clears
 * every role.
 */
package com.dravera.pas.network.servers.logic.sntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import java.util.Arrays;

import org.junit.Test;

/**
 * The rules by which the devices of a project get their SNTP roles: the device with the server's
 * address serves, the others are its clients; an external server makes every device a client;
 * switching off leaves none. The devices are the settings as a device holds them.
 */
public class SNTPConfigurationManagerTest {

	/**
	 * Holds in fields exactly what the manager sets, so each assertion reads back the manager's
	 * last write. Because isPC and isPMI are always false, the exclude rules never apply here.
	 */
	private static class Device implements ISntpDevice {
		private final String name;
		private final String ipAddress;
		private boolean server;
		private boolean client;
		private String serverIP;
		private int port;

		Device(String name, String ipAddress) {
			this.name = name;
			this.ipAddress = ipAddress;
		}

		public String getName() {
			return name;
		}

		public String getDeviceIpAddress() {
			return ipAddress;
		}

		public boolean isSNTPServer() {
			return server;
		}

		public void setAsSNTPServer(boolean isSNTPServer) {
			server = isSNTPServer;
		}

		public boolean isSNTPClient() {
			return client;
		}

		public void setAsSNTPClient(boolean isSNTPClient) {
			client = isSNTPClient;
		}

		public String getSNTPServerIP() {
			return serverIP;
		}

		public void setSNTPServerIP(String sntpServerIP) {
			serverIP = sntpServerIP;
		}

		public int getSNTPPort() {
			return port;
		}

		public void setSNTPPort(int sntpPort) {
			port = sntpPort;
		}

		public boolean isPC() {
			return false;
		}

		public boolean isPMI() {
			return false;
		}
	}

	private final Device plc1 = new Device("PLC_1", "192.168.0.10");
	private final Device plc2 = new Device("PLC_2", "192.168.0.11");
	/**
	 * A fixed-size list over the two devices, so the manager acts on these same objects and the
	 * tests can inspect them directly.
	 */
	private final SNTPConfigurationManager manager = new SNTPConfigurationManager(Arrays.<ISntpDevice> asList(plc1, plc2));

	@Test
	public void theDeviceWithTheServersAddressServesTheOthers() {
		// The devices start with neither role. Afterwards the first device is a client of the
		// second with the default port, 123, since no port was set.
		assertFalse(manager.isSNTPEnabled());
		manager.setLocalSNTPServer("192.168.0.11");

		assertTrue(plc2.isSNTPServer());
		assertFalse(plc2.isSNTPClient());
		assertFalse(plc1.isSNTPServer());
		assertTrue(plc1.isSNTPClient());
		assertEquals("192.168.0.11", plc1.getSNTPServerIP());
		assertEquals(123, plc1.getSNTPPort());
		assertTrue(manager.isSNTPEnabled());
		assertFalse(manager.hasExternalSNTPServer());
		assertSame(plc2, manager.getLocalSNTPServerDevice());
		assertEquals("192.168.0.11", manager.getSNTPServerIPAddress());
		assertTrue(manager.isLocalIPAddress("192.168.0.10"));
		assertFalse(manager.isLocalIPAddress("192.168.0.99"));

		// another server takes the role from the first
		manager.setLocalSNTPServer("192.168.0.10");
		assertTrue(plc1.isSNTPServer());
		assertFalse(plc2.isSNTPServer());
		assertTrue(plc2.isSNTPClient());
		assertEquals("192.168.0.10", plc2.getSNTPServerIP());
	}

	@Test
	public void anExternalServerMakesEveryDeviceAClientAndSwitchingOffNone() {
		manager.setLocalSNTPServer("192.168.0.11");
		// The external server replaces the local one on both devices. The server lookup then finds
		// none, and hasExternalSNTPServer becomes true.
		manager.setExternalSNTPServer("10.0.0.1");

		for (Device device : new Device[] { plc1, plc2 }) {
			assertFalse(device.getName(), device.isSNTPServer());
			assertTrue(device.getName(), device.isSNTPClient());
			assertEquals("10.0.0.1", device.getSNTPServerIP());
		}
		assertTrue(manager.hasExternalSNTPServer());
		assertNull(manager.getLocalSNTPServerDevice());
		assertEquals("10.0.0.1", manager.getSNTPServerIPAddress());

		manager.disableSNTP();
		assertFalse(plc1.isSNTPClient() || plc2.isSNTPClient() || plc1.isSNTPServer() || plc2.isSNTPServer());
		assertFalse(manager.isSNTPEnabled());
		assertFalse(manager.hasExternalSNTPServer());
	}
}
