package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;

import java.util.ArrayList;

/**
 * Implements the C header interface
 */
public class CCodeHeader implements ICcodeHeader {

    /**
     * The header file
     */
    private IInstanceHeaderFile headerFile = null;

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
     * @param headerFile
     *            The header file
     * @param errors
     *            List of errors
     * @param ok
     *            Result of operation
     */
    public CCodeHeader(IInstanceHeaderFile headerFile, ArrayList<IProblem> errors, boolean ok) {
        // The error list is stored as given, not copied, so changes made by the caller show
        // through getErrors.
        this.headerFile = headerFile;
        this.errors = errors;
        this.ok = ok;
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

    /**
     * @return the headerFile
     */
    @Override
    public IInstanceHeaderFile getHeaderFile() {
        return headerFile;
    }
}
