/*
 * Scalar node tagged VALUE_INT8U that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class UnsignedByteValue extends ScalarValue {

    public UnsignedByteValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_INT8U, value);
    }
}
