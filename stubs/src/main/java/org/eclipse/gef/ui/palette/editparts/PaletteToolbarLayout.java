// Stand-in for org.eclipse.gef.ui.palette.editparts.PaletteToolbarLayout of GEF releases after 3.2;
// GEF 3.2 (the release on Maven Central) has it as
// org.eclipse.gef.internal.ui.palette.editparts.PaletteToolbarLayout, which does the work.
package org.eclipse.gef.ui.palette.editparts;

/**
 * Lays out the drawers of a palette, giving the spare height to the expanded ones.
 */
public class PaletteToolbarLayout extends org.eclipse.gef.internal.ui.palette.editparts.PaletteToolbarLayout {

	public PaletteToolbarLayout() {
		super();
	}
}
