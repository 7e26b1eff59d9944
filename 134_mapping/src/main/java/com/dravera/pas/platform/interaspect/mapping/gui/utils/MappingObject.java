package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 *
 * Class to return all mapping related objects to the end user.
 */

public class MappingObject {
    /**
     * All four references are final and set only in the constructors, so a MappingObject cannot
     * change after it is built.
     */
    private final TypedMapping mapping;
    private final IMAbstractVariable left;
    /**
     * Stays null when the three-argument constructor is used; only the four-argument form sets it.
     */
    private final IMAbstractVariable agreeLeftFSOnly;
    private final IMAbstractVariable right;

    /**
     * Constructor.
     *
     * @param mapping
     *            The typed mapping
     * @param left
     *            left IMAbstractVariable object
     * @param right
     *            right IMAbstractVariable object
     */
    public MappingObject(TypedMapping mapping, IMAbstractVariable left, IMAbstractVariable right) {
        this.mapping = mapping;
        this.left = left;
        // Set to null explicitly so callers can tell the plain form from the AGREE form by
        // checking getAgreeLeftFS for null.
        this.agreeLeftFSOnly = null;
        this.right = right;
    }

    /**
     * Constructor.
     *
     * @param mapping
     *            The typed mapping
     * @param left
     *            The LHS Safety:Standard Variable
     * @param agreeLeftFSOnly
     *            The LHS Safety Variable
     * @param right
     *            The RHS Standard Variable
     */
    public MappingObject(TypedMapping mapping, IMAbstractVariable left, IMAbstractVariable agreeLeftFSOnly,
            IMAbstractVariable right) {
        this.mapping = mapping;
        this.left = left;
        this.agreeLeftFSOnly = agreeLeftFSOnly;
        this.right = right;
    }

    /**
     * Returns mapping.
     *
     * @return The typed mapping
     */
    public TypedMapping getMapping() {
        return mapping;
    }

    /**
     * Returns LHS variable.
     *
     * @return left
     */
    public IMAbstractVariable getLeft() {
        return left;
    }

    /**
     * Returns LHS Safety variable.
     *
     * @return agreeLeftFS
     */
    public IMAbstractVariable getAgreeLeftFS() {
        // Returns null for objects built with the three-argument constructor.
        return agreeLeftFSOnly;
    }

    /**
     * Returns RHS variable.
     *
     * @return right
     */
    public IMAbstractVariable getRight() {
        return right;
    }
}
