/*
 * Builds a throwaway GMF viewer on a new hidden shell, so that a diagram's edit parts and figures
 * exist without an open editor. The caller gets the diagram edit part; a page edit part comes back
 * already set to the off-screen detail state.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.util;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Helpers of the printing of multi pages.
 */
public final class PmultiPrintHelper {

	private PmultiPrintHelper() {
	}

	/**
	 * Shows the diagram in a viewer off screen (on a hidden shell), to print or export it.
	 * 
	 * @return the edit part of the diagram, with the edit parts of its views
	 */
	public static DiagramEditPart createDiagramEditPart(Diagram diagram, PreferencesHint preferencesHint) {
		// The shell is never opened, so nothing appears on screen.
		Shell shell = new Shell(Display.getDefault());
		DiagramGraphicalViewer viewer = new DiagramGraphicalViewer();
		viewer.createControl(shell);
		// The viewer needs an edit domain before its contents are set; this one has no editor
		// part.
		viewer.setEditDomain(new DefaultEditDomain(null));
		RootEditPart root = EditPartService.getInstance().createRootEditPart(diagram);
		// Falls back to a plain diagram root when the service offers none.
		viewer.setRootEditPart(root != null ? root : new DiagramRootEditPart());
		viewer.setEditPartFactory(EditPartService.getInstance());
		viewer.setContents(diagram);
		// flush lets pending updates complete, so the contents are ready before they are read.
		viewer.flush();
		DiagramEditPart diagramEditPart = (DiagramEditPart) viewer.getContents();
		// Only a page edit part gets the off-screen detail state; any other diagram edit part is
		// returned as it is.
		if (diagramEditPart instanceof PageEditPart) {
			((PageEditPart) diagramEditPart).setState(PageEditPart.State.OFFSCREEN_DETAIL);
		}
		return diagramEditPart;
	}
}
