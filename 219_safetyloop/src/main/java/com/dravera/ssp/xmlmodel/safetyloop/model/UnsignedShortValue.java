/*
 * Scalar node tagged VALUE_INT16U that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class UnsignedShortValue extends ScalarValue {

    public UnsignedShortValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_INT16U, value);
    }
}
