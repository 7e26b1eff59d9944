/*
 * Scalar node tagged VALUE_INT64S that keeps its value in a BigInteger; the inherited Long stays
 * 0, so getValue returns 0 while asString prints the BigInteger.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.math.BigInteger;

public class SignedLongValue extends ScalarValue {

    private BigInteger value3;

    public SignedLongValue(final Name name, final Index index, final Namespace namespace, final BigInteger value) {
        super(name, index, namespace, NodeType.VALUE_INT64S, 0L);
        value3 = value;
    }

    public String asString() {
        return value3.toString();
    }
}
