package com.dravera.pas.device.model.device;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ArrayAccessType</b></em>': how OPC UA clients address array elements (by index or by data type).
 *
 * @see com.dravera.pas.device.model.device.DevicePackage#getArrayAccessType()
 * @model
 * @generated
 */
public enum ArrayAccessType implements Enumerator {
	INDEX_BASED(0, "INDEX_BASED", "INDEX_BASED"),

	DATA_TYPE_BASED(1, "DATA_TYPE_BASED", "DATA_TYPE_BASED");

	public static final int INDEX_BASED_VALUE = 0;

	public static final int DATA_TYPE_BASED_VALUE = 1;

	private static final ArrayAccessType[] VALUES_ARRAY = new ArrayAccessType[] {
		INDEX_BASED,
		DATA_TYPE_BASED,
	};

	/**
	 * A public read-only list of all the '<em><b>ArrayAccessType</b></em>' enumerators.
	 */
	public static final List<ArrayAccessType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>ArrayAccessType</b></em>' literal with the specified literal value, or null.
	 */
	public static ArrayAccessType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArrayAccessType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ArrayAccessType</b></em>' literal with the specified name, or null.
	 */
	public static ArrayAccessType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArrayAccessType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ArrayAccessType</b></em>' literal with the specified integer value, or null.
	 */
	public static ArrayAccessType get(int value) {
		switch (value) {
			case INDEX_BASED_VALUE: return INDEX_BASED;
			case DATA_TYPE_BASED_VALUE: return DATA_TYPE_BASED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ArrayAccessType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
	  return value;
	}

	@Override
	public String getName() {
	  return name;
	}

	@Override
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //ArrayAccessType
