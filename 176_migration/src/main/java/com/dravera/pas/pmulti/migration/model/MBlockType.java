package com.dravera.pas.pmulti.migration.model;

/**
 * A named block type that carries an MCategory and an integer type id.
 */
public interface MBlockType extends MNamedElement {
    public MCategory getCategory();

    public void setCategory(MCategory value);

    public int getTypeId();

    public void setTypeId(int value);
}
