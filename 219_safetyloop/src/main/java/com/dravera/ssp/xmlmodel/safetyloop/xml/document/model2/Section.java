/*
 * Holds two lists, each created on first access. Both consumption getters return the items list
 * typed as CountedItem, and both production getters return the notes list typed as Production.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

import java.util.LinkedList;

public class Section {

    private LinkedList items;

    private LinkedList notes;

    /**
     * Because each pair of getters shares one list, an add through one getter shows in the other.
     * The raw lists do not check element types at runtime.
     */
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

    // As the data flow: the consumptions are kept as items, the productions as notes.

    public LinkedList<CountedItem> getConsumptionList() {
        return getItems();
    }

    public LinkedList<CountedItem> getConsumptions() {
        return getItems();
    }

    public LinkedList<Production> getProductionList() {
        return getNotes();
    }

    public LinkedList<Production> getProductions() {
        return getNotes();
    }
}
