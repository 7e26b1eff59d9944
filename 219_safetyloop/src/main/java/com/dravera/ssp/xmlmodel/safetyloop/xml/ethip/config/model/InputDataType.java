package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

// Constant names are looked up from the XML text via valueOf
public enum InputDataType {
    /**
     * Example: _IBA8 is 8 elements of 1 byte, 8 bytes; _16IX is 16 single bits, so the byte width
     * gives 0 bytes.
     */
    _16IX(16, 0),
    _IBA2(2, 1),
    _IBA4(4, 1),
    _IBA8(8, 1),
    _IBA16(16, 1),
    _IBA32(32, 1),
    _IBA64(64, 1),
    _IW(1, 2),
    _IWA2(2, 2),
    _IWA4(4, 2),
    _IWA8(8, 2),
    _IWA16(16, 2),
    _IWA32(32, 2),
    _IWA64(64, 2),
    _ID(1, 4),
    _IL(1, 8);


    /**
     * Anzahl der Elemente
     */
    private int size;
    
    /**
     * Breite eines Elements in Byte (0 = Einzelbits)
     */
    private int kind;

    /**
     * Values are fixed per constant; renaming a constant breaks reading existing XML.
     */
    InputDataType(int size, int kind)
    {
        this.size = size;
        this.kind = kind;
    }

    public int getSize() {
        return size;
    }

    public int getKind()
    {
        return kind;
    }
}
