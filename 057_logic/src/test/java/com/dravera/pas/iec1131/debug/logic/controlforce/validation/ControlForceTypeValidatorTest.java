/*
 * Calls handleExpectedBase with the SINT bounds, a width of 8 and base 16, and expects FF to pass
 * and FFF to fail.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

/**
 * The bounds check of a hex value entered to force or control a SINT (-128..127, 8 bits).
 */
public class ControlForceTypeValidatorTest {

	@Test
	public void aHexValueWiderThanTheTypeIsOutOfBounds() {
		// The bounds are given as BigInteger, the form handleExpectedBase takes.
		BigInteger lower = BigInteger.valueOf(-128);
		BigInteger upper = BigInteger.valueOf(127);
		// FF is the 8 bit pattern of -1
		assertTrue(ControlForceTypeValidator.handleExpectedBase("FF", lower, upper, 8, true, 16));
		// FFF needs 12 bits: its low 8 bits must not make it pass as -1
		assertFalse(ControlForceTypeValidator.handleExpectedBase("FFF", lower, upper, 8, true, 16));
	}
}
