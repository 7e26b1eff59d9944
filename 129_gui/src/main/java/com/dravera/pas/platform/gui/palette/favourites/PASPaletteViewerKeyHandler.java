package com.dravera.pas.platform.gui.palette.favourites;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.PaletteViewerKeyHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

public class PASPaletteViewerKeyHandler extends PaletteViewerKeyHandler {
	
	public PASPaletteViewerKeyHandler(PaletteViewer viewer) {
		super(viewer);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// The base handler always runs first. True is returned for DEL even when nothing was
		// removed.
		super.keyPressed(event);
		
		if(event.keyCode == SWT.DEL) {
			// The focus model is assumed to be a PaletteEntry with a non-null id; otherwise
			// this throws.
			PaletteEntry paletteEntry = (PaletteEntry)getFocusEditPart().getModel();
			PaletteDrawer paletteDrawer = null;
			if (!paletteEntry.getId().equals("") && paletteEntry.getParent() instanceof PaletteDrawer) {
				paletteDrawer = (PaletteDrawer)paletteEntry.getParent();
				// The drawer's label as FavouritesUtil gives it, in the program's language.
				if(paletteDrawer.getLabel().equals(PASMessages.Favourite_Blocks)) {
					FavouritesUtil.remove(paletteDrawer, paletteEntry.getId());
				}
			}
			return true;
		}
		
		return false;
	}
}
