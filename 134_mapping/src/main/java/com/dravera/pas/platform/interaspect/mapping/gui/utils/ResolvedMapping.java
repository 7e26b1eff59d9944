package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

/**
 * Class to return all mapping related objects to the end user.
 * 
 *
 */
public class ResolvedMapping {
    /**
     * All three references are final and set only in the constructor.
     */
    private final Mapping mapping;
    private final IMAbstractVariable leftVariable;
    private final IMAbstractVariable rightVariable;

    /**
     * Constructor.
     *
     * @param mapping
     *            The mapping object
     * @param leftVariable
     *            The left variable
     * @param rightVariable
     *            The right variable
     */
    public ResolvedMapping(Mapping mapping, IMAbstractVariable leftVariable, IMAbstractVariable rightVariable) {
        this.mapping = mapping;
        // The variables are stored as given; no check ties them to the mapping's names.
        this.leftVariable = leftVariable;
        this.rightVariable = rightVariable;
    }

    /**
     * Returns the mapping object.
     * 
     * @return mapping
     */
    public Mapping getMapping() {
        return mapping;
    }

    /**
     * Returns the left variable.
     *
     * @return leftVariable
     */
    public IMAbstractVariable getLeftVariable() {
        return leftVariable;
    }

    /**
     * Returns the right variable.
     *
     * @return rightVariable
     */
    public IMAbstractVariable getRightVariable() {
        return rightVariable;
    }
}
