package com.dravera.pas.librarymanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * EMF enumerator where each literal has three separate keys. get(int) matches the value (-1 for
 * UNDEFINED, 0 to 9 for the rest). getByName matches the name, such as "PressBlocks". get(String)
 * matches the display literal, such as "Press blocks". A new literal needs the enum entry, a
 * _VALUE constant, an entry in VALUES_ARRAY and a case in get(int), or lookups will miss it.
 */
public enum ElementLocationType implements Enumerator
{
    /**
     * The 'Undefined' literal object.
     *
     */
    UNDEFINED(-1, "Undefined", "Undefined"),

    /**
     * The 'Hardware related blocks' literal object.
     */
    HARDWARE_RELATED_BLOCKS(0, "HardwareRelatedBlocks", "Hardware related blocks"),

    /**
     * The 'General FS blocks' literal object.
     *
     */
    GENERAL_FS_BLOCKS(1, "GeneralFSBlocks", "General FS blocks"),

    /**
     * The 'General ST blocks' literal object.
     *
     */
    GENERAL_ST_BLOCKS(2, "GeneralSTBlocks", "General ST blocks"),

    /**
     * The 'Press blocks' literal object.
     *
     */
    PRESS_BLOCKS(3, "PressBlocks", "Press blocks"),

    /**
     * The customer exclusive blocks literal object.
     */
    DOPPELMAYR_EXCLUSIVE_BLOCKS(4, "DoppelmayrExclusiveBlocks", "Doppelmayr exclusive blocks"),

    /**
     * The 'PSS4000 system blocks' literal object.
     *
     */
    PSS4000_BLOCKS(5, "PSS4000Blocks", "PSS4000 system blocks"),

    /**
     * The 'User-defined blocks' literal object.
     *
     */
    USER_DEFINED(6, "UserDefined", "User-defined blocks"),

    /**
     * The 'Burner management blocks' literal object.
     */
    BURNER_MANAGEMENT_BLOCKS(7, "BurnerManagementBlocks", "Burner management blocks"),

    /**
     * The derived data types literal object.
     *
     */
    PILZ_DERIVED_DATA_TYPES(8, "PilzDerivedDataTypes", "Pilz Derived Data Types"),

    /**
     * The 'Robotics control blocks' literal object.
     */
    ROBOTICS_CONTROL_BLOCKS(9, "RoboticsControlBlocks", "Robotics control blocks");

    /**
     * The 'Undefined' literal value.
     *
     * @see #UNDEFINED
     */
    public static final int UNDEFINED_VALUE = -1;

    /**
     * The 'Hardware related blocks' literal value.
     *
     */
    public static final int HARDWARE_RELATED_BLOCKS_VALUE = 0;

    /**
     * The 'General FS blocks' literal value.
     *
     * @see #GENERAL_FS_BLOCKS
     */
    public static final int GENERAL_FS_BLOCKS_VALUE = 1;

    /**
     * The 'General ST blocks' literal value.
     *
     * @see #GENERAL_ST_BLOCKS
     */
    public static final int GENERAL_ST_BLOCKS_VALUE = 2;

    /**
     * The 'Press blocks' literal value.
     *
     * @see #PRESS_BLOCKS
     */
    public static final int PRESS_BLOCKS_VALUE = 3;

    /**
     * The customer exclusive blocks literal value.
     *
     */
    public static final int DOPPELMAYR_EXCLUSIVE_BLOCKS_VALUE = 4;

    /**
     * The 'PSS4000 system blocks' literal value.
     *
     * @see #PSS4000_BLOCKS
     */
    public static final int PSS4000_BLOCKS_VALUE = 5;

    /**
     * The 'User-defined blocks' literal value.
     *
     * @see #USER_DEFINED
     */
    public static final int USER_DEFINED_VALUE = 6;

    /**
     * The 'Burner management blocks' literal value.
     *
     */
    public static final int BURNER_MANAGEMENT_BLOCKS_VALUE = 7;

    /**
     * The derived data types literal value.
     *
     * @see #PILZ_DERIVED_DATA_TYPES
     */
    public static final int PILZ_DERIVED_DATA_TYPES_VALUE = 8;

    /**
     * The 'Robotics control blocks' literal value.
     *
     * @see #ROBOTICS_CONTROL_BLOCKS
     */
    public static final int ROBOTICS_CONTROL_BLOCKS_VALUE = 9;

    /**
     * An array of all the 'Element Location Type' enumerators.
     */
    private static final ElementLocationType[] VALUES_ARRAY = new ElementLocationType[]{UNDEFINED, HARDWARE_RELATED_BLOCKS, GENERAL_FS_BLOCKS, GENERAL_ST_BLOCKS, PRESS_BLOCKS,
            DOPPELMAYR_EXCLUSIVE_BLOCKS, PSS4000_BLOCKS, USER_DEFINED, BURNER_MANAGEMENT_BLOCKS, PILZ_DERIVED_DATA_TYPES, ROBOTICS_CONTROL_BLOCKS,};

    /**
     * A public read-only list of all the 'Element Location Type' enumerators.
     */
    public static final List<ElementLocationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the 'Element Location Type' literal with the specified literal value.
     *
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     */
    public static ElementLocationType get(String literal) {
        // Compares with toString, which is the display literal: "General FS blocks" matches but
        // "GeneralFSBlocks" does not. A null argument returns null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ElementLocationType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the 'Element Location Type' literal with the specified name.
     *
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     */
    public static ElementLocationType getByName(String name) {
        // Compares with the name: "GeneralFSBlocks" matches, "General FS blocks" does not. A null
        // argument returns null.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ElementLocationType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the 'Element Location Type' literal with the specified integer value.
     *
     * @param value the value.
     * @return the matching enumerator or <code>null</code>.
     */
    public static ElementLocationType get(int value) {
        // Values outside -1 to 9 return null instead of throwing.
        switch (value) {
            case UNDEFINED_VALUE:
                return UNDEFINED;
            case HARDWARE_RELATED_BLOCKS_VALUE:
                return HARDWARE_RELATED_BLOCKS;
            case GENERAL_FS_BLOCKS_VALUE:
                return GENERAL_FS_BLOCKS;
            case GENERAL_ST_BLOCKS_VALUE:
                return GENERAL_ST_BLOCKS;
            case PRESS_BLOCKS_VALUE:
                return PRESS_BLOCKS;
            case DOPPELMAYR_EXCLUSIVE_BLOCKS_VALUE:
                return DOPPELMAYR_EXCLUSIVE_BLOCKS;
            case PSS4000_BLOCKS_VALUE:
                return PSS4000_BLOCKS;
            case USER_DEFINED_VALUE:
                return USER_DEFINED;
            case BURNER_MANAGEMENT_BLOCKS_VALUE:
                return BURNER_MANAGEMENT_BLOCKS;
            case PILZ_DERIVED_DATA_TYPES_VALUE:
                return PILZ_DERIVED_DATA_TYPES;
            case ROBOTICS_CONTROL_BLOCKS_VALUE:
                return ROBOTICS_CONTROL_BLOCKS;
        }
        return null;
    }

    /**
     * The integer value of the enumerator.
     */
    private final int value;

    /**
     * The name of the enumerator.
     */
    private final String name;

    /**
     * The literal value of the enumerator.
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     */
    private ElementLocationType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the enumerator.
     * @return the integer value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the enumerator.
     * @return the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * @return the literal value.
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * @return the literal value.
     */
    @Override
    public String toString() {
        // get(String) relies on toString returning the literal, so the two must stay in step.
        return literal;
    }

}
