package com.dravera.pas.iec1131.gui.editor.hover;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is used to create different tooltip effects at the IECGraphicalEditor.
 * 
 * You can design a "normal" tooltip for text oder images, or an "active" tooltip  supporting scrolling and link handling.
 */
public class ActivatableToolTipHelper extends ToolTipHelper {
    /**
     * Created for each tooltip shown and run as a daemon so it never keeps the JVM alive. hide()
     * cancels it and sets it to null, so it exists only while a tip is showing.
     */
    private Timer         timer;
    /**
     * Figure whose tooltip is on screen. It is cleared on hide, so the same figure can show its
     * tip again on the next hover.
     */
    private IFigure       currentTipSource;
    private IFigure       currentTip;
    private ShellListener shellListener;
    private Shell         editorShell;

    /**
     * Pixels to the right of and below the cursor where the default tooltip position starts.
     */
    private final static int TOOLTIP_CURSOR_OFFSET = 5;
    /**
     * Milliseconds before a shown tooltip hides itself, unless it has been activated.
     */
    private final static int TOOLTIP_TIMEOUT       = 5000;

    /* (non-Javadoc)
     * @see org.eclipse.draw2d.ToolTipHelper#ToolTipHelper(org.eclipse.swt.widgets.Control)
     */
    public ActivatableToolTipHelper(Control control) {
        super(control);
    }

    /**
     * Activates a tooltip - which give focus to the tooltip shell.
     */
    public void activateTooltipFigure() {
        if (currentTip instanceof IActivatableTooltip) {
            // Stopping the auto-hide keeps an activated tooltip open until mouse exit,
            // deactivation or close.
            timer.cancel();
            ((IActivatableTooltip) currentTip).activate();

            /* give focus to shell */
            getShell().setFocus();
        }
    }

