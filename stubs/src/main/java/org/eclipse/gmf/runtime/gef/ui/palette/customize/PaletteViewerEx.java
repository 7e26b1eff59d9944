// Stand-in for org.eclipse.gmf.runtime.gef.ui.palette.customize.PaletteViewerEx of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.gef.ui.palette.customize;

import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * The palette viewer of the diagram editors. The callers use it as a plain palette viewer and
 * adapt its focus handling in subclasses.
 */
public class PaletteViewerEx extends PaletteViewer {

	public PaletteViewerEx() {
		super();
	}
}
