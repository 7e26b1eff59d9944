/*
 * Root of a configuration, pairing a library node with the configured target tree under the fixed
 * name "config" and the default index, whose int value is -1. Both nodes are kept in fields and in
 * a child list, library first, so tree walks through getChildren visit them in that order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.util.ArrayList;
import java.util.Collection;

public class ConfigNode extends Node {

    private ArrayList children = new ArrayList();
    private LibraryNode library;
    private Node target;

    public ConfigNode(final Namespace namespace, final LibraryNode library, final Node target) {
        super(new Name("config"), new Index(), namespace, NodeType.CONFIG);

        children.add(library);
        children.add(target);

        this.library = library;
        this.target = target;
    }

    public Collection getChildren() {
        return this.children;
    }

    public LibraryNode getLibrary() {
        return library;
    }

    public Node getTarget() {
        return target;
    }

    /**
     * The target is the root of the configured node tree.
     */
    public Node getRootNode() {
        return target;
    }
}
