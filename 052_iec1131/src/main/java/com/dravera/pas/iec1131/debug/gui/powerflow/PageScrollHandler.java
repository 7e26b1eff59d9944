/*
 * Key listener that gives Page Up and Page Down one-page vertical scrolling, either on a draw2d
 * canvas or on a control inside a ScrolledComposite. Other keys and other widgets are ignored.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * Scrolls a powerflow view by one page on Page Up and Page Down: the content of the textual view's
 * scrolled composite, or the canvas of a graphical (LD, SFC) view.
 */
public class PageScrollHandler extends KeyAdapter
{
	@Override
	public void keyPressed(KeyEvent e)
	{
		int direction;
		if (e.keyCode == SWT.PAGE_DOWN)
		{
			// The sign multiplies the page size: +1 moves down and -1 moves up.
			direction = 1;
		}
		else if (e.keyCode == SWT.PAGE_UP)
		{
			direction = -1;
		}
		else
		{
			return;
		}

		if (e.widget instanceof FigureCanvas)
		{
			FigureCanvas canvas = (FigureCanvas) e.widget;
			// On the canvas one page is the visible client height, and the new top is clamped at
			// zero so that Page Up near the start stops at the top.
			int page = canvas.getClientArea().height;
			canvas.scrollToY(Math.max(0, canvas.getViewport().getViewLocation().y + direction * page));
		}
		else if (e.widget instanceof Control && ((Control) e.widget).getParent() instanceof ScrolledComposite)
		{
			ScrolledComposite scrolled = (ScrolledComposite) ((Control) e.widget).getParent();
			// The scroll bar's page increment is used when there is a bar, otherwise the visible
			// height; the origin is clamped at zero in the same way.
			int page = scrolled.getVerticalBar() != null ? scrolled.getVerticalBar().getPageIncrement() : scrolled.getClientArea().height;
			Point origin = scrolled.getOrigin();
			scrolled.setOrigin(origin.x, Math.max(0, origin.y + direction * page));
		}
	}
}
