/*
 * A named element with no attributes of its own beyond the name.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MDevice extends MNamedElement {
}
