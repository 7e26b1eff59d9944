/*
 * Lists this PC's adapters that are up, with their IPv4 addresses, by reading
 * java.net.NetworkInterface; NetworkAdapterService uses the list to choose and check addresses.
 */
package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.network.logic.Activator;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The network adapters of this PC that are up.
 */
public class NetworkAdapterUtils {

	private static final NetworkAdapterUtils INSTANCE = new NetworkAdapterUtils();

	private NetworkAdapterUtils() {
	}

	public static NetworkAdapterUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the adapters that are up and have an IPv4 address, the loopback adapter included
	 */
	public List<EthernetAdapterInformation> getAllEthernetAdapterInformation() {
		List<EthernetAdapterInformation> adapters = new ArrayList<EthernetAdapterInformation>();
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// An adapter that is down is left out, as is one with no IPv4 address below.
				if (!networkInterface.isUp()) {
					continue;
				}
				List<String> addresses = new ArrayList<String>();
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (address instanceof Inet4Address) {
						// IPv6 addresses are dropped; the texts are numeric, e.g. 192.168.0.5.
						addresses.add(address.getHostAddress());
					}
				}
				if (!addresses.isEmpty()) {
					// The display name is preferred, and the system name is used only when the
					// display name is missing.
					String name = networkInterface.getDisplayName() != null ? networkInterface.getDisplayName()
							: networkInterface.getName();
					adapters.add(new EthernetAdapterInformation(name, addresses));
				}
			}
		} catch (SocketException e) {
			// A SocketException from any adapter ends the walk; the adapters collected so far are
			// still returned, possibly none.
			Activator.getLogger().error("The network adapters could not be read", e); //$NON-NLS-1$
		}
		return adapters;
	}
}
