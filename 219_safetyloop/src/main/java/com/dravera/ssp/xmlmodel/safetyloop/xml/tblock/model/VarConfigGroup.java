/*
 * Document model node holding the ordered BlockConfig items; getItems creates the list on first
 * call and callers add to it directly.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class VarConfigGroup extends DocumentModel {

    private LinkedList items;

    /**
     * @return the items
     */
    public LinkedList<BlockConfig> getItems() {
        if (items == null) {
            items = new LinkedList();
        }
        return items;
    }
    
}
