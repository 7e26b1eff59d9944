package com.dravera.pas.hwconfig.diagram.gmfgen.part.favorites;

import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;

import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.jface.action.IMenuManager;

/**
 * The favourite modules of the hardware configuration palette: the platform's favourites drawer.
 * 
 * @generated NOT
 */
public final class DeviceFavouritesUtil {

	private DeviceFavouritesUtil() {
	}

	/**
	 * Fills the favourites drawer of the palette again from the preferences.
	 */
	public static void refreshFavouriteEntries(PaletteViewer paletteViewer) {
		FavouritesUtil.refreshFavouriteEntries(paletteViewer);
	}

	/**
	 * Adds the favourite actions (add to and remove from the favourites) to the palette's menu.
	 */
	public static void contributeActions(IMenuManager menu, PaletteViewer paletteViewer) {
		FavouritesUtil.contributeActions(menu, paletteViewer);
	}
}
