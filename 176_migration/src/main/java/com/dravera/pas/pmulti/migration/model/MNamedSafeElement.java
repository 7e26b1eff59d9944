/*
 * A named element that also carries a safety type string.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MNamedSafeElement extends MNamedElement {
    public String getSafetyType();

    public void setSafetyType(String value);
}
