package com.dravera.common.engtoolexport.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Data Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * The data types a variable of the exchange can have; the SAFE ones are the fail-safe types.
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.common.CommonPackage#getDataType()
 * @model
 * @generated
 */
public enum DataType implements Enumerator {
	/**
	 * The '<em><b>BOOL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BOOL_VALUE
	 * @generated
	 * @ordered
	 */
	BOOL(0, "BOOL", "BOOL"),

	/**
	 * The '<em><b>BYTE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BYTE_VALUE
	 * @generated
	 * @ordered
	 */
	BYTE(1, "BYTE", "BYTE"),

	/**
	 * The '<em><b>WORD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WORD_VALUE
	 * @generated
	 * @ordered
	 */
	WORD(2, "WORD", "WORD"),

	/**
	 * The '<em><b>DWORD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DWORD_VALUE
	 * @generated
	 * @ordered
	 */
	DWORD(3, "DWORD", "DWORD"),

	/**
	 * The '<em><b>LWORD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LWORD_VALUE
	 * @generated
	 * @ordered
	 */
	LWORD(4, "LWORD", "LWORD"),

	/**
	 * The '<em><b>SINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SINT_VALUE
	 * @generated
	 * @ordered
	 */
	SINT(5, "SINT", "SINT"),

	/**
	 * The '<em><b>INT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INT_VALUE
	 * @generated
	 * @ordered
	 */
	INT(6, "INT", "INT"),

	/**
	 * The '<em><b>DINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DINT_VALUE
	 * @generated
	 * @ordered
	 */
	DINT(7, "DINT", "DINT"),

	/**
	 * The '<em><b>LINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LINT_VALUE
	 * @generated
	 * @ordered
	 */
	LINT(8, "LINT", "LINT"),

	/**
	 * The '<em><b>USINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #USINT_VALUE
	 * @generated
	 * @ordered
	 */
	USINT(9, "USINT", "USINT"),

	/**
	 * The '<em><b>UINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UINT_VALUE
	 * @generated
	 * @ordered
	 */
	UINT(10, "UINT", "UINT"),

	/**
	 * The '<em><b>UDINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UDINT_VALUE
	 * @generated
	 * @ordered
	 */
	UDINT(11, "UDINT", "UDINT"),

	/**
	 * The '<em><b>ULINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ULINT_VALUE
	 * @generated
	 * @ordered
	 */
	ULINT(12, "ULINT", "ULINT"),

	/**
	 * The '<em><b>REAL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REAL_VALUE
	 * @generated
	 * @ordered
	 */
	REAL(13, "REAL", "REAL"),

	/**
	 * The '<em><b>LREAL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LREAL_VALUE
	 * @generated
	 * @ordered
	 */
	LREAL(14, "LREAL", "LREAL"),

	/**
	 * The '<em><b>TIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TIME_VALUE
	 * @generated
	 * @ordered
	 */
	TIME(15, "TIME", "TIME"),

	/**
	 * The '<em><b>DATE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DATE_VALUE
	 * @generated
	 * @ordered
	 */
	DATE(16, "DATE", "DATE"),

	/**
	 * The '<em><b>TIME_OF_DAY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TIME_OF_DAY_VALUE
	 * @generated
	 * @ordered
	 */
	TIME_OF_DAY(17, "TIME_OF_DAY", "TIME_OF_DAY"),

	/**
	 * The '<em><b>DATE_AND_TIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DATE_AND_TIME_VALUE
	 * @generated
	 * @ordered
	 */
	DATE_AND_TIME(18, "DATE_AND_TIME", "DATE_AND_TIME"),

	/**
	 * The '<em><b>SAFEBOOL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEBOOL_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEBOOL(19, "SAFEBOOL", "SAFEBOOL"),

	/**
	 * The '<em><b>SAFEBYTE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEBYTE_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEBYTE(20, "SAFEBYTE", "SAFEBYTE"),

	/**
	 * The '<em><b>SAFEWORD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEWORD_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEWORD(21, "SAFEWORD", "SAFEWORD"),

	/**
	 * The '<em><b>SAFEDWORD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDWORD_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEDWORD(22, "SAFEDWORD", "SAFEDWORD"),

	/**
	 * The '<em><b>SAFELWORD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFELWORD_VALUE
	 * @generated
	 * @ordered
	 */
	SAFELWORD(23, "SAFELWORD", "SAFELWORD"),

