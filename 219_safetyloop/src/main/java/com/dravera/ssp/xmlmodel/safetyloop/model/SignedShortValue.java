/*
 * Scalar node tagged VALUE_INT16S that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class SignedShortValue extends ScalarValue {

    public SignedShortValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_INT16S, value);
    }
}
