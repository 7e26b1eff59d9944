// Stand-in for org.eclipse.gmf.runtime.gef.ui.palette.customize.PaletteViewerEx of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.gef.ui.palette.customize;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.ui.palette.PaletteViewer;

/**
 * The palette viewer of the diagram editors. The callers use it as a plain palette viewer and
 * adapt its focus handling in subclasses.
 * <p>
 * Root palette edit parts written for GEF releases after 3.2 register the drawers' animator under
 * org.eclipse.gef.ui.palette.editparts.PaletteAnimator; the drawers of GEF 3.2 look it up under
 * their internal PaletteAnimator class: the registry answers the one under the other.
 */
public class PaletteViewerEx extends PaletteViewer {

	/** made on first use: the viewer's constructor already registers its root edit part */
	@SuppressWarnings("rawtypes")
	private Map registry;

	public PaletteViewerEx() {
		super();
	}

	@SuppressWarnings({ "rawtypes", "serial" })
	@Override
	public Map getEditPartRegistry() {
		if (registry == null) {
			registry = new HashMap() {
				@Override
				public Object get(Object key) {
					Object value = super.get(key);
					if (value == null && key == org.eclipse.gef.internal.ui.palette.editparts.PaletteAnimator.class) {
						value = super.get(org.eclipse.gef.ui.palette.editparts.PaletteAnimator.class);
					}
					return value;
				}
			};
		}
		return registry;
	}
}
