/*
 * Scalar node tagged VALUE_INT32U that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class UnsignedIntValue extends ScalarValue {

    public UnsignedIntValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_INT32U, value);
    }
}
