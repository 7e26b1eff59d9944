package com.dravera.pas.device.model.device;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OPCServerType</b></em>': the kind of OPC server a device runs (none, OPC classic DA or OPC UA).
 *
 * @see com.dravera.pas.device.model.device.DevicePackage#getOPCServerType()
 * @model
 * @generated
 */
public enum OPCServerType implements Enumerator {
	NONE(0, "NONE", "NONE"),

	DA(1, "DA", "DA"),

	UA(2, "UA", "UA");

	public static final int NONE_VALUE = 0;

	public static final int DA_VALUE = 1;

	public static final int UA_VALUE = 2;

	private static final OPCServerType[] VALUES_ARRAY = new OPCServerType[] {
		NONE,
		DA,
		UA,
	};

	/**
	 * A public read-only list of all the '<em><b>OPCServerType</b></em>' enumerators.
	 */
	public static final List<OPCServerType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>OPCServerType</b></em>' literal with the specified literal value, or null.
	 */
	public static OPCServerType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OPCServerType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>OPCServerType</b></em>' literal with the specified name, or null.
	 */
	public static OPCServerType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OPCServerType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>OPCServerType</b></em>' literal with the specified integer value, or null.
	 */
	public static OPCServerType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case DA_VALUE: return DA;
			case UA_VALUE: return UA;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private OPCServerType(int value, String name, String literal) {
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

} //OPCServerType