    /**
     * Computes the best display location that will show the full tool tip
     * contained in the lightweight system
     * 
     * @param tip
     *            The tip for which to position a window for
     * @param x
     *            The x coordinate of the cursor
     * @param y
     *            The y coordinate of the cursor
     * @return Point The position of the windows upper left hand corner
     */
    private Point computeWindowLocation(IFigure tip, int x, int y) {
        Rectangle displayBounds = control.getDisplay().getClientArea();

        // If the tooltip is associated with a Text Figure,
        // then it will be displayed according to the direction
        // of its base line
        if (currentTipSource instanceof IWithTextOffset) {
            // Work on a copy so the source figure's own bounds are not changed.
            org.eclipse.draw2d.geometry.Rectangle tipSourceBounds = currentTipSource.getBounds().getCopy();

            org.eclipse.draw2d.geometry.Point textOrigin = ((IWithTextOffset) currentTipSource).getTextOrigin();
            tipSourceBounds.x = textOrigin.x;
            tipSourceBounds.y = textOrigin.y;
            // Converts the rectangle to absolute coordinates so control.toDisplay can map it to
            // the screen.
            currentTipSource.translateToAbsolute(tipSourceBounds);

            // The tip sits directly below the source's height, starting at the text origin. This
            // branch does not clamp it to the display.
            return control.toDisplay(tipSourceBounds.x, tipSourceBounds.y + tipSourceBounds.height);
        }

        // Default behaviour
        Point loc = new Point(x + TOOLTIP_CURSOR_OFFSET, y + TOOLTIP_CURSOR_OFFSET);

        // Window size is the root figure's preferred size plus the shell trim.
        Dimension extentPrefSize = getLightweightSystem().getRootFigure().getPreferredSize().getExpanded(getShellTrimSize());

        // If the tip would run past the bottom, move it above the cursor. For example, with y=700,
        // height 150 and display height 768, 705+150 > 768, so loc.y becomes 550.
        if (loc.y + extentPrefSize.height > displayBounds.height) {
            loc.y = y - extentPrefSize.height;
        }

        if (loc.x + extentPrefSize.width > displayBounds.width) {
            // Shift left by the overflow. For example, with loc.x=1005, width 300 and display
            // width 1280, the tip moves 25 pixels left to 980.
            loc.x = loc.x - ((loc.x + extentPrefSize.width) - displayBounds.width);
        }

        return loc;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.draw2d.ToolTipHelper#displayToolTipNear(org.eclipse.draw2d
     * .IFigure, org.eclipse.draw2d.IFigure, int, int)
     */
    public void displayToolTipNear(IFigure hoverSource, IFigure toolTip, int x, int y) {
        if (toolTip == null) {
            return;
        }

        // Hovering the same source again keeps the current shell and timer instead of restarting
        // them.
        if (hoverSource == currentTipSource)
            return;

        currentTip = toolTip;
        // Contents must be set before computing the location and size, because both measure the
        // root figure.
        getLightweightSystem().setContents(toolTip);

        // Must be set before computeWindowLocation, which checks this source for IWithTextOffset.
        currentTipSource = hoverSource;

        Point loc = computeWindowLocation(toolTip, x, y);
        Dimension extentPrefSize = getLightweightSystem().getRootFigure().getPreferredSize().getExpanded(getShellTrimSize());

        setShellBounds(loc.x, loc.y, extentPrefSize.width, extentPrefSize.height);
        show();

        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer thread, so hide() is passed to the UI thread.
                Display.getDefault().syncExec(new Runnable() {
                    public void run() {
                        hide();
                    }
                });
            }

        }, TOOLTIP_TIMEOUT);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.draw2d.ToolTipHelper#dispose()
     */
    public void dispose() {
        // The timer only exists while the tip is showing.
        if (isShowing()) {
            timer.cancel();
            hide();
        }
        if (editorShell != null && !editorShell.isDisposed()) {
            editorShell.removeShellListener(shellListener);
        }
        getShell().dispose();
    }

    /* (non-Javadoc)
     * @see org.eclipse.draw2d.ToolTipHelper#hookShellListeners()
     */
    protected void hookShellListeners() {

        getShell().addMouseTrackListener(new MouseTrackAdapter() {
            public void mouseExit(MouseEvent e) {
                hide();
            }
        });
        getShell().addMouseListener(new MouseAdapter() {
            public void mouseDown(MouseEvent e) {
                activateTooltipFigure();
            }
        });

        MouseWheelListener mouseWheelListener = new MouseWheelListener() {
            public void mouseScrolled(MouseEvent event) {
                if (currentTip instanceof IScrollableTooltip) {

                    int shift = 0;
                    int amount = event.count;

                    if (amount == 0) {
                        shift = 0;
                    } else {
                        // A positive wheel count scrolls up. Each event moves exactly one step,
                        // whatever its magnitude.
                        shift = amount > 0 ? -1 : 1;
                    }

                    if (shift < 0) {
                        ((IScrollableTooltip) currentTip).handleScrollUp();
                    }
                    if (shift > 0) {
                        ((IScrollableTooltip) currentTip).handleScrollDown();
                    }
                }
            }
        };

        getShell().addMouseWheelListener(mouseWheelListener);

        KeyListener keyListener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (currentTip instanceof IScrollableTooltip) {
                    switch (e.keyCode) {
                        case SWT.ARROW_UP:
                            ((IScrollableTooltip) currentTip).handleScrollUp();
                            break;
                        case SWT.ARROW_DOWN:
                            ((IScrollableTooltip) currentTip).handleScrollDown();
                            break;
                    }
                }
            }
        };

        getShell().addKeyListener(keyListener);

        // The shell listener is created once and registered on both the editor shell and the
        // tooltip shell.
        if (shellListener == null) {
            shellListener = new ShellAdapter() {
                public void shellClosed(ShellEvent e) {
                    if (e.widget == getShell())
                        e.doit = false;
                    hide();
                }

                public void shellDeactivated(ShellEvent event) {
                    // The newly active shell is only known after the deactivation event completes.
                    // If activation moved to the tooltip shell itself, as after a click, the tip
                    // stays open.
                    Display.getCurrent().asyncExec(new Runnable() {
                        public void run() {
                            Shell shell = Display.getCurrent().getActiveShell();
                            if (getShell() == shell)
                                return;
                            if (isShowing())
                                hide();
                        }
                    });
                }
            };

            /*
             * Hide the tooltip when the editor shell or the tooltip shell
             * is closed or deactivated
             */
            editorShell = control.getShell();
            editorShell.addShellListener(shellListener);

            getShell().addShellListener(shellListener);

        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.draw2d.ToolTipHelper#hide()
     */
    @Override
    protected void hide() {
        super.hide();
        // Clearing timer, source and tip resets the helper so the next hover shows a fresh
        // tooltip.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        currentTipSource = null;
        currentTip = null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.draw2d.ToolTipHelper#updateToolTip(org.eclipse.draw2d
     * .IFigure, org.eclipse.draw2d.IFigure, int, int)
     */
    public void updateToolTip(IFigure source, IFigure tip, int x, int y) {

        // A null source means no figure with a tooltip is under the cursor. The tip still stays
        // open while the cursor is over the tooltip shell.
        if (source == null && isShowing()) {
            if (isCursorWithinTooltipBounds(x, y) != true) {
                hide();
            }
        }

        if (isShowing() && source != currentTipSource) {
            if (isCursorWithinTooltipBounds(x, y) != true) {
                hide();
            }
        } else if (!isShowing() && source != currentTipSource) {
            // The tip is not showing, for example after it timed out. Forgetting the stale source
            // lets it show again.
            currentTipSource = null;
            currentTip = null;
        }
    }

    /**
     * Checks whether the given control coordinates lie within the tooltip shell.
     * 
     * @param x
     *            The x coordinate relative to the control
     * @param y
     *            The y coordinate relative to the control
     * @return true if the point is inside the tooltip shell bounds
     */
    private boolean isCursorWithinTooltipBounds(int x, int y) {
        // Converts control coordinates to display coordinates, which is what the shell bounds use.
        Point point = control.toDisplay(x, y);

        if (getShell().getBounds().contains(point)) {
            return true;
        } else {
            return false;
        }
    }
}
