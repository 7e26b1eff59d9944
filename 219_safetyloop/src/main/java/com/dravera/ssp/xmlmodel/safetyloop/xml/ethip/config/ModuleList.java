/*
 * Wraps one raw LinkedList of modules, created on the first getModules call so every caller
 * receives the same non-null list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

import java.util.LinkedList;

public class ModuleList {

    private LinkedList modules;
    
    public ModuleList() {
       
    }   
        
    public LinkedList getModules() {
        if(this.modules == null) {
            this.modules = new LinkedList<>();
        }
        return this.modules;
    }
    
}
