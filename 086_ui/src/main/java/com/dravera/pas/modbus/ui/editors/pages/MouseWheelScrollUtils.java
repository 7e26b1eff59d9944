package com.dravera.pas.modbus.ui.editors.pages;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.forms.widgets.ScrolledPageBook;

/**
 * The overall class to handle custom functions linked with the scroll bar of the GUI of the plugin
 * 
 */
public class MouseWheelScrollUtils {
  /**
   * Disable a scroll bar
   * 
   * @param scroll
   *          which {@link ScrollBar} to disable?
   */
  public static void disableScrollBar(ScrollBar scroll) {
    if (scroll != null) {
      scroll.setEnabled(false);
    }
  }

  /**
   * Enable a scroll bar
   * 
   * @param scroll
   *          which {@link ScrollBar} to enable?
   */
  public static void enableScrollBar(ScrollBar scroll) {
    if (scroll != null) {
      scroll.setEnabled(true);
    }
  }

  /**
   * Retrieve the horizontal scroll bar of the {@link ScrolledPageBook} that holds the given
   * composite (its grandparent), or null if there is none
   * 
   * @param parent
   *          The current {@link Composite} to analyze
   * @return The inner scroll bar for the current {@link Table}/{@link TableViewer}
   */
  public static ScrollBar getInnerScrollBar(Composite parent) {
    // This assumes the composite sits exactly two levels below a ScrolledPageBook. Any other
    // nesting returns null, and a composite without a grandparent throws.
    Object obj = parent.getParent().getParent();
    ScrollBar innerScroll = null;
    if (obj instanceof ScrolledPageBook) {
      innerScroll = ((ScrolledPageBook) obj).getHorizontalBar();
    }
    return innerScroll;
  }
}
