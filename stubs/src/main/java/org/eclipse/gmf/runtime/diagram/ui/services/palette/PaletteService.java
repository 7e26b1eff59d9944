// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteService of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.ui.IEditorPart;

/**
 * Fills the palettes of diagram editors: each provider of the extension point
 * org.eclipse.gmf.runtime.diagram.ui.paletteProviders (elements paletteProvider with a class
 * attribute) whose editor id attribute, if given, is the editor's site id, and each provider
 * added for the editor id, adds its entries.
 */
public class PaletteService {

	private static final PaletteService INSTANCE = new PaletteService();

	private final List<Object[]> providers = new ArrayList<Object[]>();

	public static PaletteService getInstance() {
		return INSTANCE;
	}

	/**
	 * Adds a provider for the editors of the id (all editors for null).
	 */
	public synchronized void addProvider(String editorId, IPaletteProvider provider) {
		providers.add(new Object[] { editorId, provider });
	}

	public void contributeToPalette(IEditorPart editor, Object content, PaletteRoot root) {
		String editorId = editor.getSite() == null ? null : editor.getSite().getId();
		List<Object[]> added;
		synchronized (this) {
			added = new ArrayList<Object[]>(providers);
		}
		// Added providers always contribute before extension ones, in the order added; GMF orders
		// palette providers by their declared priority.
		for (Object[] entry : added) {
			if (entry[0] == null || entry[0].equals(editorId)) {
				((IPaletteProvider) entry[1]).contributeToPalette(editor, content, root);
			}
		}
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			return;
		}
		for (IConfigurationElement element : registry
				.getConfigurationElementsFor("org.eclipse.gmf.runtime.diagram.ui.paletteProviders")) { //$NON-NLS-1$
			String id = element.getAttribute("editorId"); //$NON-NLS-1$
			if (id != null && !id.equals(editorId)) {
				continue;
			}
			try {
				Object provider = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (provider instanceof IPaletteProvider) {
					((IPaletteProvider) provider).contributeToPalette(editor, content, root);
				}
			} catch (CoreException e) {
				// a provider that cannot be made adds nothing
			}
		}
	}
}