	/**
	 * The '<em><b>SAFESINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFESINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFESINT(24, "SAFESINT", "SAFESINT"),

	/**
	 * The '<em><b>SAFEINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEINT(25, "SAFEINT", "SAFEINT"),

	/**
	 * The '<em><b>SAFEDINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEDINT(26, "SAFEDINT", "SAFEDINT"),

	/**
	 * The '<em><b>SAFELINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFELINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFELINT(27, "SAFELINT", "SAFELINT"),

	/**
	 * The '<em><b>SAFEUSINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEUSINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEUSINT(28, "SAFEUSINT", "SAFEUSINT"),

	/**
	 * The '<em><b>SAFEUINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEUINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEUINT(29, "SAFEUINT", "SAFEUINT"),

	/**
	 * The '<em><b>SAFEUDINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEUDINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEUDINT(30, "SAFEUDINT", "SAFEUDINT"),

	/**
	 * The '<em><b>SAFEULINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEULINT_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEULINT(31, "SAFEULINT", "SAFEULINT"),

	/**
	 * The '<em><b>SAFETIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFETIME_VALUE
	 * @generated
	 * @ordered
	 */
	SAFETIME(32, "SAFETIME", "SAFETIME"),

	/**
	 * The '<em><b>SAFEDATE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDATE_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEDATE(33, "SAFEDATE", "SAFEDATE"),

	/**
	 * The '<em><b>SAFETIME_OF_DAY</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFETIME_OF_DAY_VALUE
	 * @generated
	 * @ordered
	 */
	SAFETIME_OF_DAY(34, "SAFETIME_OF_DAY", "SAFETIME_OF_DAY"),

	/**
	 * The '<em><b>SAFEDATE_AND_TIME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDATE_AND_TIME_VALUE
	 * @generated
	 * @ordered
	 */
	SAFEDATE_AND_TIME(35, "SAFEDATE_AND_TIME", "SAFEDATE_AND_TIME");

