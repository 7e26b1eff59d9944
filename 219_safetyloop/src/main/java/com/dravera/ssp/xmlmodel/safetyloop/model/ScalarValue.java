/*
 * Base for value nodes that keep their value as a Long, which getValue returns and asString
 * prints; asString throws NullPointerException on a null value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public abstract class ScalarValue extends Node {

    protected Long value;

    public ScalarValue (final Name name, final Index index, final Namespace namespace, final NodeType type, final Long value) {
        super(name, index, namespace, type);
        this.value = value;
    }

    /**
     * Generates an object representation as a string.
     * @return The string representation.
     */
    public String toString() {
        // Node does not override toString, so this prints Object's default text followed by the
        // value in braces.
        return super.toString() + " { " + value + " }";
    }

    public Object getValue() {
        return value;
    }

    public String asString() {
        return value.toString();
    }
}
