package com.dravera.ssp.compiler.backend2.alignment;

/**
 * Holds the calculated element information.
 * <p>
 * An element alignment holds the information of the absolute offset, the name and size of the element in memory. The offset is returned as a
 * long and covers therefore most addressable areas of hardware platforms.
 * 
 */
public class ElementAlignment {

    /** Name of the element. */
    private String name = "";

    /** Offset in bytes. */
    private long offset = 0;

    /** Size in bytes. */
    private long size = 0;
    /**
     * Number of values stored in this slot; size times this count gives the space the slot takes.
     */
    private int numberOfElements = 1;

    /**
     * Set the name of the element.
     * <p>
     * @param name Specifies the name of the element alignment.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the element.
     * <p>
     * @return Name of the element.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Place the element at the specified byte offset.
     * <p>
     * @param offset Specifies the offset of the element.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * Return the offset of the element.
     * <p>
     * @return Offset of the element in bytes.
     */
    public long getOffset() {
        return this.offset;
    }

    /**
     * Sets the size of the component in one storage unit.
     * <p>
     * The size is the relative size of the element alignment. this means that an array only has the size of one element.
     * <p>
     * @param size Specifies the size in bytes of the one element in memory.
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Returns the relative element size of the stored element in this template item. 
     * <p>
     * @return Return the element size..
     */
    public long getSize() {
        return this.size;
    }
    
    /**
     * Calculates the size for a container dependent on the number of stored elements.
     * <p>
     * @return Returns the calculated size depending on the number of elements.
     */
    public long getCombinedSize() {
        // Example: a 2-byte element with 10 values takes 20 bytes. The int count is widened to
        // long before the multiplication.
        return this.size * numberOfElements;
    }

    /**
     * Set the number of elements in the container.
     * <p>
     * @param array Specifies the number of elements.
     */
    public void setNumberOfElements(int array) {
        numberOfElements = array;
    }

    /**
     * Returns the number of elements which are stored in the element container.
     * <p>
     * @return Number of stored elements.
     */
    public int getNumberOfElements() {
        return this.numberOfElements;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ElementAlignment [name=");
        builder.append(name);
        builder.append(", offset=");
        builder.append(offset);
        builder.append(", size=");
        // The element count is not printed, so the combined size cannot be read from the log.
        builder.append(size);
        builder.append("]");
        return builder.toString();
    }
}
