// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.IPaletteProvider of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.ui.IEditorPart;

/**
 * Adds entries to the palette of a diagram editor.
 */
public interface IPaletteProvider {

	/**
	 * Adds the entries this provider has for the editor and its content to the palette root.
	 */
	void contributeToPalette(IEditorPart editor, Object content, PaletteRoot root);
}
