// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.ViewService of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Makes the views of diagrams: asks the view providers added by the diagram plug-ins.
 */
public class ViewService {

	private static final ViewService INSTANCE = new ViewService();

	private final List<IViewProvider> providers = new ArrayList<IViewProvider>();

	public static ViewService getInstance() {
		return INSTANCE;
	}

	public synchronized void addProvider(IViewProvider provider) {
		providers.add(provider);
	}

	/**
	 * @return the new diagram of the kind for the element, or null if no provider makes it
	 */
	public static Diagram createDiagram(final EObject context, String kind, PreferencesHint preferencesHint) {
		IAdaptable adapter = new IAdaptable() {
			@SuppressWarnings("unchecked")
			public <T> T getAdapter(Class<T> type) {
				return type.isInstance(context) ? (T) context : null;
			}
		};
		List<IViewProvider> current;
		synchronized (INSTANCE) {
			current = new ArrayList<IViewProvider>(INSTANCE.providers);
		}
		// Providers are tried in the order they were added through addProvider, with no priority
		// ranking; GMF's view service reads its providers from the view providers extension point
		// and asks them by priority.
		for (IViewProvider provider : current) {
			Diagram diagram = provider.createDiagram(adapter, kind, preferencesHint);
			if (diagram != null) {
				return diagram;
			}
		}
		return null;
	}
}
