package com.dravera.pas.sspbuildsystem.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>SystemEntityType</b></em>'.
 * Which part of a device an entity belongs to: standard, safe, or both.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSystemEntityType()
 * @model
 * @generated
 */
public enum SystemEntityType implements Enumerator {
	/**
	 * The '<em><b>st</b></em>' literal object.
	 * @see #ST_VALUE
	 * @generated
	 * @ordered
	 */
	ST(0, "st", "st"),

	/**
	 * The '<em><b>fs</b></em>' literal object.
	 * @see #FS_VALUE
	 * @generated
	 * @ordered
	 */
	FS(1, "fs", "fs"),

	/**
	 * The '<em><b>fsst</b></em>' literal object.
	 * @see #FSST_VALUE
	 * @generated
	 * @ordered
	 */
	FSST(2, "fsst", "fsst");

	/**
	 * The '<em><b>st</b></em>' literal value.
	 * @see #ST
	 * @model name="st"
	 * @generated
	 * @ordered
	 */
	public static final int ST_VALUE = 0;

	/**
	 * The '<em><b>fs</b></em>' literal value.
	 * @see #FS
	 * @model name="fs"
	 * @generated
	 * @ordered
	 */
	public static final int FS_VALUE = 1;

	/**
	 * The '<em><b>fsst</b></em>' literal value.
	 * @see #FSST
	 * @model name="fsst"
	 * @generated
	 * @ordered
	 */
	public static final int FSST_VALUE = 2;

	/**
	 * An array of all the '<em><b>SystemEntityType</b></em>' enumerators.
	 * @generated
	 */
	private static final SystemEntityType[] VALUES_ARRAY =
		new SystemEntityType[] {
			ST,
			FS,
			FSST,
		};

	/**
	 * A public read-only list of all the '<em><b>SystemEntityType</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SystemEntityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>SystemEntityType</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SystemEntityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SystemEntityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SystemEntityType</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SystemEntityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SystemEntityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SystemEntityType</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SystemEntityType get(int value) {
		switch (value) {
			case ST_VALUE: return ST;
			case FS_VALUE: return FS;
			case FSST_VALUE: return FSST;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private SystemEntityType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	@Override
	public int getValue() {
	  return value;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
	  return name;
	}

	/**
	 * @generated
	 */
	@Override
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //SystemEntityType
