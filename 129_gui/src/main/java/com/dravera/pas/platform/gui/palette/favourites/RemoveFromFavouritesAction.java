/*
 * Menu action that, when run, removes the drawer entry whose id matches the stored palette entry
 * and resets that id's favourite preference.
 */
package com.dravera.pas.platform.gui.palette.favourites;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.jface.action.Action;

public class RemoveFromFavouritesAction extends Action {
	protected final PaletteDrawer favouritesDrawer;
	protected final PaletteEntry paletteEntry;
	
	public RemoveFromFavouritesAction(PaletteDrawer favouritesDrawer, PaletteEntry paletteEntry) {
		super(PASMessages.RemoveFromFavourites_ActionText);
		this.favouritesDrawer = favouritesDrawer;
		this.paletteEntry = paletteEntry;
	}
	
	@Override
	public void run() {
		// A null entry gives a null id, which FavouritesUtil.remove ignores entirely.
		FavouritesUtil.remove(favouritesDrawer, paletteEntry == null ? null : paletteEntry.getId());
	}
}
