/*
 * Fixes the bit string length at 64 for LWORD and connects LWORD to the visitor; all bit handling
 * lives in ABitStringValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the LWORD data type, a string of 64 bits.
 */
public class LWordValue extends ABitStringValue {

	/**
	 * As a static constant this is set before any instance exists, so getBitCount already answers
	 * 64 when the superclass constructor checks the array length.
	 */
	private static final int BIT_COUNT = 64;

	/**
	 * @param bits the 64 bits, the most significant first
	 * @throws InvalidDataException if bits does not hold exactly 64 bits
	 */
	public LWordValue(boolean[] bits) throws InvalidDataException {
		super(bits);
	}

	/**
	 * Only the low 64 bits of the runtime value are kept.
	 */
	public LWordValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitLWordValue(this);
	}

	@Override
	public int getBitCount() {
		return BIT_COUNT;
	}
}
