/*
 * Keeps a bit string as a boolean array in step with its BigInteger runtime value. The array
 * constructor and setValue check the length against getBitCount, copy the array, then encode it.
 * convertFromRuntimeValue writes into the array, so initialize must have allocated it first.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import java.math.BigInteger;

/**
 * A string of a fixed number of bits (BYTE, WORD, DWORD, LWORD). The bits are held most
 * significant first, so bit i of the array is bit (count - 1 - i) of the runtime value.
 */
public abstract class ABitStringValue extends AIntegerValue {

	private boolean[] _bits;

	protected ABitStringValue(boolean[] bits) throws InvalidDataException {
		checkBits(bits);
		_bits = bits.clone();
		convertToRuntimeValue();
	}

	protected ABitStringValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	/**
	 * The number of bits of the type.
	 */
	public abstract int getBitCount();

	/**
	 * A copy of the bits, the most significant first.
	 */
	public boolean[] getValue() {
		// Both getValue and setValue copy the array, so a caller cannot change the bits without
		// going through setValue and its re-encoding.
		return _bits.clone();
	}

	public void setValue(boolean[] bits) throws InvalidDataException {
		checkBits(bits);
		_bits = bits.clone();
		convertToRuntimeValue();
	}

	private void checkBits(boolean[] bits) throws InvalidDataException {
		if (bits == null || bits.length != getBitCount()) {
			throw new InvalidDataException("A value of " + getBitCount() + " bits expected, got "
					+ (bits == null ? "none" : bits.length + " bits"));
		}
	}

	@Override
	protected void initialize() {
		_bits = new boolean[getBitCount()];
	}

	@Override
	protected void convertFromRuntimeValue() {
		// Bit i is read from runtime bit count-1-i. For BYTE and runtime value 5 (binary 101),
		// indices 5, 6 and 7 become true, false, true and the rest false. testBit reads a negative
		// value in two's complement, so -1 sets every bit.
		int count = getBitCount();
		for (int i = 0; i < count; i++) {
			_bits[i] = _runtimeValue.testBit(count - 1 - i);
		}
	}

	@Override
	protected void convertToRuntimeValue() {
		int count = getBitCount();
		BigInteger value = BigInteger.ZERO;
		for (int i = 0; i < count; i++) {
			if (_bits[i]) {
				value = value.setBit(count - 1 - i);
			}
		}
		_runtimeValue = value;
	}

}
