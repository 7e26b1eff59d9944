/*
 * Pairs a string id with a long count, which defaults to 0. Section's consumption getters are
 * typed to hold these.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

public class CountedItem {

    private String id;

    private long count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
