/*
 * Document model root holding the parsed items in one list. getItems creates the list on first
 * access, so it never returns null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class TBlockList extends DocumentModel
{
    private LinkedList items;
    
    public LinkedList getItems() {
        if (this.items == null) {
            this.items = new LinkedList();
        }
        return this.items;
    }
}
