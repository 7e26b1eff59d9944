/*
 * Scalar node tagged VALUE_INT32S that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class SignedIntValue extends ScalarValue {

    public SignedIntValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_INT32S, value);
    }
}
