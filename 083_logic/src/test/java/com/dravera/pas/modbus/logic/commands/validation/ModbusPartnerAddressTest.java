/*
 * Checks the Modbus input validation on one address whose last part is too large and one usual
 * private address.
 */
package com.dravera.pas.modbus.logic.commands.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The build's check of a client connection's partner address, as a Modbus/TCP or raw TCP client
 * connection gives it: an address with a part above 255 is refused, a usual one is accepted.
 */
public class ModbusPartnerAddressTest {

	@Test
	public void aPartAbove255IsRefused() {
		// 300 is beyond what one part of a dotted address can hold (0 to 255), so this address is
		// refused even though its form is right.
		assertFalse(ModbusInputValidation.isRawTCPClientConnectionRemoteIPAddressValid("1.0.0.300"));
		// The same call accepts an ordinary address, so the refusal above comes from the range of
		// the part and not from the form.
		assertTrue(ModbusInputValidation.isRawTCPClientConnectionRemoteIPAddressValid("192.168.0.10"));
	}
}
