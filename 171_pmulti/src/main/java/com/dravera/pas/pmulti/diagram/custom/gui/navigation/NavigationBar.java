/*
 * Keeps an ordered list of items and computes their bounds on demand instead of storing them. Left
 * items are packed from the left edge in list order, and right items from the right edge in
 * reverse list order, so the first right item added ends up leftmost on its side. Painting and hit
 * testing both call getItemInteractionBounds, which measures with the renderer, so sizes always
 * follow an item's current text and image. Items add themselves through addItem when constructed
 * and make the bar redraw when their text, image or enabled state changes.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.navigation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

/**
 * The bar above a multi page: the page's title on the left, on the right the choice of the type or
 * instance the page shows and the switch to the online editor. A click on an enabled item tells
 * the selection listeners (widgetSelected), a double click too (widgetDefaultSelected); the event's
 * item is the item clicked.
 */
public class NavigationBar extends Canvas {

	/**
	 * All items in the order they were added; each item's side comes from its style.
	 */
	private final List<NavigationBarItem> items = new ArrayList<NavigationBarItem>();

	private final List<SelectionListener> listeners = new ArrayList<SelectionListener>();

	/**
	 * Measures and draws the items; it is made at construction and can be replaced through
	 * setRenderer.
	 */
	private NavigationBarRenderer renderer;

	public NavigationBar(Composite parent, int style) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		renderer = new NavigationBarRenderer(getDisplay());
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.MouseUp, e -> select(e, false));
		addListener(SWT.MouseDoubleClick, e -> select(e, true));
	}

	void addItem(NavigationBarItem item) {
		items.add(item);
		redraw();
	}

	/**
	 * @return the position of the item among the items of its side
	 */
	int indexOf(NavigationBarItem item) {
		// Only items on the same side are counted, so left and right items are numbered separately
		// from 0; for example, items L, R, L give the second L index 1, and an item not in the
		// list gives -1.
		int index = 0;
		for (NavigationBarItem other : items) {
			if (other == item) {
				return index;
			}
			if (other.isRight() == item.isRight()) {
				index++;
			}
		}
		return -1;
	}

	/**
	 * Removes all items.
	 */
	public void clear() {
		// Each item is disposed, iterating over a copy, before the list is emptied and the bar
		// repainted.
		for (NavigationBarItem item : new ArrayList<NavigationBarItem>(items)) {
			item.dispose();
		}
		items.clear();
		redraw();
	}

	public void setRenderer(NavigationBarRenderer renderer) {
		this.renderer = renderer;
		redraw();
	}

	public void addSelectionListener(SelectionListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		listeners.remove(listener);
	}

	/**
	 * @return where the item is drawn in the bar, or null for an item not in the bar
	 */
	public Rectangle getItemInteractionBounds(NavigationBarItem item) {
		// A temporary GC is needed to measure text, and it is disposed in finally whether or not
		// the item is found.
		GC gc = new GC(this);
		try {
			Rectangle area = getClientArea();
			int left = area.x;
			for (NavigationBarItem other : items) {
				if (other.isRight()) {
					continue;
				}
				Point size = renderer.computeSize(gc, other);
				if (other == item) {
					// A left item spans the full bar height and starts after the widths of the
					// left items before it; for example, widths 50 and 30 put the second item at x
					// 50.
					return new Rectangle(left, area.y, size.x, area.height);
				}
				left += size.x;
			}
			int right = area.x + area.width;
			for (int i = items.size() - 1; i >= 0; i--) {
				NavigationBarItem other = items.get(i);
				if (!other.isRight()) {
					continue;
				}
				Point size = renderer.computeSize(gc, other);
				// Right items are placed right to left, and each width is subtracted before the
				// comparison so the rectangle starts at the item's left edge; for example, a bar
				// 200 wide and a last item 40 wide give x 160.
				right -= size.x;
				if (other == item) {
					return new Rectangle(right, area.y, size.x, area.height);
				}
			}
			return null;
		} finally {
			gc.dispose();
		}
	}

	private void paint(GC gc) {
		for (NavigationBarItem item : items) {
			Rectangle bounds = getItemInteractionBounds(item);
			if (bounds != null) {
				renderer.paint(gc, item, bounds);
			}
		}
	}

	private void select(Event event, boolean defaultSelection) {
		// The first enabled item containing the point wins and the method returns; a click on a
		// disabled item notifies nobody.
		for (NavigationBarItem item : new ArrayList<NavigationBarItem>(items)) {
			Rectangle bounds = getItemInteractionBounds(item);
			if (bounds != null && bounds.contains(event.x, event.y) && item.isEnabled()) {
				Event selection = new Event();
				selection.widget = this;
				selection.item = item;
				selection.x = event.x;
				selection.y = event.y;
				SelectionEvent selectionEvent = new SelectionEvent(selection);
				// Listeners are iterated over a copy, so a listener may add or remove listeners
				// while it is being notified.
				for (SelectionListener listener : new ArrayList<SelectionListener>(listeners)) {
					if (defaultSelection) {
						listener.widgetDefaultSelected(selectionEvent);
					} else {
						listener.widgetSelected(selectionEvent);
					}
				}
				return;
			}
		}
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		// Without hints the bar asks for 200 by 24 pixels; a given hint is used as it is.
		return new Point(wHint == SWT.DEFAULT ? 200 : wHint, hHint == SWT.DEFAULT ? 24 : hHint);
	}
}
