/*
 * Value node tagged VALUE_STRING that wraps its text in a Name; getValue returns that text as a
 * String.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class StringValue extends Node {

    private Name text;

    public StringValue(final Name name, final Index index, final Namespace namespace, final String text) {
        super(name, index, namespace, NodeType.VALUE_STRING);
        this.text = new Name(text);
    }

    public Object getValue() {
        return this.text.toString();
    }
}
