package com.dravera.pas.platform.gui.palette.favourites;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;

/**
 * The listener will automatically show the drawer if it wasn't visible and which is now has at least one visible
 * direct child.
 * <p/>
 * Use this class with consideration!
 * In general an <b>invisible</b> drawer should also be ignored by all of its children.
 */
public class FavouritesDrawerChildrenChangedListener implements PropertyChangeListener {
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only child-list changes on a drawer are handled. Other properties and other sources are
		// ignored.
		String propertyName = evt.getPropertyName();
		if("Children Changed".equals(propertyName)) {
			Object source = evt.getSource();
			if(source instanceof PaletteDrawer) {
				PaletteDrawer drawer = (PaletteDrawer) source;
				// The drawer is only ever made visible here, never hidden again, so it stays shown
				// after its last child is removed.
				if(!drawer.isVisible() && hasOneOrMoreVisibleChildren(drawer)) {
					drawer.setVisible(true);
				}
			}
		}
	}

	/**
	 * Only direct children count. Nested containers are PaletteEntry too, so a visible nested
	 * container counts even when it is empty.
	 */
	private boolean hasOneOrMoreVisibleChildren(PaletteDrawer drawer) {
		List children = drawer.getChildren();
		if(children != null && !children.isEmpty()) {
			for(Object c : children) {
				if(c instanceof PaletteEntry) {
					if(((PaletteEntry) c).isVisible())
						return true;
				}
			}
		}
		return false;
	}
}
