package com.dravera.ssp.compiler.backend.interfaces;

/**
 * Position and byte length of a block of code.
 */
public interface IMCodeLocation {
    /**
     * Set the length in byte of code.
     */
    public void setLength(int length);

    /**
     * Set the offset of the code
     */
    public void setOffset(int offset);

    /**
     * Get the length in byte of code.
     */
    public int getLength();

    /**
     * Get the offset of the code
     */
    public int getOffset();
}
