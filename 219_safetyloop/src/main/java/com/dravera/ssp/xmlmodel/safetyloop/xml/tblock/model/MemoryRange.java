package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

/**
 * Holds the range info for memory variables with limits.
 */
@SuppressWarnings({"unused"})
public class MemoryRange {

    // Fields are package-private, so classes in this package can write them without the setters.
    long baseAddress;
    long endAddress;
    // The count and size are stored independently of the two addresses; nothing here keeps
    // endAddress consistent with baseAddress plus count times size.
    int elementCount;
    int elementSize;
    
    /**
     * @return the baseAddress
     */
    public long getBaseAddress() {
        return baseAddress;
    }
    /**
     * @param baseAddress the baseAddress to set
     */
    public void setBaseAddress(long baseAddress) {
        this.baseAddress = baseAddress;
    }
    /**
     * @return the endAddress
     */
    public long getEndAddress() {
        return endAddress;
    }
    /**
     * @param endAddress the endAddress to set
     */
    public void setEndAddress(long endAddress) {
        this.endAddress = endAddress;
    }
    /**
     * @return the elementCount
     */
    public int getElementCount() {
        return elementCount;
    }
    /**
     * @param elementCount the elementCount to set
     */
    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }
    /**
     * @return the elementSize
     */
    public int getElementSize() {
        return elementSize;
    }
    /**
     * @param elementSize the elementSize to set
     */
    public void setElementSize(int elementSize) {
        this.elementSize = elementSize;
    }
    
}
