/*
 * Strategy for sizing all columns of a widget of type W.
 */
package com.dravera.pas.diag.ui.common.table.column;

public interface IColumnPacker<W> {
    void packColumns(W w);
}
