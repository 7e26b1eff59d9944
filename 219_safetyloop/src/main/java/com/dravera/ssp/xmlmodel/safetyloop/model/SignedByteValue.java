/*
 * Scalar node tagged VALUE_INT8S that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class SignedByteValue extends ScalarValue {

    public SignedByteValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_INT8S, value);
    }
}
