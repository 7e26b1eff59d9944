/*
 * A parameter whose default is a fixed boolean; getDefault boxes it, and toString prints it as
 * "true" or "false".
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

public class BooleanParameter extends Parameter {

    final boolean defaultVal;

    BooleanParameter(String name, String rangesType, boolean defaultVal) {
        super(name, rangesType);
        this.defaultVal = defaultVal;
    }

    @Override
    protected Boolean getDefault() {
        return defaultVal;
    }

    @Override
    public String toString() {
        String value = String.valueOf(getDefault());

        return value;
    }
}
