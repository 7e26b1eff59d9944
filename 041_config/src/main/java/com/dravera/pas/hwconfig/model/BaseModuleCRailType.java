// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The BaseModuleCRailType values of the hardware configuration model.
 */
public enum BaseModuleCRailType implements Enumerator {
	/**
	 * The number, name and literal of each constant; name and literal are the same text here.
	 */
	WITHOUT_CRAIL(0, "WITHOUT_CRAIL", "WITHOUT_CRAIL"),
	WITH_CRAIL(1, "WITH_CRAIL", "WITH_CRAIL");

	/**
	 * Int copies of each constant's number, usable as switch labels.
	 */
	public static final int WITHOUT_CRAIL_VALUE = 0;
	public static final int WITH_CRAIL_VALUE = 1;

	/**
	 * Private backing array in number order for the lookups; VALUES exposes it as an unmodifiable
	 * view.
	 */
	private static final BaseModuleCRailType[] VALUES_ARRAY = new BaseModuleCRailType[] { WITHOUT_CRAIL, WITH_CRAIL };

	public static final List<BaseModuleCRailType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** The value with the given literal or name, or null. */
	public static BaseModuleCRailType get(String literal) {
		// Compares the literal through toString first, then the name; "WITH_CRAIL" gives
		// WITH_CRAIL, while null or any other text gives null.
		for (BaseModuleCRailType result : VALUES_ARRAY) {
			if (result.toString().equals(literal) || result.getName().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given name, or null. */
	public static BaseModuleCRailType getByName(String name) {
		// Name only; getByName("WITHOUT_CRAIL") gives WITHOUT_CRAIL.
		for (BaseModuleCRailType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/** The value with the given number, or null. */
	public static BaseModuleCRailType get(int value) {
		// get(1) gives WITH_CRAIL; any number other than 0 or 1 gives null.
		for (BaseModuleCRailType result : VALUES_ARRAY) {
			if (result.getValue() == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private BaseModuleCRailType(int value, String name, String literal) {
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
	 * Returns the literal, which get(String) relies on when it compares toString.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
