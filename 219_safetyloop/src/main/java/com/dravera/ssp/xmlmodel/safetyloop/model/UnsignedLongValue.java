/*
 * Scalar node tagged VALUE_INT64U that keeps its value in a BigInteger; the inherited Long stays
 * 0, so getValue returns 0 while asString prints the BigInteger.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.math.BigInteger;

public class UnsignedLongValue extends ScalarValue {

    private BigInteger value2;

    public UnsignedLongValue(final Name name, final Index index, final Namespace namespace, final BigInteger value) {
        super(name, index, namespace, NodeType.VALUE_INT64U, 0L);
        value2 = value;
    }

    public String asString() {
        return value2.toString();
    }
}
