// Stand-in for org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;

/**
 * Shows the element a problem marker names in the editor: the marker's "elementId" attribute is the
 * URI fragment of the view (or of its model element) in the diagram's resource; its edit part is
 * selected and revealed.
 */
public class MarkerNavigationService {

	/** The marker attribute holding the id of the element. */
	public static final String ELEMENT_ID = "elementId"; //$NON-NLS-1$

	private static final MarkerNavigationService INSTANCE = new MarkerNavigationService();

	public static MarkerNavigationService getInstance() {
		return INSTANCE;
	}

	public void gotoMarker(IEditorPart editor, IMarker marker) {
		if (!(editor instanceof DiagramEditor)) {
			return;
		}
		DiagramEditor diagramEditor = (DiagramEditor) editor;
		Diagram diagram = diagramEditor.getDiagram();
		String elementId = marker.getAttribute(ELEMENT_ID, null);
		if (diagram == null || elementId == null || diagram.eResource() == null) {
			return;
		}
		EditPartViewer viewer = diagramEditor.getDiagramGraphicalViewer();
		EObject target = findElement(diagram.eResource(), elementId);
		if (target == null || viewer == null) {
			return;
		}
		Object editPart = viewer.getEditPartRegistry().get(target);
		if (editPart == null) {
			// the marker names the model element: find the view that shows it
			for (java.util.Iterator<EObject> it = diagram.eAllContents(); it.hasNext();) {
				EObject view = it.next();
				if (view instanceof org.eclipse.gmf.runtime.notation.View
						&& ((org.eclipse.gmf.runtime.notation.View) view).getElement() == target) {
					editPart = viewer.getEditPartRegistry().get(view);
					if (editPart != null) {
						break;
					}
				}
			}
		}
		if (editPart instanceof EditPart) {
			viewer.setSelection(new StructuredSelection(editPart));
			viewer.reveal((EditPart) editPart);
		}
	}

	private EObject findElement(Resource resource, String id) {
		EObject element = resource.getEObject(id);
		if (element == null && resource.getResourceSet() != null) {
			for (Resource other : resource.getResourceSet().getResources()) {
				element = other.getEObject(id);
				if (element != null) {
					break;
				}
			}
		}
		return element;
	}
}
