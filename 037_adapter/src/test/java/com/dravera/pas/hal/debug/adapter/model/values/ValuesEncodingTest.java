/*
 * Pins the encodings of the value classes through round trips between their fields and runtime
 * values.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;

public class ValuesEncodingTest {

	@Test
	public void bitStringsAreMostSignificantFirst() throws InvalidDataException {
		// The bits 00000101, most significant first, give 5. 261 is 256 + 5, so a byte keeps only
		// the low 8 bits and yields the same array.
		boolean[] bits = { false, false, false, false, false, true, false, true };
		assertEquals(BigInteger.valueOf(5), new ByteValue(bits).getRuntimeValue());
		assertArrayEquals(bits, new ByteValue(BigInteger.valueOf(261)).getValue());
	}

	@Test(expected = InvalidDataException.class)
	public void bitStringOfWrongLengthIsRejected() throws InvalidDataException {
		new WordValue(new boolean[8]);
	}

	@Test
	public void unsignedValuesWrap() {
		// -1 wraps to the type's maximum: 255 for 8 bits and 4294967295 for 32 bits.
		assertEquals(255, new USIntValue(BigInteger.valueOf(-1)).getValue());
		assertEquals(4294967295L, new UDIntValue(BigInteger.valueOf(-1)).getValue());
	}

	@Test
	public void datesBeforeNineteenSeventyKeepTheirDay() {
		DateValue date = new DateValue(31, 12, 1969);
		// The day before the epoch is -86400 s, which is -86400000000 in microseconds. Decoding -1
		// µs must land on that same day, not round toward the epoch.
		assertEquals(BigInteger.valueOf(-86400000000L), date.getRuntimeValue());
		DateValue decoded = new DateValue(BigInteger.valueOf(-1));
		assertEquals(31, decoded.getDay());
		assertEquals(1969, decoded.getYear());
	}

	@Test
	public void timeOfDayCountsMicrosecondsSinceMidnight() {
		TimeOfDayValue value = new TimeOfDayValue(12, 30, 15.5);
		// 12 h 30 min 15.5 s is 43200 + 1800 + 15.5 = 45015.5 s, which is 45015500000 µs.
		assertEquals(new BigInteger("45015500000"), value.getRuntimeValue());
		assertEquals(15.5, new TimeOfDayValue(value.getRuntimeValue()).getSec(), 0d);
	}
}
