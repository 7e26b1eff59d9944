package com.dravera.pas.librarymanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Programming Language Type</b></em>',
 * and utility methods for working with them.
 * The language the code of a library element is written in.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.librarymanagement.LibraryManagementPackage#getProgrammingLanguageType()
 * @model
 * @generated
 */
public enum ProgrammingLanguageType implements Enumerator
{
    /**
     * The '<em><b>IL</b></em>' literal object (instruction list, the default).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IL_VALUE
     * @generated
     * @ordered
     */
    IL(0, "IL", "IL"),

    /**
     * The '<em><b>STL</b></em>' literal object (structured text).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #STL_VALUE
     * @generated
     * @ordered
     */
    STL(1, "STL", "STL"),

    /**
     * The '<em><b>LD</b></em>' literal object (ladder diagram).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LD_VALUE
     * @generated
     * @ordered
     */
    LD(2, "LD", "LD");

    /**
     * The '<em><b>IL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #IL
     * @model
     * @generated
     * @ordered
     */
    public static final int IL_VALUE = 0;

    /**
     * The '<em><b>STL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #STL
     * @model
     * @generated
     * @ordered
     */
    public static final int STL_VALUE = 1;

    /**
     * The '<em><b>LD</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LD
     * @model
     * @generated
     * @ordered
     */
    public static final int LD_VALUE = 2;

    /**
     * An array of all the '<em><b>Programming Language Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final ProgrammingLanguageType[] VALUES_ARRAY = new ProgrammingLanguageType[] { IL, STL, LD, };

    /**
     * A public read-only list of all the '<em><b>Programming Language Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<ProgrammingLanguageType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Programming Language Type</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ProgrammingLanguageType get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ProgrammingLanguageType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Programming Language Type</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ProgrammingLanguageType getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            ProgrammingLanguageType result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Programming Language Type</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static ProgrammingLanguageType get(int value)
    {
        switch (value)
        {
            case IL_VALUE:
                return IL;
            case STL_VALUE:
                return STL;
            case LD_VALUE:
                return LD;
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
    private ProgrammingLanguageType(int value, String name, String literal)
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
