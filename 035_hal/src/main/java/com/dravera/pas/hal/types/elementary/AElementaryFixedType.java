/*
 * Defines what each fixed-point type subclass must report: its lower and upper value bounds, and
 * its width in bits.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.types.AType;

import java.math.BigDecimal;

public abstract class AElementaryFixedType extends AType {
	public abstract BigDecimal getLowerBound();
	public abstract BigDecimal getUpperBound();
	public abstract int getSizeInBits();
}
