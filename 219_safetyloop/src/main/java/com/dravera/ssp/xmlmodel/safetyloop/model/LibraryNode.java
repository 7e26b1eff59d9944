/*
 * Library node holding the registration collection under the name "library" and the default index;
 * getRegistrations returns the same collection that was passed in.
 */
package com.dravera.ssp.xmlmodel.safetyloop.model;

import java.util.Collection;

public class LibraryNode extends Node {

    private Collection registrations;

    public LibraryNode(final Collection registrations, final Namespace namespace) {
        super(new Name("library"), new Index(), namespace, NodeType.LIB);

        this.registrations = registrations;
    }

    public Collection getRegistrations() {
        return registrations;
    }
}
