// Stand-in for org.eclipse.gef.palette.PaletteToolbar of GEF releases after 3.2 (GEF 3.2, the
// release on Maven Central, has none): the ladder editor's palette puts its tools into one.
package org.eclipse.gef.palette;

/**
 * A row of tools at the top of the palette; GEF 3.2's palette shows it as a group.
 */
public class PaletteToolbar extends PaletteGroup {

	public PaletteToolbar(String label) {
		super(label);
	}
}
