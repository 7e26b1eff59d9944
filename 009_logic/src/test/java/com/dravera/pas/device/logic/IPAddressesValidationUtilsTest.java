/*
 * Pins the validation utilities' answers for well formed, malformed and null input to the subnet
 * mask and address checks.
 */
package com.dravera.pas.device.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The address checks that the Assign IP Address dialog (its subnet mask field) and the device API
 * commands rest on: a subnet mask is leading one-bits only, four octets of 0..255.
 */
public class IPAddressesValidationUtilsTest {

	@Test
	public void aSubnetMaskIsLeadingOneBitsOnly() {
		assertTrue(IPAddressesValidationUtils.validateSubnetMask("255.255.0.0"));
		// 252 is 11111100 in binary, so the mask's ones are still unbroken from the left.
		assertTrue(IPAddressesValidationUtils.validateSubnetMask("255.255.255.252"));
		// A zero octet between the ones breaks the run of leading ones.
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("255.0.255.0"));
		// 1 is 00000001 in binary, a one-bit that comes after zeros.
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("255.255.255.1"));
		// A trailing dot with no fourth octet is refused.
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("255.255.255."));
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("255.256.0.0"));
	}

	@Test
	public void aSubnetMaskWithLettersInAnOctetIsInvalid() {
		assertFalse(IPAddressesValidationUtils.validateSubnetMask("255.255.a.0"));
	}

	@Test
	public void anIPAddressIsFourOctetsOf0To255() {
		assertTrue(IPAddressesValidationUtils.validateIPAddress("192.168.0.10"));
		// 300 is beyond an octet's range; an address of three octets and a null text are refused
		// as well.
		assertFalse(IPAddressesValidationUtils.validateIPAddress("192.168.0.300"));
		assertFalse(IPAddressesValidationUtils.validateIPAddress("192.168.0"));
		assertFalse(IPAddressesValidationUtils.validateIPAddress(null));
	}
}
