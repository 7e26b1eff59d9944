package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;

/** 
 * Implements the C code object interface. 
 */
public class CCodeObject implements ICcodeObject 
{

    /**
     * The C code listing
     */
    private ICCodeListing cCodeListing = null;

    /**
     * The list of errors
     */
    private ArrayList<IProblem> errors = null;

    /**
     * true if operation is ok
     */
    private boolean ok = false;

    /**
     * Constructor
     * 
     * @param cCodeListing
     *            The response
     * @param errors
     *            List of errors
     * @param ok
     *            Result of operation
     */
    public CCodeObject(ICCodeListing cCodeListing, ArrayList<IProblem> errors, boolean ok) 
    {
        // Listing and error list are stored as given; either may be null if the caller passes
        // null.
        this.cCodeListing = cCodeListing;
        this.errors = errors;
        this.ok = ok;
    }

    /**
     * @return the response
     */
    @Override
    public ICCodeListing getCCodeListing() 
    {
        return cCodeListing;
    }

    /**
     * @return the errors
     */
    @Override
    public ArrayList<IProblem> getErrors() {
        return errors;
    }

    /**
     * @return the ok
     */
    @Override
    public boolean isOk() {
        return ok;
    }
    

}
