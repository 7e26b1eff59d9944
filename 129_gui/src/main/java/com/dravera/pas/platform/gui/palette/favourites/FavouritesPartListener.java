package com.dravera.pas.platform.gui.palette.favourites;

import org.eclipse.gef.EditDomain;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Listens to the part's activation. Should be used to refresh the favourites's condition (add newly configured FB's)
 */
public class FavouritesPartListener implements IPartListener {
	private final IWorkbenchPart part;
	private final EditDomain editDomain;
	
	public FavouritesPartListener(IWorkbenchPart part, EditDomain editDomain) {
		super();
		this.part = part;
		this.editDomain = editDomain;
	}

	/**
	 * Parts other than the one this listener was built for are ignored, because one listener is
	 * registered per editor part.
	 */
	public void partActivated(IWorkbenchPart part) {
		if(this.part == part) {
			PaletteViewer paletteViewer = editDomain.getPaletteViewer();
			if(paletteViewer != null) {
				// no refresh while a creation tool is active
				Object activeTool = paletteViewer.getActiveTool();
				if( ! (activeTool instanceof CreationToolEntry)) {
					FavouritesUtil.refreshFavouriteEntries(paletteViewer);
				}
			}
		}
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
	}
}
