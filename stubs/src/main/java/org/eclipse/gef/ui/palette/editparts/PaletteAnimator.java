// Stand-in for org.eclipse.gef.ui.palette.editparts.PaletteAnimator of GEF releases after 3.2;
// GEF 3.2 (the release on Maven Central) has it as
// org.eclipse.gef.internal.ui.palette.editparts.PaletteAnimator, which does the work.
package org.eclipse.gef.ui.palette.editparts;

import org.eclipse.gef.ui.palette.PaletteViewerPreferences;

/**
 * Animates the opening and closing of the drawers of a palette.
 */
public class PaletteAnimator extends org.eclipse.gef.internal.ui.palette.editparts.PaletteAnimator {

	public PaletteAnimator(PaletteViewerPreferences prefs) {
		super(prefs);
	}
}
