package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds the product detail entries in the order they were added.
 */
public class ProductDetails {

    private LinkedList entries;

    /**
     * Created on first access and returned as the live list, so additions by the caller show up
     * here.
     */
    public List getEntries() {
        if(this.entries == null) {
            this.entries = new LinkedList<>();
        }
        return entries;
    }    
    

    /**
     * The sizes of the PROFIsafe submodules, kept as the entries.
     */
    public List getSubmoduleSizes() {
        return getEntries();
    }
}
