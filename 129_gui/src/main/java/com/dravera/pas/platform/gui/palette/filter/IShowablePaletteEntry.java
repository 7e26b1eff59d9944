package com.dravera.pas.platform.gui.palette.filter;

/**
 * A {@link PaletteEntry} which may be shown by a filtering palette if {@link #isShowable()} returns true.
 * 
 */
public interface IShowablePaletteEntry {

    /**
     * @return whether the implementing {@link PaletteEntry} may be displayed
     */
    boolean isShowable();
}
