/*
 * Base node of the safety loop tree, with name, index, namespace and node type fixed at
 * construction and an optional byte array set later. Subclasses override getChildren and getValue;
 * the base returns a new empty list and null, so leaf nodes report no children.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.util.ArrayList;
import java.util.Collection;

public class Node {

    private Name name;
    private Index index;
    private Namespace namespace;
    private NodeType type;
    /**
     * Stays null until setBytes is called, and the array reference is stored and returned as
     * given.
     */
    private byte[] bytes;

    public Node(final Name name, final Index index, final Namespace namespace, final NodeType type) {
        this.namespace = namespace;
        this.name = name;
        this.index = index;
        this.type = type;
    }

    public NodeType getType() {
        return type;
    }

    public String getName() {
        return this.name.toString();
    }

    public Index getIndex() {
        return index;
    }

    public Collection<Node> getChildren() {
        return new ArrayList();
    }

    public Object getValue() {
        return null;
    }

    public void setBytes(final byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * @return The namespace of this node.
     */
    public Namespace getScope() {
        return this.namespace;
    }
}
