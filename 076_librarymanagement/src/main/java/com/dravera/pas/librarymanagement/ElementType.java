package com.dravera.pas.librarymanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Element Type</b></em>',
 * and utility methods for working with them.
 * The kind of program organisation unit a library element holds; the literals are those of the
 * POU types, so the type of a POU maps to its element type through {@link #get(String)}.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.librarymanagement.LibraryManagementPackage#getElementType()
 * @model
 * @generated
 */
public enum ElementType implements Enumerator
{
    /**
     * The '<em><b>FUNCTION BLOCK</b></em>' literal object (the default).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FUNCTION_BLOCK_VALUE
     * @generated
     * @ordered
     */
    FUNCTION_BLOCK(0, "FUNCTION_BLOCK", "FUNCTION_BLOCK"),

    /**
     * The '<em><b>FUNCTION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FUNCTION_VALUE
     * @generated
     * @ordered
     */
    FUNCTION(1, "FUNCTION", "FUNCTION"),

    /**
     * The '<em><b>TYPE</b></em>' literal object (a data type definition).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TYPE_VALUE
     * @generated
     * @ordered
     */
    TYPE(2, "TYPE", "TYPE");

    /**
     * The '<em><b>FUNCTION BLOCK</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FUNCTION_BLOCK
     * @model
     * @generated
     * @ordered
     */
    public static final int FUNCTION_BLOCK_VALUE = 0;

    /**
     * The '<em><b>FUNCTION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #FUNCTION
     * @model
     * @generated
     * @ordered
     */
    public static final int FUNCTION_VALUE = 1;

    /**
     * The '<em><b>TYPE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TYPE
     * @model
     * @generated
     * @ordered
     */
    public static final int TYPE_VALUE = 2;

    /**
     * An array of all the '<em><b>Element Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final ElementType[] VALUES_ARRAY = new ElementType[] { FUNCTION_BLOCK, FUNCTION, TYPE, };

    /**
     * A public read-only list of all the '<em><b>Element Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<ElementType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Element Type</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ElementType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ElementType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Element Type</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ElementType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ElementType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Element Type</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ElementType get(int value)
    {
        switch (value)
        {
            case FUNCTION_BLOCK_VALUE:
                return FUNCTION_BLOCK;
            case FUNCTION_VALUE:
                return FUNCTION;
            case TYPE_VALUE:
                return TYPE;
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
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private ElementType(int value, String name, String literal)
    {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * @generated
     */
    public int getValue()
    {
      return value;
    }

    /**
     * @generated
     */
    public String getName()
    {
      return name;
    }

    /**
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
