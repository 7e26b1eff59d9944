/*
 * Value object for one adapter's display name and its IPv4 address texts, built by
 * NetworkAdapterUtils.
 */
package com.dravera.pas.network.logic.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A network adapter of this PC: its device name and its IPv4 addresses.
 */
public class EthernetAdapterInformation {

	private final String adapterDeviceName;
	private final List<String> adapterIPAddress;

	public EthernetAdapterInformation(String adapterDeviceName, List<String> adapterIPAddress) {
		this.adapterDeviceName = adapterDeviceName;
		// The list is copied, so later changes to the caller's list do not show here; a null list
		// throws.
		this.adapterIPAddress = new ArrayList<String>(adapterIPAddress);
	}

	public String getAdapterDeviceName() {
		return adapterDeviceName;
	}

	/**
	 * @return the adapter's IPv4 addresses (texts), in the order the system gives them
	 */
	@SuppressWarnings("rawtypes")
	public List getAdapterIPAddress() {
		// Hands out the held list itself, untyped, so callers cast each element to String.
		return adapterIPAddress;
	}
}
