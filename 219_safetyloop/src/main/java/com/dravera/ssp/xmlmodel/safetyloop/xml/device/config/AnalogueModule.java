/*
 * Holds one analogue module: a count stored on its own, not derived from items, and a lazily
 * created list of its channels.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

import java.util.LinkedList;

public class AnalogueModule {

    private int count;
    private LinkedList items;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public LinkedList<AnalogueChannel> getItems() {
        if (items == null) {
            items = new LinkedList();
        }
        return items;
    }
}
