package com.dravera.pas.diag.ui.common.tablefilter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * Common class for
 * {@link FilteringListenerSupport#setupListeners(IFilteredTable, Text, String)}.
 * 
 * <p>
 * Implements the listener behavior for filter text boxes above table-like GUI
 * constructs.
 * </p>
 */
class FilteredTableListener extends MouseAdapter implements KeyListener {

  /**
   * System colors belong to the display and are fetched once when the class loads, so they are
   * never disposed here.
   */
  private static final Color GRAY  = Display.getDefault().getSystemColor(
      SWT.COLOR_GRAY);
  private static final Color BLACK = Display.getDefault().getSystemColor(
      SWT.COLOR_BLACK);

  private final String       defaultText;
  private final IFilteredTable table;
  private final Text           text;

  /**
   * Wires a filter text box to a table; nothing is registered until setupListeners is called.
   */
  public FilteredTableListener(IFilteredTable table//
      , Text filterText, String defaultText) {

    this.defaultText = defaultText;
    this.table = table;
    this.text = filterText;
  }

  public FilteredTableListener setupListeners() {

    this.text.addKeyListener(this);
    this.text.addMouseListener(this);
    // Starts in the gray placeholder state, so the first key press or click clears it.
    resetToDefaultText();

    return this;
  }

  /**
   * The filter is registered lazily, on the first key release, rather than at setup time.
   */
  boolean firstTime         = true;
  /**
   * Last text passed to the table; starts empty to match the state after the placeholder is
   * cleared.
   */
  String  formerFilterText  = "";

  @Override
  public void keyReleased(KeyEvent e) {

    // on the first call, register the filter in the table
    if (firstTime) {
      table.addTextFilter();
      firstTime = false;
    }

    String currentText = text.getText();

    // don't trigger default text
    if (currentText.equals(defaultText)) {
      // nothing to do here
      return;
    }

    // can avoid refresh if no change is detected
    String filteringText = formerFilterText;
    if (currentText.equals(filteringText)) {
      return;
    }

    // optimization: capture state
    boolean previousContentEmpty = table.isEmpty();

    // backspace to empty -> set to default text
    if(currentText.length() == 0) {
      // Restores the placeholder but goes on to refresh with the empty string, so an emptied box
      // shows all rows.
      resetToDefaultText();
    }

    // if the table has previously been empty AND the former filter text is
    // a substring of the current one, don't waste performance and skip refresh
    boolean textStartsWithFilteringText = currentText.startsWith(filteringText);
    boolean nonEmptyFilteringText       = !filteringText.isEmpty();
    // If the old filter already matched nothing and the new text only extends it, the result stays
    // empty. Example: "ab" to "abc" with an empty table is skipped, while "" to "a" always
    // refreshes.
    boolean avoidRefresh                = //
         previousContentEmpty && 
         nonEmptyFilteringText &&
        textStartsWithFilteringText;  
    if (avoidRefresh) {
      return;
    }

    // set table filter and refresh the viewer
    refresh(currentText);
  }

  private void resetToDefaultText() {
    text.setForeground(GRAY);
    text.setText(defaultText);
  }

  @Override
  public void keyPressed(KeyEvent e) {

    // Runs on key press so the placeholder is gone before the typed character is inserted.
    if (defaultText.equals(text.getText())) {
      clearDefaultText();
    }
  }

  @Override
  public void mouseUp(MouseEvent e) {

    if (defaultText.equals(text.getText())) {
      clearDefaultText();
    }
  }

  private void clearDefaultText() {
    text.setForeground(BLACK);
    text.setText("");
    // Clearing the placeholder also resets the filter to match everything.
    refresh("");
  }

  private void refresh(String currentText) {
    table.setTextAndRefresh(currentText);
    // Recorded only after a refresh, so skipped changes keep comparing against the last applied
    // filter.
    formerFilterText = currentText;
  }
}
