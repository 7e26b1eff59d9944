/*
 * A named, safety-typed port with a type, a category and a negation flag. Category here is a free
 * string, not an MCategory.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MInterface extends MNamedSafeElement {
    public String getType();

    public void setType(String value);

    public String getCategory();

    public void setCategory(String value);

    public boolean isNegated();

    public void setNegated(boolean value);
}
