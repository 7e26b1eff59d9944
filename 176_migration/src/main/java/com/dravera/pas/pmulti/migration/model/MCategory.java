/*
 * EMF Enumerator with five categories, each holding an int value, a name and a literal. Lookups go
 * by literal, by name or by int value, and each lookup returns null when nothing matches.
 */
package com.dravera.pas.pmulti.migration.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum MCategory implements Enumerator {
    COMPONENT(0, "Component", "Component"),

    POU(1, "Pou", "Pou"),

    LIBRARY(4, "Library", "Library"),

    LOGIC(2, "Logic", "Logic"),

    SENSOR(3, "Sensor", "Sensor");

    public static final int COMPONENT_VALUE = 0;

    public static final int POU_VALUE = 1;

    public static final int LIBRARY_VALUE = 4;

    public static final int LOGIC_VALUE = 2;

    public static final int SENSOR_VALUE = 3;

    /**
     * The array order is not the numeric order: LIBRARY is third here but its value is 4.
     */
    private static final MCategory[] VALUES_ARRAY = new MCategory[]{
            COMPONENT,
            POU,
            LIBRARY,
            LOGIC,
            SENSOR,
    };

    /**
     * A read-only view of the array, so a list index is not the category value; for example, index
     * 2 is LIBRARY, whose value is 4.
     */
    public static final List<MCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString, which returns the literal, so overriding toString would change
     * this lookup; a null or unknown literal matches nothing and gives null.
     */
    public static MCategory get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MCategory result = VALUES_ARRAY[i];
            if (result.toString()
                    .equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Compares against getName; a null or unknown name gives null.
     */
    public static MCategory getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            MCategory result = VALUES_ARRAY[i];
            if (result.getName()
                    .equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Maps through the value constants: get(4) returns LIBRARY, while 5 or a negative number falls
     * through to null.
     */
    public static MCategory get(int value) {
        switch (value) {
            case COMPONENT_VALUE:
                return COMPONENT;
            case POU_VALUE:
                return POU;
            case LOGIC_VALUE:
                return LOGIC;
            case SENSOR_VALUE:
                return SENSOR;
            case LIBRARY_VALUE:
                return LIBRARY;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private MCategory(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal, which get(String) depends on.
     */
    @Override
    public String toString() {
        return literal;
    }
}
