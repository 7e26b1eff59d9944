/*
 * Mutable pair of long bounds used for an array stride. Unlike Range, the bounds can be changed
 * through setters after construction. The no-argument constructor leaves 0..0, and size counts
 * both ends the same way (2..9 gives 8).
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

/**
 * Helper class for a stride of a array object.
 */
public class Region implements IRange, Cloneable {

	private static final long serialVersionUID = -3226866892589004207L;

	/**
	 * Package-private, so other classes in this package may read or change the bounds directly,
	 * bypassing the setters.
	 */
	long	lower	= 0;
	long	upper	= 0;

	public Region(long lower, long upper) {
		this.lower = lower;
		this.upper = upper;
	}

	public Region(Region cloneMe) {
		this.lower = cloneMe.lower;
		this.upper = cloneMe.upper;
	}

	public Region() {
		// NOP;
	}

	@Override
	public long lower() {
		return this.lower;
	}

	public void setLower(long lower) {
		this.lower = lower;
	}

	@Override
	public long upper() {
		return this.upper;
	}

	public void setUpper(long upper) {
		this.upper = upper;
	}

	@Override
	public Region clone() {
		Region cloned = new Region();
		cloned.lower = this.lower;
		cloned.upper = this.upper;

		return cloned;
	}

	@Override
	public long size() {
		return this.upper - this.lower + 1;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each long is folded to an int by xor-ing its high and low 32 bits. Because the bounds
		// are mutable, a Region must not be changed while it is a key in a hash-based map or set.
		result = prime * result + (int) (this.lower ^ (this.lower >>> 32));
		result = prime * result + (int) (this.upper ^ (this.upper >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;

		// Only another Region of the exact same class with the same bounds counts as equal.
		if(getClass() != obj.getClass())
			return false;
		final IRange other = (IRange) obj;
		if(this.lower != other.lower())
			return false;
		if(this.upper != other.upper())
			return false;
		return true;
	}
}
