package com.dravera.ssp.xmlmodel.safetyloop.model;

/**
 * {@code Namespace} enumerates the namespaces of a safety loop node:
 * fs, st and an empty one.
 */
public enum Namespace {

    /**
     * The declaration order fixes the ordinals that fromOrdinal maps back, FS 0, ST 1, DC 2.
     */
    FS("fs"),
    ST ("st"),
    DC ("");

    private final String value;

    Namespace (final String value) {
        this.value = value;
    }

    /**
     * Finds a constant by its exact string value, so "" gives DC; any other string, including
     * null, throws IllegalArgumentException.
     */
    public static Namespace fromValue (final String v) {
        for (Namespace c: Namespace.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    public String getValue () {
        return this.value;
    }

    /**
     * <code>fromOrdinal</code> returns a {@link Namespace} by its ordinal number.
     * @param ordinal The ordinal number.
     * @return The namespace or null.
     */
    public static Namespace fromOrdinal (final int ordinal) {
        // An ordinal outside 0..2 gives null instead of throwing.
        if (ordinal >= 0 && ordinal < Namespace.values().length) {
            return Namespace.values()[ordinal];
        }
        return null;
    }
}
