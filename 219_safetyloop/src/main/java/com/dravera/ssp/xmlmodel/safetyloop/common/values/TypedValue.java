/*
 * Contract for typed values: a type, a text value, an info label, and comparisons.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

public interface TypedValue {
	ValueType getType();

	String getValue();

	String getInfo();

	boolean equalsValue(TypedValue compareObject);

	boolean hasSameType(TypedValue compareObject);

}
