// Stand-in for org.eclipse.gef.ui.palette.editparts.PaletteEditPart, the public palette edit part
// of GEF releases after 3.2; GEF 3.2 (the release on Maven Central) has it as
// org.eclipse.gef.internal.ui.palette.editparts.PaletteEditPart, which does the work.
package org.eclipse.gef.ui.palette.editparts;

import org.eclipse.gef.palette.PaletteEntry;

/**
 * The base of the edit parts of palette entries.
 */
public abstract class PaletteEditPart extends org.eclipse.gef.internal.ui.palette.editparts.PaletteEditPart {

	public PaletteEditPart(PaletteEntry model) {
		super(model);
	}
}
