/*
 * Holds a block's label, read name and write name together with the InstanceConfig that describes
 * its instance.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

public class BlockConfig {

    private String label;
    private String readName;
    private String writeName;
    private InstanceConfig instanceConfig;
    
    
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getReadName() {
        return readName;
    }

    public void setReadName(String readName) {
        this.readName = readName;
    }

    public String getWriteName() {
        return writeName;
    }

    public void setWriteName(String writeName) {
        this.writeName = writeName;
    }

    public InstanceConfig getInstanceConfig() {
        // Created on first access and kept, so the getter never returns null; there is no setter,
        // so callers change the returned object in place.
        if (instanceConfig == null) {
            instanceConfig = new InstanceConfig();
        }
        return instanceConfig;
    }

}
