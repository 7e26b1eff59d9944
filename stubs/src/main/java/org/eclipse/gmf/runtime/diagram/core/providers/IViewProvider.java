// Stand-in for org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Makes the views of the diagrams it knows.
 */
public interface IViewProvider {

	/**
	 * @return the new diagram of the kind for the element the adapter adapts to, or null if the
	 *         provider does not make diagrams of that kind
	 */
	Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint);
}
