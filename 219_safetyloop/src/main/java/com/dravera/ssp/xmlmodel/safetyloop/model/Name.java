/*
 * Wraps a node name; toString returns the stored text unchanged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class Name {

    private String text;

    public Name (final String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