	/**
	 * The '<em><b>BOOL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BOOL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BOOL_VALUE = 0;

	/**
	 * The '<em><b>BYTE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BYTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BYTE_VALUE = 1;

	/**
	 * The '<em><b>WORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #WORD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int WORD_VALUE = 2;

	/**
	 * The '<em><b>DWORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DWORD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DWORD_VALUE = 3;

	/**
	 * The '<em><b>LWORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LWORD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LWORD_VALUE = 4;

	/**
	 * The '<em><b>SINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SINT_VALUE = 5;

	/**
	 * The '<em><b>INT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #INT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INT_VALUE = 6;

	/**
	 * The '<em><b>DINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DINT_VALUE = 7;

	/**
	 * The '<em><b>LINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LINT_VALUE = 8;

	/**
	 * The '<em><b>USINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #USINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int USINT_VALUE = 9;

	/**
	 * The '<em><b>UINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UINT_VALUE = 10;

	/**
	 * The '<em><b>UDINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UDINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UDINT_VALUE = 11;

	/**
	 * The '<em><b>ULINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ULINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ULINT_VALUE = 12;

	/**
	 * The '<em><b>REAL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #REAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int REAL_VALUE = 13;

	/**
	 * The '<em><b>LREAL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LREAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LREAL_VALUE = 14;

	/**
	 * The '<em><b>TIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TIME
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TIME_VALUE = 15;

	/**
	 * The '<em><b>DATE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DATE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DATE_VALUE = 16;

	/**
	 * The '<em><b>TIME_OF_DAY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #TIME_OF_DAY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int TIME_OF_DAY_VALUE = 17;

	/**
	 * The '<em><b>DATE_AND_TIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DATE_AND_TIME
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DATE_AND_TIME_VALUE = 18;

	/**
	 * The '<em><b>SAFEBOOL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEBOOL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEBOOL_VALUE = 19;

	/**
	 * The '<em><b>SAFEBYTE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEBYTE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEBYTE_VALUE = 20;

	/**
	 * The '<em><b>SAFEWORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEWORD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEWORD_VALUE = 21;

	/**
	 * The '<em><b>SAFEDWORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDWORD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEDWORD_VALUE = 22;

	/**
	 * The '<em><b>SAFELWORD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFELWORD
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFELWORD_VALUE = 23;

	/**
	 * The '<em><b>SAFESINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFESINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFESINT_VALUE = 24;

	/**
	 * The '<em><b>SAFEINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEINT_VALUE = 25;

	/**
	 * The '<em><b>SAFEDINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEDINT_VALUE = 26;

	/**
	 * The '<em><b>SAFELINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFELINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFELINT_VALUE = 27;

	/**
	 * The '<em><b>SAFEUSINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEUSINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEUSINT_VALUE = 28;

	/**
	 * The '<em><b>SAFEUINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEUINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEUINT_VALUE = 29;

	/**
	 * The '<em><b>SAFEUDINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEUDINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEUDINT_VALUE = 30;

	/**
	 * The '<em><b>SAFEULINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEULINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEULINT_VALUE = 31;

	/**
	 * The '<em><b>SAFETIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFETIME
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFETIME_VALUE = 32;

	/**
	 * The '<em><b>SAFEDATE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDATE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEDATE_VALUE = 33;

	/**
	 * The '<em><b>SAFETIME_OF_DAY</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFETIME_OF_DAY
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFETIME_OF_DAY_VALUE = 34;

	/**
	 * The '<em><b>SAFEDATE_AND_TIME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAFEDATE_AND_TIME
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SAFEDATE_AND_TIME_VALUE = 35;

	/**
	 * An array of all the '<em><b>Data Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final DataType[] VALUES_ARRAY =
		new DataType[] {
			BOOL,
			BYTE,
			WORD,
			DWORD,
			LWORD,
			SINT,
			INT,
			DINT,
			LINT,
			USINT,
			UINT,
			UDINT,
			ULINT,
			REAL,
			LREAL,
			TIME,
			DATE,
			TIME_OF_DAY,
			DATE_AND_TIME,
			SAFEBOOL,
			SAFEBYTE,
			SAFEWORD,
			SAFEDWORD,
			SAFELWORD,
			SAFESINT,
			SAFEINT,
			SAFEDINT,
			SAFELINT,
			SAFEUSINT,
			SAFEUINT,
			SAFEUDINT,
			SAFEULINT,
			SAFETIME,
			SAFEDATE,
			SAFETIME_OF_DAY,
			SAFEDATE_AND_TIME,
		};

	/**
	 * A public read-only list of all the '<em><b>Data Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<DataType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Data Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Data Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Data Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DataType get(int value) {
		switch (value) {
			case BOOL_VALUE: return BOOL;
			case BYTE_VALUE: return BYTE;
			case WORD_VALUE: return WORD;
			case DWORD_VALUE: return DWORD;
			case LWORD_VALUE: return LWORD;
			case SINT_VALUE: return SINT;
			case INT_VALUE: return INT;
			case DINT_VALUE: return DINT;
			case LINT_VALUE: return LINT;
			case USINT_VALUE: return USINT;
			case UINT_VALUE: return UINT;
			case UDINT_VALUE: return UDINT;
			case ULINT_VALUE: return ULINT;
			case REAL_VALUE: return REAL;
			case LREAL_VALUE: return LREAL;
			case TIME_VALUE: return TIME;
			case DATE_VALUE: return DATE;
			case TIME_OF_DAY_VALUE: return TIME_OF_DAY;
			case DATE_AND_TIME_VALUE: return DATE_AND_TIME;
			case SAFEBOOL_VALUE: return SAFEBOOL;
			case SAFEBYTE_VALUE: return SAFEBYTE;
			case SAFEWORD_VALUE: return SAFEWORD;
			case SAFEDWORD_VALUE: return SAFEDWORD;
			case SAFELWORD_VALUE: return SAFELWORD;
			case SAFESINT_VALUE: return SAFESINT;
			case SAFEINT_VALUE: return SAFEINT;
			case SAFEDINT_VALUE: return SAFEDINT;
			case SAFELINT_VALUE: return SAFELINT;
			case SAFEUSINT_VALUE: return SAFEUSINT;
			case SAFEUINT_VALUE: return SAFEUINT;
			case SAFEUDINT_VALUE: return SAFEUDINT;
			case SAFEULINT_VALUE: return SAFEULINT;
			case SAFETIME_VALUE: return SAFETIME;
			case SAFEDATE_VALUE: return SAFEDATE;
			case SAFETIME_OF_DAY_VALUE: return SAFETIME_OF_DAY;
			case SAFEDATE_AND_TIME_VALUE: return SAFEDATE_AND_TIME;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private DataType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //DataType
