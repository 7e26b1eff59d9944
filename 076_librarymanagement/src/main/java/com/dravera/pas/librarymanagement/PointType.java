package com.dravera.pas.librarymanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Enum Point Type Repository</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum PointType implements Enumerator
{
    /**
     * The '<em><b>IN PARAMETER POINT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IN_PARAMETER_POINT_VALUE
     * @generated
     * @ordered
     */
    IN_PARAMETER_POINT(0, "InParameterPoint", "InParameterPoint"),

    /**
     * The '<em><b>IN CONNECTION POINT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IN_CONNECTION_POINT_VALUE
     * @generated
     * @ordered
     */
    IN_CONNECTION_POINT(1, "InConnectionPoint", "InConnectionPoint"),

    /**
     * The '<em><b>IN HARDWARE POINT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IN_HARDWARE_POINT_VALUE
     * @generated
     * @ordered
     */
    IN_HARDWARE_POINT(2, "InHardwarePoint", "HardwarePoint"),

    /**
     * The '<em><b>OUT POINT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OUT_POINT_VALUE
     * @generated
     * @ordered
     */
    OUT_POINT(3, "OutPoint", "OutPoint"),

    /**
     * The '<em><b>OUT HARDWARE POINT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OUT_HARDWARE_POINT_VALUE
     * @generated
     * @ordered
     */
    OUT_HARDWARE_POINT(4, "OutHardwarePoint", "OutHardwarePoint");

    /**
     * The '<em><b>IN PARAMETER POINT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IN_PARAMETER_POINT
     * @model
     * @generated
     * @ordered
     */
    public static final int IN_PARAMETER_POINT_VALUE = 0;

    /**
     * The '<em><b>IN CONNECTION POINT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IN_CONNECTION_POINT
     * @model
     * @generated
     * @ordered
     */
    public static final int IN_CONNECTION_POINT_VALUE = 1;

    /**
     * The '<em><b>IN HARDWARE POINT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IN_HARDWARE_POINT
     * @model
     * @generated
     * @ordered
     */
    public static final int IN_HARDWARE_POINT_VALUE = 2;

    /**
     * The '<em><b>OUT POINT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OUT_POINT
     * @model
     * @generated
     * @ordered
     */
    public static final int OUT_POINT_VALUE = 3;

    /**
     * The '<em><b>OUT HARDWARE POINT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #OUT_HARDWARE_POINT
     * @model
     * @generated
     * @ordered
     */
    public static final int OUT_HARDWARE_POINT_VALUE = 4;

    /**
     * An array of all the '<em><b>Enum Point Type Repository</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final PointType[] VALUES_ARRAY = new PointType[] { IN_PARAMETER_POINT, IN_CONNECTION_POINT, IN_HARDWARE_POINT, OUT_POINT, OUT_HARDWARE_POINT, };

    /**
     * A public read-only list of all the '<em><b>Enum Point Type Repository</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<PointType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Enum Point Type Repository</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PointType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            PointType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Enum Point Type Repository</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PointType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            PointType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Enum Point Type Repository</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PointType get(int value)
    {
        switch (value)
        {
            case IN_PARAMETER_POINT_VALUE:
                return IN_PARAMETER_POINT;
            case IN_CONNECTION_POINT_VALUE:
                return IN_CONNECTION_POINT;
            case IN_HARDWARE_POINT_VALUE:
                return IN_HARDWARE_POINT;
            case OUT_POINT_VALUE:
                return OUT_POINT;
            case OUT_HARDWARE_POINT_VALUE:
                return OUT_HARDWARE_POINT;
        }
        return null;
    }

    /**
     * The literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>Enum Point Type Repository</b></em>' literal.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;


    /**
     * The literal string.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String literal;


    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private PointType(int value, String name, String literal)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its int value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getValue()
    {
      return value;
    }

    /**
     * Returns the name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getName()
    {
      return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getLiteral()
    {
      return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
      return literal;
    }
}
