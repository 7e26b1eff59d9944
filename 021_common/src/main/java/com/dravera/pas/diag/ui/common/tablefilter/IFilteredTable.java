package com.dravera.pas.diag.ui.common.tablefilter;

/**
 * Interface for tables which accept filters.
 * 
 * <p>
 * The interface can be used with
 * {@link FilteringListenerSupport#setupListeners(IFilteredTable, Text, String)}
 * to set up listeners for the text filtering and refresh operation.
 * </p>
 */
public interface IFilteredTable {

  /**
   * Sets the text filter and refreshes the view.
   * 
   * <p>
   * This method should only be called from the UI-Thread.
   * </p>
   * 
   * @param text
   *          the filter text to set
   */
  public void setTextAndRefresh(String text);

  /**
   * Add the internal filter for text filtering to the table.
   * 
   * <p>
   * Usually, this should register a {@link ViewerFilter} attached to a
   * {@link TableViewer} or {@link TreeViewer}.
   * </p>
   */
  public void addTextFilter();

  /**
   * Determines whether the table is currently empty.
   * 
   * @return {@code true} if the table is empty, {@code false} else
   */
  public boolean isEmpty();
}
