/*
 * Fixes the bit string length at 8 for BYTE and connects BYTE to the visitor; all bit handling
 * lives in ABitStringValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the BYTE data type, a string of 8 bits.
 */
public class ByteValue extends ABitStringValue {

	/**
	 * As a static constant this is set before any instance exists, so getBitCount already answers
	 * 8 when the superclass constructor checks the array length.
	 */
	private static final int BIT_COUNT = 8;

	/**
	 * @param bits the 8 bits, the most significant first
	 * @throws InvalidDataException if bits does not hold exactly 8 bits
	 */
	public ByteValue(boolean[] bits) throws InvalidDataException {
		super(bits);
	}

	/**
	 * Only the low 8 bits of the runtime value are kept.
	 */
	public ByteValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitByteValue(this);
	}

	@Override
	public int getBitCount() {
		return BIT_COUNT;
	}
}
