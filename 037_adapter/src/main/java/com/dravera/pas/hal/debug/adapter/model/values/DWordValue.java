/*
 * Fixes the bit string length at 32 for DWORD and connects DWORD to the visitor; all bit handling
 * lives in ABitStringValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

/**
 * This class represents the DWORD data type, a string of 32 bits.
 */
public class DWordValue extends ABitStringValue {

	/**
	 * As a static constant this is set before any instance exists, so getBitCount already answers
	 * 32 when the superclass constructor checks the array length.
	 */
	private static final int BIT_COUNT = 32;

	/**
	 * @param bits the 32 bits, the most significant first
	 * @throws InvalidDataException if bits does not hold exactly 32 bits
	 */
	public DWordValue(boolean[] bits) throws InvalidDataException {
		super(bits);
	}

	/**
	 * Only the low 32 bits of the runtime value are kept.
	 */
	public DWordValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	@Override
	public void apply(Switch theSwitch) {
		((IValuesVisitor) theSwitch).visitDWordValue(this);
	}

	@Override
	public int getBitCount() {
		return BIT_COUNT;
	}
}
