/*
 * Immutable record of one checked array index: the index's access element and the literal lower
 * and upper bounds, either of which is null when the dimension gives no plain subrange.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

/**
 * One subscript of an array access whose bounds are checked at run time: the C expression of the
 * index and the bounds of its dimension.
 */
public class Subscript {

	private final InstanceElement subscript;
	private final String lowerBound;
	private final String upperBound;

	public Subscript(InstanceElement subscript, String lowerBound, String upperBound) {
		this.subscript = subscript;
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}

	/** The index expression (its own subscripts are checked first). */
	public InstanceElement getSubscript() {
		return subscript;
	}

	public String getLowerBound() {
		return lowerBound;
	}

	public String getUpperBound() {
		return upperBound;
	}
}
