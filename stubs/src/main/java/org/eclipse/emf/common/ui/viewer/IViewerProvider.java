// Stand-in for org.eclipse.emf.common.ui.viewer.IViewerProvider (EMF Common UI), which Maven
// Central does not serve. A part that shows a viewer.
package org.eclipse.emf.common.ui.viewer;

import org.eclipse.jface.viewers.Viewer;

public interface IViewerProvider {

	Viewer getViewer();
}
