/*
 * Base for model elements that carry a mutable string name.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MNamedElement extends MElement {
    public String getName();

    public void setName(String value);
}
