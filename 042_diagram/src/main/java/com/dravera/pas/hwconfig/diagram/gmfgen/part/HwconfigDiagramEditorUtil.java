package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Finding and selecting the edit parts of model elements in a hardware configuration diagram.
 * 
 * @generated
 */
public class HwconfigDiagramEditorUtil {

	/**
	 * Selects the edit parts in the editor's viewer and reveals the first one.
	 * 
	 * @generated
	 */
	public static void selectElementsInDiagram(DiagramDocumentEditor diagramPart, List<EditPart> editParts) {
		diagramPart.getDiagramGraphicalViewer().deselectAll();
		EditPart firstPrimary = null;
		for (EditPart nextPart : editParts) {
			if (nextPart == null) {
				continue;
			}
			diagramPart.getDiagramGraphicalViewer().appendSelection(nextPart);
			if (firstPrimary == null) {
				firstPrimary = nextPart;
			}
		}
		if (firstPrimary != null) {
			diagramPart.getDiagramGraphicalViewer().reveal(firstPrimary);
		} else if (!editParts.isEmpty()) {
			diagramPart.getDiagramGraphicalViewer().setSelection(StructuredSelection.EMPTY);
		}
	}

	/**
	 * @return the edit part below the diagram edit part that shows the element, or null
	 * @generated NOT
	 */
	public static EditPart findAssociatedEditPart(DiagramEditPart diagramEditPart, EObject element) {
		if (diagramEditPart == null || element == null) {
			return null;
		}
		return find(diagramEditPart, element);
	}

	private static EditPart find(EditPart parent, EObject element) {
		for (Object child : parent.getChildren()) {
			EditPart part = (EditPart) child;
			if (part instanceof IGraphicalEditPart && ((IGraphicalEditPart) part).resolveSemanticElement() == element) {
				return part;
			}
			EditPart found = find(part, element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
