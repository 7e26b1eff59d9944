package com.dravera.pas.librarymanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Palette Visibility</b></em>',
 * and utility methods for working with them.
 * Whether a library element is shown in the editor palettes.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.librarymanagement.LibraryManagementPackage#getPaletteVisibility()
 * @model
 * @generated
 */
public enum PaletteVisibility implements Enumerator
{
    /**
     * The '<em><b>NEVER</b></em>' literal object (never shown).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NEVER_VALUE
     * @generated
     * @ordered
     */
    NEVER(0, "Never", "Never"),

    /**
     * The '<em><b>DEFAULT</b></em>' literal object (shown as the element's kind decides; the default).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEFAULT_VALUE
     * @generated
     * @ordered
     */
    DEFAULT(1, "Default", "Default"),

    /**
     * The '<em><b>ALWAYS</b></em>' literal object (always shown).
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ALWAYS_VALUE
     * @generated
     * @ordered
     */
    ALWAYS(2, "Always", "Always");

    /**
     * The '<em><b>NEVER</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NEVER
     * @model
     * @generated
     * @ordered
     */
    public static final int NEVER_VALUE = 0;

    /**
     * The '<em><b>DEFAULT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DEFAULT
     * @model
     * @generated
     * @ordered
     */
    public static final int DEFAULT_VALUE = 1;

    /**
     * The '<em><b>ALWAYS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #ALWAYS
     * @model
     * @generated
     * @ordered
     */
    public static final int ALWAYS_VALUE = 2;

    /**
     * An array of all the '<em><b>Palette Visibility</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final PaletteVisibility[] VALUES_ARRAY = new PaletteVisibility[] { NEVER, DEFAULT, ALWAYS, };

    /**
     * A public read-only list of all the '<em><b>Palette Visibility</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<PaletteVisibility> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Palette Visibility</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PaletteVisibility get(String literal)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            PaletteVisibility result = VALUES_ARRAY[i];
            if (result.toString().equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Palette Visibility</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PaletteVisibility getByName(String name)
    {
        for (int i = 0; i < VALUES_ARRAY.length; ++i)
        {
            PaletteVisibility result = VALUES_ARRAY[i];
            if (result.getName().equals(name))
            {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Palette Visibility</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PaletteVisibility get(int value)
    {
        switch (value)
        {
            case NEVER_VALUE:
                return NEVER;
            case DEFAULT_VALUE:
                return DEFAULT;
            case ALWAYS_VALUE:
                return ALWAYS;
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
    private PaletteVisibility(int value, String name, String literal)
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
