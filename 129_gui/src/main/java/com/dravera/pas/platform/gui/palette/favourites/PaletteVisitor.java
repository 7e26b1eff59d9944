/*
 * Depth-first walk over a GEF palette tree that subclasses hook into by overriding
 * casePaletteDrawer and casePaletteEntry; any hook can call stop() to end the whole walk early.
 */
package com.dravera.pas.platform.gui.palette.favourites;

import java.util.List;

import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;

public class PaletteVisitor {
	/**
	 * Never cleared once set, so each walk needs a fresh visitor.
	 */
	private boolean stopped;
	
	/** starts the visitor with the paletteViewer's paletteRoot */
	public void apply(PaletteViewer paletteViewer) {
		casePaletteRoot(paletteViewer.getPaletteRoot());
	}
	
	public void casePaletteRoot(PaletteRoot paletteRoot) {
		casePaletteContainer(paletteRoot);
	}
	
	/**
	 * A drawer's hook runs before its children, nested containers recurse, and once stopped is set
	 * every level returns after its current child.
	 */
	public void casePaletteContainer(PaletteContainer paletteContainer) {
		if(paletteContainer instanceof PaletteDrawer) {
			casePaletteDrawer((PaletteDrawer) paletteContainer);
			if(stopped) {
				return;
			}
		}
		
		List entries = paletteContainer.getChildren();
		for(Object o : entries) {
			if(o instanceof PaletteContainer) {
				casePaletteContainer((PaletteContainer) o);
			}
			else if(o instanceof PaletteEntry) {
				casePaletteEntry((PaletteEntry) o);
			}
			
			if(stopped) {
				return;
			}
		}
	}
	
	public void casePaletteDrawer(PaletteDrawer paletteDrawer) {
	}
	
	public void casePaletteEntry(PaletteEntry paletteEntry) {
	}
	
	/** stops the visitor on the next possible occasion */
	protected void stop() {
		stopped = true;
	}
}
