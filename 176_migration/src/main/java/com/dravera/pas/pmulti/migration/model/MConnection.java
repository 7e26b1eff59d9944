/*
 * An element that links two endpoints, a left side and a right side, both held as plain strings.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MConnection extends MElement {
    public String getLeftSide();

    public void setLeftSide(String value);

    public String getRightSide();

    public void setRightSide(String value);
}
