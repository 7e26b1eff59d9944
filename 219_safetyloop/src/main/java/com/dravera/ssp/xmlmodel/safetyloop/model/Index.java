package com.dravera.ssp.xmlmodel.safetyloop.model;

/**
 * Numeric index of a property node.
 */
public class Index {

    long value;

    public Index (final long value) {
        this.value = value;
    }

    public Index () {
        // The default is 0xFFFFFFFF, which getIntValue turns into -1.
        this.value = 0xFF_FF_FF_FFL;
    }

    public Integer getIntValue() {
        //truncate the long value to int; the default value becomes -1
        return new Long(value).intValue();
    }
}
