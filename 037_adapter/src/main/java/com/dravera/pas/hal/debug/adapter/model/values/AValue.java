/*
 * Defines the contract every value type shares: a visitor hook, the runtime value, and the pair of
 * convert methods that subclasses call after changing either side. Equality, hashing and text are
 * all worked out from the runtime value alone.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A value read from or written to the runtime system. Each value keeps its typed fields and its
 * runtime value (the form the runtime exchanges) in step: convertToRuntimeValue encodes the typed
 * fields, convertFromRuntimeValue decodes the runtime value. Two values are equal when they are of
 * the same class and have equal runtime values.
 */
public abstract class AValue {

	/**
	 * Calls the visitor's callback for this value's type.
	 */
	public abstract void apply(Switch theSwitch);

	public abstract Object getRuntimeValue();

	/**
	 * Sets the typed fields to their defaults before a runtime value is decoded.
	 */
	protected abstract void initialize();

	protected abstract void convertFromRuntimeValue();

	protected abstract void convertToRuntimeValue();

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		Object mine = getRuntimeValue();
		Object other = ((AValue) obj).getRuntimeValue();
		// BigDecimal.equals also compares scale, so 1.0 and 1.00 would differ under it, while
		// compareTo treats them as equal.
		if (mine instanceof BigDecimal && other instanceof BigDecimal) {
			return ((BigDecimal) mine).compareTo((BigDecimal) other) == 0;
		}
		return Objects.equals(mine, other);
	}

	@Override
	public int hashCode() {
		Object runtimeValue = getRuntimeValue();
		if (runtimeValue instanceof BigDecimal) {
			// Stripping trailing zeros makes 1.0 and 1.00 hash alike, matching equals. The class
			// name is hashed in as well, since equals already rejects values of different classes.
			runtimeValue = ((BigDecimal) runtimeValue).stripTrailingZeros();
		}
		return Objects.hash(getClass().getName(), runtimeValue);
	}

	@Override
	public String toString() {
		return String.valueOf(getRuntimeValue());
	}

}
