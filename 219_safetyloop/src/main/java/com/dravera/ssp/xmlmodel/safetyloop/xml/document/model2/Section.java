package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

import java.util.LinkedList;

/**
 * Same shape as Container: two raw lists created on first access, never returned as null.
 */
public class Section {

    private LinkedList items;

    private LinkedList notes;

    public LinkedList getItems() {
        if ( items == null )
            items = new LinkedList();
        return items;
    }

    public LinkedList getNotes() {
        if ( notes == null )
            notes = new LinkedList();
        return notes;
    }
}
