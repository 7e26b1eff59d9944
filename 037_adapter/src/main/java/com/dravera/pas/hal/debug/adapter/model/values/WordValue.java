/*
 * Models the 16-bit WORD on top of ABitStringValue, which holds the bits and converts them to and
 * from the runtime value. This class supplies only the width of 16 and the double dispatch to
 * visitWordValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the WORD data type, a string of 16 bits.
 */
public class WordValue extends ABitStringValue {

	/**
	 * The width reported by getBitCount. ValuesEncodingTest shows that an 8-element array passed
	 * to the bits constructor is rejected with InvalidDataException.
	 */
	private static final int BIT_COUNT = 16;

	/**
	 * @param bits the 16 bits, the most significant first
	 * @throws InvalidDataException if bits does not hold exactly 16 bits
	 */
	public WordValue(boolean[] bits) throws InvalidDataException {
		super(bits);
	}

	/**
	 * Only the low 16 bits of the runtime value are kept.
	 */
	public WordValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitWordValue(this);
	}

	@Override
	public int getBitCount() {
		return BIT_COUNT;
	}
}
