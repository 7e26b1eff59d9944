/*
 * Immutable closed interval of long values, built from two bounds, from one value (a one-element
 * range) or copied from any IRange. Size, contains, equality, hashing and text all derive from the
 * two fixed bounds.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import java.util.Objects;

public class Range implements IRange, Cloneable {
	private static final long serialVersionUID = -3395318435122710679L;

	private final long lower;
	private final long upper;

	public Range(final long lower, final long upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public Range(final long value) {
		this(value, value);
	}

	public Range(final IRange range) {
		this(range.lower(), range.upper());
	}

	public static Range zero() {
		return new Range(0L, 0L);
	}

	@Override
	public long lower() {
		return this.lower;
	}

	@Override
	public long upper() {
		return this.upper;
	}

	@Override
	public long size() {
		// Counts both ends: 3..5 gives 5 - 3 + 1 = 3, a single-value range gives 1, and lower
		// above upper gives 0 or less.
		return this.upper - this.lower + 1;
	}

	public boolean contains(final long value) {
		return this.lower <= value && value <= this.upper;
	}

	@Override
	public Range clone() {
		return new Range(this.lower, this.upper);
	}

	public boolean isEqualTo(final IRange other) {
		return other != null && this.lower == other.lower() && this.upper == other.upper();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The exact-class test means a Range never equals a Region with the same bounds, whereas
		// isEqualTo accepts any IRange.
		return obj != null && obj.getClass() == this.getClass() && this.isEqualTo((Range) obj);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.lower, this.upper);
	}

	@SuppressWarnings("nls")
	@Override
	public String toString() {
		return new StringBuilder(12).append(this.lower).append("..").append(this.upper).toString();
	}
}
