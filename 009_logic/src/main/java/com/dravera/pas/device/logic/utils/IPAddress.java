/*
 * Holds an IPv4 address as an unsigned 32 bit value in a long, built from dotted text, stepped
 * forward with wrap-around and printed back.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.IPAddressesValidationUtils;

/**
 * An IPv4 address held as its 32 bit value; {@link #peek()} gives the address that follows it.
 */
public class IPAddress {

	private final long value;

	/**
	 * @param ipAddress
	 *            the address in dotted form, for example "192.168.0.1"
	 * @throws IllegalArgumentException
	 *             if the text is no IPv4 address
	 */
	public IPAddress(String ipAddress) {
		// A null text maps to -1, so it meets the same rejection as any text the validation
		// utilities cannot parse.
		long parsed = ipAddress == null ? -1L : IPAddressesValidationUtils.parse(ipAddress.split("\\."));
		if (parsed < 0) {
			throw new IllegalArgumentException("Not an IPv4 address: " + ipAddress);
		}
		value = parsed;
	}

	private IPAddress(long value) {
		this.value = value;
	}

	/**
	 * @return the next address; after 255.255.255.255 comes 0.0.0.0
	 */
	public IPAddress peek() {
		// Masking to 32 bits gives the wrap-around: 0xFFFFFFFF + 1 is 0x100000000, which masks to
		// 0.
		return new IPAddress((value + 1) & 0xffffffffL);
	}

	@Override
	public String toString() {
		// Each octet is shifted down and masked; for example, 0x0A000001 prints as 10.0.0.1.
		return ((value >> 24) & 0xff) + "." + ((value >> 16) & 0xff) + "." + ((value >> 8) & 0xff) + "." + (value & 0xff);
	}
}
