/*
 * Picks the address this PC uses towards the devices, from the stored choice or else by walking
 * the adapters NetworkAdapterUtils reports. It also answers address questions against the live
 * interfaces.
 */
package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * The address this PC talks to the devices from: the chosen network adapter's address
 * ({@link NetworkAdapterPreferences}), else the first address of an adapter that is up and not the loopback
 * adapter, else the loopback address.
 */
public class NetworkAdapterService implements INetworkAdapterService {

	private static final String LOOPBACK = "127.0.0.1"; //$NON-NLS-1$

	@Override
	public String getPASPCIPAddress() {
		String chosen = NetworkAdapterPreferences.getInstance().getEthernetAdapterIpAddress();
		// A stored address is returned as it is, without checking that an adapter still has it.
		if (!chosen.isEmpty()) {
			return chosen;
		}
		String loopback = LOOPBACK;
		for (EthernetAdapterInformation adapter : NetworkAdapterUtils.getInstance().getAllEthernetAdapterInformation()) {
			for (Object address : adapter.getAdapterIPAddress()) {
				if (!isLoopbackAddress((String) address)) {
					return (String) address;
				}
				loopback = (String) address;
			}
		}
		return loopback;
	}

	/**
	 * The runtime of this PC is bound to the address the PC talks to the devices from.
	 */
	@Override
	public String getBoundRuntimeIpAddress() {
		return getPASPCIPAddress();
	}

	@Override
	public boolean isIPAddressOnLocalPC(String ipAddress) {
		try {
			// Unlike isIpAddressUsable, this also finds adapters that are down; a host name is
			// resolved first, and failures count as not local.
			return NetworkInterface.getByInetAddress(InetAddress.getByName(ipAddress)) != null;
		} catch (UnknownHostException | SocketException e) {
			return false;
		}
	}

	/**
	 * @return true if an adapter of this PC that is up has the address
	 */
	@Override
	public boolean isIpAddressUsable(String ipAddress) {
		for (EthernetAdapterInformation adapter : NetworkAdapterUtils.getInstance().getAllEthernetAdapterInformation()) {
			List<?> addresses = adapter.getAdapterIPAddress();
			// The texts are compared exactly, so the address must be in the same numeric form the
			// adapters report.
			if (addresses.contains(ipAddress)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isLoopbackAddress(String ipAddress) {
		try {
			return ipAddress != null && InetAddress.getByName(ipAddress).isLoopbackAddress();
		} catch (UnknownHostException e) {
			return false;
		}
	}
}
