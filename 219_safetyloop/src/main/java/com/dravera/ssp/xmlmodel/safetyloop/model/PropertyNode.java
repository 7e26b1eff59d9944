/*
 * Always creates its node in the DC namespace as a PROPERTY; only the name and the index vary.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

/**
 * A property of a library: it gives the name that the nodes with its index carry.
 */
public class PropertyNode extends Node {

    public PropertyNode(final Name name, final Index index) {
        super(name, index, Namespace.DC, NodeType.PROPERTY);
    }
}
