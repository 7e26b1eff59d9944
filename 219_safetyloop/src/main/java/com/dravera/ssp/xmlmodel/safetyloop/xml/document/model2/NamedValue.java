/*
 * Holds a name and a long value, which reads 0 until set. DocumentBody's cycle time getters are
 * typed to hold these.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

public class NamedValue {

    private String name;


    private long value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
