package com.dravera.pas.diag.ui.common.tablefilter;

import org.eclipse.swt.widgets.Text;

/**
 * Support class to create filter listeners for SWT {@link Table Tables} and
 * {@link Tree Trees}.
 * 
 * <p>
 * Implements the listener behavior for filter text boxes above table-like GUI
 * constructs.
 * </p>
 */
public class FilteringListenerSupport {

  /**
   * Only static members; instances are not meant to exist.
   */
  private FilteringListenerSupport() {
    // prevent instantiation of helper class
  }

  /**
   * Sets up listeners for an {@link IFilteredTable}.
   * 
   * <p>
   * This implements the following behavior for the specified filter text box:
   * <ul>
   * <li>When the text {@code defaultText} is present in the text box, let it be
   * styled in gray font color and <b>trigger removal</b> of the styling when
   * the text box is clicked.
   * <li>Restore the style to have gray font color again when the user clears the
   * text box.
   * <li>For all non-default text content typed into the box, filter the
   * attached {@link IFilteredTable} accordingly.
   * </ul>
   * 
   * <p>
   * This method acts as shortcut for
   * 
   * <pre>
   * <code>
   * new FilteredTableListener(table, filterText, defaultText).setupListeners();
   * </code>
   * </pre>
   * 
   * And is thus equivalent to {@link FilteredTableListener#setupListeners()}
   * for a newly created {@link FilteredTableListener}.
   * </p>
   * 
   * @param table
   *          the {@link IFilteredTable} to attach listeners to
   * @param filterText
   *          the {@link Text} to use for filtering
   * @param defaultText
   *          the text content which signifies an empty filtering text box
   */
  public static void setupListeners(IFilteredTable table, Text filterText
      , String defaultText) {
    // The listener is kept alive only through the key and mouse listener registrations on the text
    // box.
    new FilteredTableListener(table, filterText, defaultText).setupListeners();
  }
}
