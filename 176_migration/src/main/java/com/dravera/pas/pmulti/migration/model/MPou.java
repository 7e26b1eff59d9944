/*
 * A named element whose variable section is kept as a single string.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MPou extends MNamedElement {
    public String getVarSection();

    public void setVarSection(String value);
}
