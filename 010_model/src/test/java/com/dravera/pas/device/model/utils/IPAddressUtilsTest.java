/*
 * JUnit checks of IPAddressUtils. One composes an address from four field texts. The other accepts
 * only subnet masks of four parts, each part within byte range, whose set bits are contiguous.
 */
package com.dravera.pas.device.model.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IPAddressUtilsTest {

	@Test
	public void composeIPDropsLeadingZerosAndFillsEmptyParts() {
		assertEquals("192.168.1.0", IPAddressUtils.composeIP(new String[] { "192", "168", "001", " " }));
	}

	@Test
	public void subnetMaskMustBeContiguous() {
		assertTrue(IPAddressUtils.isValidSubnetMask("255.255.0.0"));
		assertTrue(IPAddressUtils.isValidSubnetMask("0.0.0.0"));
		// Its set bits do not form one run from the left.
		assertFalse(IPAddressUtils.isValidSubnetMask("255.0.255.0"));
		// 256 is outside the range of one byte.
		assertFalse(IPAddressUtils.isValidSubnetMask("255.256.0.0"));
		assertFalse(IPAddressUtils.isValidSubnetMask("255.255.0"));
	}
}
