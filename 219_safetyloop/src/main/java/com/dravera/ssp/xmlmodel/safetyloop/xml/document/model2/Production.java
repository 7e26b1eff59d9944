package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

/**
 * A production of the data flow: its id and its default valid time.
 */
public class Production {

    private String id;
    private long defaultValidTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDefaultValidTime() {
        return defaultValidTime;
    }

    public void setDefaultValidTime(long defaultValidTime) {
        this.defaultValidTime = defaultValidTime;
    }
}
