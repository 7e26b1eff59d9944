/*
 * Wraps a primitive long, which ValueFactory uses for the INT8 to INT32 types, TBOOL and
 * U32OFFSET; equalsValue compares numerically with LongValue and BigIntValue, otherwise by
 * trimmed, lower-cased text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

import java.math.BigInteger;

public class LongValue extends BaseValue {
	private long value;

	public LongValue(ValueType type, long value, String info) {
		super(type, info);
		this.value = value;
	}

	@Override
	public String getValue() {
		return String.valueOf(value);
	}

	public long getLongValue() {
		return value;
	}

	@Override
	public boolean equalsValue(TypedValue otherValue) {
		boolean equals = false;
		if (otherValue instanceof LongValue) {
			equals = value == ((LongValue) otherValue).getLongValue();
		} else if (otherValue instanceof BigIntValue) {
			// Widening to BigInteger lets a long of 7 equal a BigIntValue of 7 even though the
			// classes differ.
			equals = BigInteger.valueOf(value).equals((((BigIntValue) otherValue).getBigInteger()));
		} else {
			equals = getValue().toLowerCase().trim().compareTo(otherValue.getValue().toLowerCase().trim()) == 0;
		}
		return equals;
	}
}
