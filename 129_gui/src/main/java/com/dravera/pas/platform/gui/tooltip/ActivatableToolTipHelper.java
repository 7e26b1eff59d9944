package com.dravera.pas.platform.gui.tooltip;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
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

@SuppressWarnings("nls")
// This class extends ToolTipHelper from org.eclipse.draw2d.
// A tooltip implementing IActivatableTooltip is activated by a mouse click
// on the tooltip shell, which stops the automatic hiding timer.
// Tooltips implementing IScrollableTooltip can be scrolled with the mouse
// wheel or the arrow keys, and copied to the clipboard with CTRL + C
// when they implement ICopyableTooltip.

public class ActivatableToolTipHelper
	extends ToolTipHelper
{
    /**
     * Auto-hide timer. It is null before the first tip is shown and after hide(), and a new daemon
     * timer is created for each tip displayed.
     */
    private Timer timer;
    /**
     * Both fields are cleared by hide(), so a later displayToolTipNear for the same source is not
     * skipped.
     */
    private IFigure currentTipSource;
    private IFigure currentTip;
    /**
     * Created once and shared by the host shell and the tooltip shell, so repeated
     * hookShellListeners calls don't register it twice.
     */
    private ShellListener shellListener;

    private static final int TOOLTIP_CURSOR_OFFSET = 5;
    private static final int TOOLTIP_TIMEOUT = 5000; // 5 seconds

	/**
	 * Creates a new ActivatableToolTipHelper.
	 *
	 * @param control		  the hosting Control (usually the Viewer's Control)
	 */
	public ActivatableToolTipHelper (Control control)
	{
		super (control);
	}
        
	/**
	 * Copies only for ICopyableTooltip tips, and only on the UI thread because
	 * Display.getCurrent() is null elsewhere. The clipboard holds native resources, so it is
	 * disposed right after use.
	 */
	private void copyTooltipTextToClipboard()
	{
		if (currentTip instanceof ICopyableTooltip)
		{
			Display display = Display.getCurrent();
			if (display != null)
			{
				Clipboard clipboard = new Clipboard(display);

				String textData = ((ICopyableTooltip) currentTip).getCopyText();

				clipboard.setContents(
					new String[] { textData },
					new Transfer[] { TextTransfer.getInstance() }
				);
				
				clipboard.dispose();
			}
		}
	}

	/**
	 * Activates the currently-shown IActivatableTooltip.
	 * And stops the auto hiding Timer.
	 *
	 */
	public void activateTooltipFigure()
	{
		// Expects a tip to be displayed and not yet hidden, because the timer is null otherwise.
		if (currentTip instanceof IActivatableTooltip)
		{
			timer.cancel();
			((IActivatableTooltip)currentTip).activate();
			getShell().setFocus();
		}
	}

	/**
	 * Returns display coordinates for the tooltip shell's top-left corner. The size comes from the
	 * root figure, so setContents must already have run.
	 */
	private Point computeWindowLocation(IFigure tip, int x, int y)
	{
		Point pt = null;

		Rectangle clientArea = control.getDisplay().getClientArea();

		if (currentTipSource instanceof IWithTextOffset)
		{
			// if this class is providing the offset...go with that
			org.eclipse.draw2d.geometry.Rectangle tipSourceBounds = currentTipSource.getBounds().getCopy();

			org.eclipse.draw2d.geometry.Point textOrigin = ((IWithTextOffset)currentTipSource).getTextOrigin();
			tipSourceBounds.x =  textOrigin.x;
			tipSourceBounds.y = textOrigin.y;

			// Translate the TextOrigin coordinates to absolute.
			currentTipSource.translateToAbsolute(tipSourceBounds);
			// Convert to display coordinates
			pt = control.toDisplay (tipSourceBounds.x, tipSourceBounds.y + tipSourceBounds.height);
		} else
		{
			// Without a text offset the tip sits 5 px right of and below the cursor, then moves to
			// stay inside the client area.
			pt = new Point (x+TOOLTIP_CURSOR_OFFSET, y+TOOLTIP_CURSOR_OFFSET);
			Dimension preferredSize = getLightweightSystem()
				.getRootFigure()
				.getPreferredSize()
				.getExpanded(getShellTrimSize());

			// adjust the tooltip coordinates to keep it inside the display client area vertically
			if (pt.y + preferredSize.height > clientArea.height)
			{
				// Example: y=700, height 150, client height 768 gives 705+150>768, so pt.y=550 and
				// the tip is placed above the cursor.
				pt.y = y - preferredSize.height;
			}

			// adjust the tooltip coordinates to keep it inside the display client area horizontally
			if (pt.x + preferredSize.width > clientArea.width)
			{
				// Moves the tip left by the overflow, so its right edge meets the client width.
				// Example: x=900 gives pt.x=905, and width 200 with client width 1024 gives 824.
				pt = new Point (pt.x - (pt.x + preferredSize.width - clientArea.width), pt.y);
			}
		}

		return pt;
	}

	/**
	 * Mouse, wheel and key listeners are added on every call, while the shell listener is added
	 * only once.
	 */
	protected void hookShellListeners() 
	{
		// subscribe to Shell's mouse listener
		getShell().addMouseTrackListener (new MouseTrackAdapter ()
			{
				public void mouseExit (MouseEvent e)
				{
					ActivatableToolTipHelper.this.hide();
				}
			}
		);

		getShell().addMouseListener(
			new MouseAdapter()
			{
				public void mouseDown(org.eclipse.swt.events.MouseEvent e)
				{
					ActivatableToolTipHelper.this.activateTooltipFigure();
				}
			}
		);

		// subscribe to Shell's mouse wheel listener
		MouseWheelListener mouseWheelListener =
			new MouseWheelListener()
			{
				public void mouseScrolled (MouseEvent event)
				{
					if (currentTip instanceof IScrollableTooltip)
					{
						// Only the wheel direction counts, as one step per event. A positive count
						// scrolls up, a negative one scrolls down, and zero does nothing.
						int scrollValue = event.count == 0 ? 0 : (event.count > 0 ? -1 : 1);

						if (scrollValue < 0)
						{
							((IScrollableTooltip)currentTip).handleScrollUp();
						}
						if (scrollValue > 0)
						{
							((IScrollableTooltip)currentTip).handleScrollDown();
						}
					}
				}
			};
		getShell().addMouseWheelListener (mouseWheelListener);

		// subscribe to Shell's key listener
		KeyListener keyListener =
			new KeyAdapter()
			{
				@Override
				public void keyPressed(KeyEvent e)
				{
					if (currentTip instanceof IScrollableTooltip)
					{
						// CTRL+C is checked only for scrollable tips, and
						// copyTooltipTextToClipboard also requires ICopyableTooltip.
						if (((e.stateMask & SWT.CTRL) == SWT.CTRL) && (e.keyCode == 'c'))
						{
							copyTooltipTextToClipboard();
						}
						else
						{
							switch (e.keyCode)
							{
							case SWT.ARROW_UP:
								((IScrollableTooltip)currentTip).handleScrollUp();
								break;

							case SWT.ARROW_DOWN:
								((IScrollableTooltip)currentTip).handleScrollDown();
								break;

							case SWT.ARROW_LEFT:
								((IScrollableTooltip)currentTip).handleScrollLeft();
								break;

							case SWT.ARROW_RIGHT:
								((IScrollableTooltip)currentTip).handleScrollRight();
								break;
							}
						}
					}
				}
			};
		getShell().addKeyListener(keyListener);

		if (shellListener == null)
		{
			shellListener = new ShellAdapter()
			{
				public void shellClosed(ShellEvent e)
				{
					// don't dispose the window if the user clicks on the window's close button
					e.doit = false;
					ActivatableToolTipHelper.this.hide();
				}

				public void shellDeactivated (ShellEvent event)
				{
					// Deferred so the newly active shell is known. If focus moved to the tooltip
					// shell itself, for example by a click, the tip stays.
					Display.getCurrent().asyncExec(
						new Runnable()
						{
							public void run()
							{
								Shell activeShell = Display.getCurrent().getActiveShell();
								if (ActivatableToolTipHelper.this.getShell() == activeShell)
									return;

								// hide the tooltip only if it is shown
								if (ActivatableToolTipHelper.this.isShowing())
								{
									ActivatableToolTipHelper.this.hide();
								}
							}
						});
				}
			};
			// Also listening on the host shell hides the tip when the host window is deactivated.
			control.getShell().addShellListener(shellListener);
			getShell().addShellListener(shellListener);
		}
	}

	/**
	 * Besides hiding, this cancels the timer, deactivates an activatable tip and forgets the
	 * current source and tip.
	 */
	protected void hide()
	{
		super.hide();
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}

		if (currentTip != null && (currentTip instanceof IActivatableTooltip))
		{
			((IActivatableTooltip)currentTip).deactivate();
		}

		this.currentTipSource = null;
		this.currentTip = null;
	}

	/**
	 * Displays a tool tip for the given IFigure -- but only if the IFigure param
	 * is not that for the current tool tip. Sets the window's location near the
	 * specified point. The location is automatically adjusted if the tip goes
	 * outside the display's client area. Also starts a timer which hides the tip
	 * after a timeout.
	 * @param tipSource IFigure for which where the tool tip source of info comes from.
	 * <b>Note:</b>This param is used to identify the source (the rectangle that
	 * has been hovered) and not necessarily to display its own bounds info.
	 * @param tip IFigure tip. It defines the tooltip shown content.
	 * @param x horizontal location for tool tip window
	 * @param y vertical location for tool tip window
	 */
	public void displayToolTipNear (IFigure tipSource, IFigure tip, int x, int y)
	{
		// When the source is already the tracked one, nothing is redrawn and the timer is not
		// restarted.
		if (tip == null || tipSource == currentTipSource)
		{ // If no tip to show, or already showing the current tip's info
			return;
		}

		this.currentTip = tip;

		// Every newly shown tip starts deactivated, and a click is needed to activate it.
		if (currentTip instanceof IActivatableTooltip)
		{
			((IActivatableTooltip)currentTip).deactivate();
		}

		// Must come before computeWindowLocation and the size calculation, because both read the
		// root figure's preferred size.
		getLightweightSystem()
			.setContents(tip);

		this.currentTipSource = tipSource;

		Point location = computeWindowLocation(tip, x, y);

		Dimension preferredSize = getLightweightSystem()
			.getRootFigure()
			.getPreferredSize()
			.getExpanded(getShellTrimSize());

		setShellBounds(
			location.x-2,
			location.y,
			preferredSize.width,
			preferredSize.height
		);
		show();

		// A daemon timer does not keep the JVM alive. The task runs on the timer thread, so hide()
		// is passed to the UI thread with syncExec.
		timer = new Timer (true); // timer is daemon
		timer.schedule(
			new TimerTask() // code to run when the timer expires.
			{
				public void run()
				{
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							ActivatableToolTipHelper.this.hide();
						}
					});
				}
			},
			TOOLTIP_TIMEOUT); // the amount of time until expiry
	}

	/**
	 * A tip that is showing is hidden only when the cursor has left the tooltip shell. When
	 * nothing is showing and the source changed, tracking is reset so the next display is not
	 * skipped.
	 */
	public void updateToolTip(IFigure tipSource, IFigure tip, int x, int y)
	{
        // when mouse pointer is not in bounds of tool tip anymore, hide the tool tip
		if (tipSource == null && isShowing() && !isCursorWithinTooltipBounds(x, y))
			hide();

		if (isShowing() && tipSource != currentTipSource)
		{
			if (!isCursorWithinTooltipBounds(x, y))
				hide();
		} else
			if (!isShowing() && tipSource != currentTipSource)
			{
				currentTipSource = null;
				currentTip = null;
			}
	}

	/**
	 * Checks if the current cursor position is within the current toolltip shell bounds. 
	 * @param x horizontal location of mouse cursor (relative to currently hovered control)
	 * @param y vertical location of mouse cursor (relative to currently hovered control)
	 * @return true if the mouse cursor is within the tooltip shell bounds, otherwise false.
	 */
	private boolean isCursorWithinTooltipBounds(int x, int y)
	{
		// x and y are relative to the host control, so they are converted to display coordinates
		// before being compared with the shell bounds.
		Point p = control.toDisplay(x, y);
		return getShell().getBounds().contains(p);
	}

	/**
	 * Overrides superclass method to:
	 *	- Stop the auto hide timer.
	 *	- Hide the currently shown tooltip.
	 *	- Dispose the tooltip shell.
	 * @see org.eclipse.draw2d.ToolTipHelper#dispose()
	 */
	public void dispose()
	{
		if (isShowing())
		{
			timer.cancel();
			hide();
		}

		// The shell is disposed whether or not a tip was showing.
		getShell().dispose();
	}
}
