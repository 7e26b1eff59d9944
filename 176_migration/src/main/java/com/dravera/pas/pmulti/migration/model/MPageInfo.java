/*
 * Adds page layout integers to the descriptive metadata: a row count, a column count and a
 * distance value.
 */
package com.dravera.pas.pmulti.migration.model;

public interface MPageInfo extends MInfo {
    public int getRows();

    public void setRows(int value);

    public int getColumns();

    public void setColumns(int value);

    public int getDistance();

    public void setDistance(int value);
}
