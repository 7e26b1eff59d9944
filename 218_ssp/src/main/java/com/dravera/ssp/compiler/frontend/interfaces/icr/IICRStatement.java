package com.dravera.ssp.compiler.frontend.interfaces.icr;

/**
 * Interface for statements
 */
public interface IICRStatement extends IICRNode {

    /**
     * Set the code number for the statement
     *
     * @param codeNumber the code number for the statement
     */
    public void setCodeNumber(long codeNumber);


    /**
     * Get the code number for the statement
     *
     * @return the code number for the statement
     */
    public long getCodeNumber();


    /** @return Returns the markForModification. */
    public boolean isMarkForModification();


    /**
     * @param markForModification
     *            The markForModification to set.
     */
    public void setMarkForModification(boolean markForModification);}
