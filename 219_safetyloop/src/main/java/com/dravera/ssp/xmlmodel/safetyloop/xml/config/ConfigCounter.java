package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

/**
 * ConfigCounter just stores an integer count.
 * When this class is passed as a reference, all changes are done on the same data (the integer)
 */
public class ConfigCounter {

    /**
     * Starts at 0. No synchronization, so sharing across threads needs outside locking.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count;
}
