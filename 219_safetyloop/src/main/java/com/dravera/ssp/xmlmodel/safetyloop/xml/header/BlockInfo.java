/*
 * Holds a name, role and description set by setters, plus an item list that has no setter. The
 * list is created empty on the first getItems call and is then returned as the same raw LinkedList
 * for callers to fill.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.header;

import java.util.LinkedList;

public class BlockInfo {

    private String name;
    private String role;
    private String description;
    private LinkedList items;
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getRole() {
        return role;
    }
    
    public void setRole(String role) {
        this.role = role;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Never returns null, and later calls return the instance made on the first call, so items a
     * caller adds stay in this object.
     */
    public LinkedList getItems() {
        if (this.items == null) {
            this.items = new LinkedList();
        }
        return this.items;
    }
}
