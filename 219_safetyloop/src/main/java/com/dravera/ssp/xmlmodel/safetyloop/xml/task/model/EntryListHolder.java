/*
 * Holds a raw LinkedList that is created on the first getEntries call and returned as the same
 * instance afterwards.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.task.model;

import java.util.LinkedList;

public class EntryListHolder {

    private LinkedList entries;

    public LinkedList getEntries() {
        if(entries == null) {
            entries = new LinkedList();
        }
        return entries;
    }
}
