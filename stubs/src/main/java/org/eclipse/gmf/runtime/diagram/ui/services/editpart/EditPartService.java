// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part factory of the diagram viewers: asks the edit part providers, those of the
 * extension point org.eclipse.gmf.runtime.diagram.ui.editpartProviders (elements
 * editpartProvider with a class attribute) and those added, for the edit part of a view.
 */
public class EditPartService implements EditPartFactory {

	private static final EditPartService INSTANCE = new EditPartService();

	private List<IEditPartProvider> providers;

	public static EditPartService getInstance() {
		return INSTANCE;
	}

	public synchronized void addProvider(IEditPartProvider provider) {
		getProviders().add(provider);
	}

	private synchronized List<IEditPartProvider> getProviders() {
		if (providers == null) {
			providers = new ArrayList<IEditPartProvider>();
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			if (registry != null) {
				for (IConfigurationElement element : registry
						.getConfigurationElementsFor("org.eclipse.gmf.runtime.diagram.ui.editpartProviders")) { //$NON-NLS-1$
					try {
						Object provider = element.createExecutableExtension("class"); //$NON-NLS-1$
						if (provider instanceof IEditPartProvider) {
							providers.add((IEditPartProvider) provider);
						}
					} catch (CoreException e) {
						// a provider that cannot be made provides nothing
					}
				}
			}
		}
		return providers;
	}

	public EditPart createGraphicEditPart(View view) {
		// Providers are asked in the order they were added, extension ones first, and the first
		// non-null part wins; GMF's services order their providers by declared priority.
		for (IEditPartProvider provider : new ArrayList<IEditPartProvider>(getProviders())) {
			EditPart part = provider.createGraphicEditPart(view);
			if (part != null) {
				return part;
			}
		}
		return null;
	}

	/**
	 * @return the root edit part a provider has for the diagram, or null
	 */
	public org.eclipse.gef.RootEditPart createRootEditPart(org.eclipse.gmf.runtime.notation.Diagram diagram) {
		for (IEditPartProvider provider : new ArrayList<IEditPartProvider>(getProviders())) {
			org.eclipse.gef.RootEditPart root = provider.createRootEditPart(diagram);
			if (root != null) {
				return root;
			}
		}
		return null;
	}

	public EditPart createEditPart(EditPart context, Object model) {
		return model instanceof View ? createGraphicEditPart((View) model) : null;
	}
}
