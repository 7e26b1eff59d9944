/*
 * Menu action that, when run, clears the favourites drawer it was built with and resets the
 * favourite preference of every entry it held, via FavouritesUtil.removeAll.
 */
package com.dravera.pas.platform.gui.palette.favourites;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.jface.action.Action;

public class RemoveAllFromFavouritesAction extends Action {
	protected final PaletteDrawer favouritesDrawer;
	
	public RemoveAllFromFavouritesAction(PaletteDrawer favouritesDrawer) {
		super(PASMessages.RemoveAllFromFavourites_ActionText);
		this.favouritesDrawer = favouritesDrawer;
	}
	
	@Override
	public void run() {
		FavouritesUtil.removeAll(favouritesDrawer);
	}
}
