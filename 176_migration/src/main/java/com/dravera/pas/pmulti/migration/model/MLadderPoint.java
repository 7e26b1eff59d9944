/*
 * An interface that also records an integer row.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MLadderPoint extends MInterface {
    public int getRow();

    public void setRow(int value);
}
