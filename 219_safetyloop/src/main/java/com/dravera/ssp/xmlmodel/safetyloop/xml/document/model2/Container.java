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

    // As the data flow mapping: the consumption mappings are kept as items, the production mappings as notes.

    public LinkedList<Content> getConsumptionList() {
        return getItems();
    }

    public LinkedList<Content> getConsumptionContents() {
        return getItems();
    }

    public LinkedList<Content> getProductionList() {
        return getNotes();
    }

    public LinkedList<Content> getProductionContents() {
        return getNotes();
    }
}
