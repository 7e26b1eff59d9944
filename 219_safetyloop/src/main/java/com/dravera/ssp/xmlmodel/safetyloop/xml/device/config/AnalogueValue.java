/*
 * Plain holder for one analogue value: its index, its data as a long so unsigned 32-bit values
 * fit, and its ValueType, null until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

public class AnalogueValue {

    private int index;
    private long data;
    private ValueType type;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public ValueType getType() {
        return type;
    }

    public void setType(ValueType type) {
        this.type = type;
    }
}
