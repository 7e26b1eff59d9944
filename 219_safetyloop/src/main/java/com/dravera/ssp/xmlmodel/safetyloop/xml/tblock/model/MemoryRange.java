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
    

    // As interrupt of a task: the bit offset is kept as base address, the byte offset as end address, the signal
    // type as element count and the edge type as element size.

    public long getStartAddress() {
        return getBaseAddress();
    }

    public void setOffsetBit(long offsetBit) {
        setBaseAddress(offsetBit);
    }

    public void setOffsetByte(long offsetByte) {
        setEndAddress(offsetByte);
    }

    public int getSignalType() {
        return getElementCount();
    }

    public int getStartIndex() {
        return getElementCount();
    }

    public int getInterruptNumber() {
        return getElementCount();
    }

    public void setSingleType(int type) {
        setElementCount(type);
    }

    public int getEdgeType() {
        return getElementSize();
    }

    public int getEndIndex() {
        return getElementSize();
    }

    public int getInterruptPriority() {
        return getElementSize();
    }

    public void setSingleEdgeType(int edgeType) {
        setElementSize(edgeType);
    }
}
