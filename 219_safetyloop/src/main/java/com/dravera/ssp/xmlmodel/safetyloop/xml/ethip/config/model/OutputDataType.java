package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

// Constant names are looked up from the XML text via valueOf
public enum OutputDataType
{
    /**
     * Example: _OWA4 is 4 elements of 2 bytes, 8 bytes; _OL is one 8-byte element.
     */
    _16OX(16, 0),
    _OBA2(2, 1),
    _OBA4(4, 1),
    _OBA8(8, 1),
    _OBA16(16, 1),
    _OBA32(32, 1),
    _OBA64(64, 1),
    _OW(1, 2),
    _OWA2(2, 2),
    _OWA4(4, 2),
    _OWA8(8, 2),
    _OWA16(16, 2),
    _OWA32(32, 2),
    _OWA64(64, 2),
    _OD(1, 4),
    _OL(1, 8);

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
    OutputDataType(int size, int kind)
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
