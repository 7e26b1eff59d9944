package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

import java.util.LinkedList;

/**
 * Both lists are raw and created on first access, so a getter never returns null.
 */
public class Container {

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
