package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

/**
 * The mask is kept as text and is null until set.
 */
public class MaskConfig {

    String mask;

    /**
     * @return the mask
     */
    public String getMask() {
        return mask;
    }

    /**
     * @param mask the mask to set
     */
    public void setMask(String mask) {
        this.mask = mask;
    }
    
}
