package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.ui.forms.IManagedForm;

/**
 * This class creates the custom listeners which are used in the Modbus
 * features, mostly in regard to GUI widgets interactions
 */
public class ModbusCustomListenerCreator {

  /**
   * Create a MouseWheel listener for two scroll bars of the GUI. Scrolling moves the outer scroll
   * bar, disables the inner scroll bar and reflows the form.
   *
   * @param outerScroll
   *          The principal {@link ScrollBar} of the current {@link Composite}
   * @param innerScroll
   *          The horizontal inner {@link ScrollBar} of the current {@link Composite}
   * @param mform
   *          The {@link IManagedForm} used as a reference for this case
   * @return A custom {@link Listener}
   */
  public static Listener createMouseWheelListenerTwoScrolls(final ScrollBar outerScroll,
      final ScrollBar innerScroll, final IManagedForm mform) {
    // A null inner bar is tolerated because disableScrollBar ignores null, but a null form would
    // fail on the first step.
    return new Listener() {
      public void handleEvent(Event event) {
        // When event.count is positive you are scrolling up,
        // negative
        // scrolling down.
        // Since our scroller is horizontal, we react to left
        // and
        // right.
        if (outerScroll != null) {
          // The increment is forced to 2 on every event, so each remaining wheel step below moves
          // the outer bar by exactly 2.
          outerScroll.setIncrement(2);
          // the size when scrolling is too big, so we reduce it
          int wheelCount = event.count;
          // Divides the wheel count by 3, rounding toward positive infinity: 7 gives 3, 3 gives 1,
          // 1 gives 1, -1 gives 0 and -4 gives -1. A single negative notch is therefore dropped,
          // while a single positive notch still scrolls.
          wheelCount = (int) Math.ceil(wheelCount / 3f);
          // A negative count moves the selection forward, one increment per remaining step.
          while (wheelCount < 0) {

            // should scroll right
            outerScroll.setSelection(outerScroll.getSelection() + outerScroll.getIncrement());
            wheelCount++;
            // The inner bar is disabled on every step so that only the outer bar follows the
            // wheel. The mouse-down and table-selection listeners enable it again.
            MouseWheelScrollUtils.disableScrollBar(innerScroll);
            mform.getForm().reflow(true);
          }

          // A positive count moves the selection backward, mirroring the loop above.
          while (wheelCount > 0) {
            // should scroll left
            outerScroll.setSelection(outerScroll.getSelection() - outerScroll.getIncrement());
            wheelCount--;
            MouseWheelScrollUtils.disableScrollBar(innerScroll);
            mform.getForm().reflow(true);
          }
        }
      }
    };
  }

  /**
   * Create a Mouse listener that gives the focus to the given widget on any click, if the widget
   * is still usable and enabled
   *
   * @param widget
   *          The {@link ModbusTextComponent} that this listener is created from
   * @return A {@link MouseListener}
   */
  public static MouseListener createMouseListener(final ModbusTextComponent widget) {
    return new MouseListener() {

      public void mouseUp(MouseEvent e) {
        // The same disposed-and-enabled guard is repeated in all three callbacks, so a click on a
        // disposed widget does nothing.
        if (widget != null && !widget.isDisposed()) {
          if (widget.isEnabled()) {
            widget.setFocus();
          }
        }
      }

      public void mouseDown(MouseEvent e) {
        if (widget != null && !widget.isDisposed()) {
          if (widget.isEnabled()) {
            widget.setFocus();
          }
        }
      }

      public void mouseDoubleClick(MouseEvent e) {
        if (widget != null && !widget.isDisposed()) {
          if (widget.isEnabled()) {
            widget.setFocus();
          }
        }
      }
    };
  }

  /**
   * Create a Mouse listener for clicking on the "general" sections of the GUI (so the ones without
   * any widgets needed to be interacted with). Any click gives the focus back to the form.
   *
   * @param form
   *          An {@link IManagedForm} used as a reference for this case
   * @return A Mouse listener able to detect mouse activities on the needed section
   */
  public static MouseListener createFocusFormMouseListener(final IManagedForm form) {
    return new MouseListener() {

      public void mouseUp(MouseEvent e) {
        // Unlike the widget listener, there is no null or disposed check here, so the form must
        // still be alive when clicked.
        form.getForm().setFocus();
      }

      public void mouseDown(MouseEvent e) {
        form.getForm().setFocus();
      }

      public void mouseDoubleClick(MouseEvent e) {
        form.getForm().setFocus();
      }
    };
  }

  /**
   * Create a Mouse listener that enables the inner scroll bar again when the mouse is pressed.
   *
   * @param innerScroll
   *          An inner horizontal {@link ScrollBar} that has eventually been disabled
   * @return A {@link MouseListener} enabling the inner scroll bar
   */
  public static MouseListener createInnerScrollEnablingListener(final ScrollBar innerScroll) {
    return new MouseListener() {

      public void mouseUp(MouseEvent e) {
        // Nothing to do here
      }

      public void mouseDown(MouseEvent e) {
        // Only mouse-down enables the bar again. Mouse-up and double-click do nothing, and a null
        // bar would throw.
        innerScroll.setEnabled(true);
      }

      public void mouseDoubleClick(MouseEvent e) {
        // Nothing to do here
      }
    };
  }

  /**
   * Create a listener that enables the inner scroll bar when the selection of a {@link Table} of
   * the GUI changes
   *
   * @param innerScroll
   *          The inner horizontal {@link ScrollBar} to enable
   * @return An {@link ISelectionChangedListener}
   */
  public static ISelectionChangedListener createTableScrollEnableListener(
      final ScrollBar innerScroll) {
    return new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
        // This has no null guard, unlike MouseWheelScrollUtils.enableScrollBar, so innerScroll
        // must be non-null.
        innerScroll.setEnabled(true);
      }
    };
  }

}
