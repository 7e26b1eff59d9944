/*
 * Wraps a BigInteger for the 64-bit value types and compares it numerically with long-backed or
 * BigInteger-backed values, falling back to trimmed, case-insensitive text for any other kind of
 * value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

import java.math.BigInteger;

public class BigIntValue extends BaseValue {
	private BigInteger bigValue;

	public BigIntValue(ValueType type, BigInteger value, String info) {
		super(type, info);
		bigValue = value;
	}

	@Override
	public String getValue() {
		return String.valueOf(bigValue);
	}

	public BigInteger getBigInteger() {
		return bigValue;
	}

	@Override
	public boolean equalsValue(TypedValue otherValue) {
		boolean equals = false;
		if (otherValue instanceof LongValue) {
			equals = bigValue.equals(BigInteger.valueOf(((LongValue) otherValue).getLongValue()));
		} else if (otherValue instanceof BigIntValue) {
			equals = bigValue.equals(((BigIntValue) otherValue).getBigInteger());
		} else {
			// Any other value is compared by text, so a StringValue "5" equals a BigIntValue of 5.
			equals = getValue().toLowerCase().trim().compareTo(otherValue.getValue().toLowerCase().trim()) == 0;
		}
		return equals;
	}
}
