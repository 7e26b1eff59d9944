/*
 * Menu action that adds a palette entry to the favourites drawer at a given index when run,
 * passing its three stored values to FavouritesUtil.add.
 */
package com.dravera.pas.platform.gui.palette.favourites;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.jface.action.Action;

public class AddToFavouritesAction extends Action {
	protected final PaletteDrawer favouritesDrawer;
	protected final int index;
	protected final PaletteEntry paletteEntry;
	
	public AddToFavouritesAction(PaletteDrawer favouritesDrawer, int index, PaletteEntry paletteEntry) {
		super(PASMessages.AddToFavourites_ActionText);
		this.favouritesDrawer = favouritesDrawer;
		this.index = index;
		this.paletteEntry = paletteEntry;
	}
	
	@Override
	public void run() {
		// The drawer gets a clone; an entry that is not an ICloneableEntry is skipped.
		FavouritesUtil.add(favouritesDrawer, index, paletteEntry);
	}
}
