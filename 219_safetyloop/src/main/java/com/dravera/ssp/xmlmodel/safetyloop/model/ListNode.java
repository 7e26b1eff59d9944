/*
 * List node whose children are exactly the collection handed to the constructor, which replaces
 * the initial empty list, so a null argument makes getChildren return null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.util.ArrayList;
import java.util.Collection;

public class ListNode extends Node {

    private Collection items = new ArrayList();

    public ListNode(final Name name, final Index index, final Namespace namespace, final Collection items) {
        super(name, index, namespace, NodeType.LIST);
        this.items = items;
    }

    public Collection getChildren() {
        return items;
    }

}
