package com.dravera.pas.diag.ui.common.table.column.width;

/**
 * Callback contract between a label provider and anything that reacts to the text it produces,
 * such as column auto-sizing.
 */
public interface ILabelContentListener {

  /**
   * Listener method which gets called whenever the {@link ILabelProvider} of
   * this {@link ILabelContentListener} provides a piece of content to the GUI.
   * 
   * @param element
   *          the object for which content was provided
   * @param column
   *          the column for which content was provided
   * @param content
   *          the content provided to the GUI
   */
  public void contentProvided(Object element, int column, String content);

  /**
   * Used internally in {@link ColumnAutoWidthSupport} to resolve issues with
   * automatically generated columns. Can be ignored in user code.
   * 
   * @return whether this {@link ILabelContentListener} is marked for removal
   */
  public boolean isMarkedForRemoval();
}
