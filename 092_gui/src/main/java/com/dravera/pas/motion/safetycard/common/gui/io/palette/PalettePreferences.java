/*
 * Fixed GEF flyout palette preferences: the width is 400, the dock location is constant, and the
 * palette state is 4 unless the constructor receives another value; all three setters ignore what
 * GEF asks them to store.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.palette;

import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;

/**
 * This class stores the information about the starting position of palette. 
 * 
 */
public class PalettePreferences implements FlyoutPaletteComposite.FlyoutPreferences {
	private static final int WIDTH=400; //default
	private int PALETTESTATE=4;

	public PalettePreferences() {
	}
	
	public PalettePreferences(int state) {
		PALETTESTATE=state;
	}
	
	@Override
	public int getDockLocation() {
		return 16;
	}

	@Override
	public int getPaletteState() {
		return PALETTESTATE;
	}

	@Override
	public int getPaletteWidth() {
		return WIDTH;
	}

	@Override
	public void setDockLocation(int location) {
		//not implemented
	}

	@Override
	public void setPaletteState(int state) {
	}

	@Override
	public void setPaletteWidth(int width) {
	}

}
