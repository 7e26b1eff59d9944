/*
 * An SWT item that registers itself with its bar when constructed and makes the bar repaint
 * whenever something it shows changes. Side and drop down behaviour are read from the style bits,
 * so both are fixed at construction.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.navigation;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;

/**
 * An item of a navigation bar: a text and/or an image, on the left side of the bar or (style
 * SWT.RIGHT) on its right side; SWT.DROP_DOWN marks an item that opens a drop down list.
 */
public class NavigationBarItem extends Item {

	private final NavigationBar parent;

	private boolean enabled = true;

	public NavigationBarItem(NavigationBar parent, int style) {
		super(parent, style);
		this.parent = parent;
		// The item is appended after the existing items and is part of the bar from the moment it
		// is created.
		parent.addItem(this);
	}

	/**
	 * @return whether the item is on the right side of the bar
	 */
	public boolean isRight() {
		return (getStyle() & SWT.RIGHT) != 0;
	}

	/**
	 * @return whether the item opens a drop down list when it is clicked
	 */
	public boolean isSimpleDropDown() {
		return (getStyle() & SWT.DROP_DOWN) != 0;
	}

	/**
	 * @return the position of the item among the items of its side
	 */
	public int getIndex() {
		// Counted per side; gives -1 once the item is no longer in the bar, for example after
		// clear.
		return parent.indexOf(this);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		parent.redraw();
	}

	@Override
	public void setText(String string) {
		super.setText(string);
		parent.redraw();
	}

	@Override
	public void setImage(Image image) {
		super.setImage(image);
		parent.redraw();
	}

	/**
	 * SWT's checkSubclass throws for subclasses outside its own packages, so this empty override
	 * is what lets this class extend Item.
	 */
	@Override
	protected void checkSubclass() {
		// subclassing the item is intended
	}
}
