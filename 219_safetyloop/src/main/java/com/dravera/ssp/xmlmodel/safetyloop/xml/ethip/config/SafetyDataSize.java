/*
 * Each constant carries a fixed int read through getSize; the _I_ and _8I_ constants span 128 to
 * 132, the _O_ ones 64 to 68, and two pairs share a value (130 and 66).
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

public enum SafetyDataSize {
    _8I_SAFEBOOL (128),
    _I_SAFEBYTE (129),
    _I_SAFEWORD (130),
    _I_SAFEDWORD (132),
    _I_SAFEINT (130),
    _8O_SAFEBOOL (64),
    _O_SAFEBYTE (65),
    _O_SAFEWORD (66),
    _O_SAFEDWORD (68),
    _O_SAFEINT (66);

    private int size;
    
    private SafetyDataSize(int size) {
        this.size = size;
    }
    
    public int getSize() {
        return this.size;
    }

}
