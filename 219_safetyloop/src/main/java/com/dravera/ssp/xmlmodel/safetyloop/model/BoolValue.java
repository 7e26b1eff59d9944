/*
 * Boolean value node: a scalar tagged VALUE_BOOL that keeps its value in the inherited Long.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

public class BoolValue extends ScalarValue {

    public BoolValue(final Name name, final Index index, final Namespace namespace, final Long value) {
        super(name, index, namespace, NodeType.VALUE_BOOL, value);
    }
}
