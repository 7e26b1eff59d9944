/*
 * A mutable pair of array bounds.
 */
package com.dravera.pas.services.core.logic.graph.model;

/**
 * The bounds of one dimension of an array type node; both belong to the range.
 */
public class ArrayRange {

	/**
	 * The bounds are boxed Long values, so null means a bound was never set rather than 0.
	 */
	private Long min;
	private Long max;

	public Long getMin() {
		return min;
	}

	public void setMin(Long min) {
		this.min = min;
	}

	public Long getMax() {
		return max;
	}

	public void setMax(Long max) {
		this.max = max;
	}
}
