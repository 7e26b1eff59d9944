package com.dravera.pas.iec1131.gui.editor.sfc.common;

import com.dravera.pas.iec1131.gui.editor.sfc.commands.TextReplaceCommand;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCObject;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.SFCDiagramEditPart;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.HighlightTextInNodeRunnable;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.RefreshRunnable;
import com.dravera.pas.iec1131.gui.editor.sfc.tools.SelectEditPartRunnable;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Utility class for SFC UI operations.
 */
public class SFCUIUtilities {

	/**
	 * Checks if the location being handled in this {@link LocationRequest} is in
	 * the area of the provided figure.
	 * 
	 * @param figure
	 * @param request
	 * @return
	 */
	public static boolean isRequestWithinBoundsOf(IFigure figure, LocationRequest request) {
		// The location is copied because translateToRelative changes the point in place;
		// translating the request's own point would shift it for every later reader of the
		// request.
		Point requestLocation = request.getLocation().getCopy();
		// Request locations are in absolute viewer coordinates, while containsPoint expects the
		// figure's relative coordinates, so the point is converted first.
		figure.translateToRelative(requestLocation);
		return figure.containsPoint(requestLocation);
	}

	/**
	 * Return's the current y/x coordinates of the cursor, without taking scroll
	 * positions into account.<br>
	 * This is important as the mouse event may provide the coordinates
	 * appropriately examined to the scroll position.
	 * 
	 * @param viewer
	 * @return point not considering scroll positions.
	 */
	public static Point getCursorPositionWithoutViewport(GraphicalViewer viewer) {
		// Display reports the cursor in screen coordinates; toControl makes it relative to the
		// viewer control, so the control's top-left corner is (0, 0) whatever the scroll position.
		Display display = Display.getDefault();
		org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(display.getCursorLocation());

		return new Point(cor.x, cor.y);
	}

	/**
	 * Returns the cursor in diagram coordinates, which is the control-relative position plus the
	 * viewport's scroll offset. A cursor at (10, 20) in the control with the view scrolled to
	 * (100, 300) gives (110, 320).
	 */
	public static Point getCursorPosition(GraphicalViewer viewer) {
		Display display = Display.getDefault();
		org.eclipse.swt.graphics.Point point = viewer.getControl().toControl(display.getCursorLocation());
		Point mousePosition = null;

		// The viewer's control must be a FigureCanvas, or this cast throws ClassCastException.
		FigureCanvas figureCanvas = (FigureCanvas) viewer.getControl();
		Point viewlocation = figureCanvas.getViewport().getViewLocation();

		mousePosition = new Point(point.x + viewlocation.x, point.y + viewlocation.y);

		return mousePosition;

	}

	/**
	 * Returns a flag indicating whether the user has the rights to modify the
	 * specific POU this SFC diagram belongs to and its project is active.
	 * 
	 * @return
	 */
	public static boolean isModificationAllowed(Object object) {
		// Only a POU or an SFCObject is accepted; any other argument, including null, throws
		// IllegalArgumentException rather than returning false.
		EObject eObject = null;
		if (object instanceof POU) {
			eObject = (POU) object;
		} else if (object instanceof SFCObject) {
			eObject = (SFCObject) object;
		} else {
			throw new IllegalArgumentException("Object must be of type WithConnections, ActionContainer or POU ");
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);
		// Modification needs both user authorization for the element and an active project.
		if (POUController.isUserAuthorized(eObject) && pasProject.isActive()) {
			return true;
		}

		return false;
	}
	
	/**
	 * Returns empty when the registry has no entry for the model or the entry is not an EditPart,
	 * so callers never get null.
	 */
	public static Optional<EditPart> getEditPartForModelInstance(Object mInstance, EditPartViewer viewer) {
		Object part = viewer.getEditPartRegistry().get(mInstance);

		return part instanceof EditPart ? Optional.of((EditPart) part) : Optional.empty();
	}

	/**
	 * Only selected EditParts whose model is an SFCObject are collected. A selection that is not
	 * structured yields an empty collection, never null.
	 */
	public static Collection<SFCObject> getModelsFromSelection(ISelection selection) {
		Collection<SFCObject> selectedObjects = new ArrayList<>();
		
		if (selection instanceof StructuredSelection) {
			Iterator selectionIter = ((StructuredSelection) selection).iterator();
			while (selectionIter.hasNext()) {
				Object selectedPart = selectionIter.next();
				if (selectedPart instanceof EditPart && ((EditPart) selectedPart).getModel() instanceof SFCObject) {
					selectedObjects.add((SFCObject) ((EditPart) selectedPart).getModel());
				}
			}
			
			return selectedObjects;
		}
		
		return selectedObjects;
	}

	/**
	 * Returns an {@link EditPart} for the {@link SFCDiagram} and the id provided via
	 * parameter.
	 * 
	 * @param modelID
	 *            - Guid assigned to the element as id.
	 * @param diagram
	 *            - Diagram where to search for the element.
	 * @param viewer
	 *            - The {@link GraphicalViewer} providing the EditPartRegistry
	 * @return Optional {@link EditPart}
	 */
	public static Optional<EditPart> getEditPartRelatedToID(String modelID, SFCDiagram diagram, GraphicalViewer viewer) {
		// Lookup only; the part is neither revealed nor selected.
		return showEditPartRelatedToID(modelID, diagram, viewer, false, false);
	}
	
	/**
	 * Returns an {@link EditPart} for the {@link SFCDiagram} and the id provided via
	 * parameter and optionally reveals and selects the {@link EditPart} within the {@link EditPartViewer} s Control.
	 * 
	 * @param modelID
	 *            - Guid assigned to the element as id.
	 * @param diagram
	 *            - Diagram where to search for the element.
	 * @param viewer
	 *            - The {@link GraphicalViewer} providing the EditPartRegistry
	 * @param revealEditPart
	 * @param selectEditPart
	 * @return Optional {@link EditPart}
	 */
	public static Optional<EditPart> showEditPartRelatedToID(String modelID, SFCDiagram diagram, GraphicalViewer viewer, boolean revealEditPart, boolean selectEditPart) {
		EditPart editPart = null;
		// Returns empty when no node has this ID, or when neither the node nor any ancestor below
		// the diagram has an EditPart.
		IWithID iWithIdObject = SfcModelUtil.findNodeById(diagram, modelID);
		if (iWithIdObject != null) {
			editPart = (EditPart) viewer.getEditPartRegistry().get(iWithIdObject);
			
			//We might possibly have to handle cross transition / cross step connections which we don't have EditParts for, so lets traverse upwards
			editPart = editPart == null ? traverseUpToParentWithEditPart(iWithIdObject, viewer) : editPart;
			
			//Reveal the EditPart, if desired. This scrolls the control viewport's content by as less as possible in order to let the search result appear within the viewport.
			if(editPart != null && revealEditPart) {
				viewer.reveal(editPart);
			}
			
			if(editPart != null && selectEditPart) {
				viewer.select(editPart);
			}
		}

		return Optional.ofNullable(editPart);
	}

	/**
	 * Traverses up the model of the specific {@link IWithID} element <br>
	 * When the element is for example a {@link Node} of the model, we may want
	 * to identify an EditPart which possibly encapsulates the Node, its
	 * transitions and actions and so on.
	 * 
	 * @param iWithIdObject
	 *            - He model element, whose parents shall be used for the EditPart
	 *            search.
	 * @param sfcPfGraphicalViewer
	 *            - The {@link GraphicalViewer} for the specific SFC diagram.
	 * @return An {@link EditPart} possibly encapsulating the specific element.
	 */
	private static EditPart traverseUpToParentWithEditPart(IWithID iWithIdObject, GraphicalViewer sfcPfGraphicalViewer) {
		// Starts at the container because the caller has already found no EditPart for the element
		// itself.
		EObject tempEObject = iWithIdObject.eContainer();
		EditPart editPartToReveal = null;
		// The walk stops at the SFCDiagram without looking it up, so the diagram's own EditPart is
		// never returned. Null means no intermediate container has an EditPart.
		while (!(tempEObject instanceof SFCDiagram)) {
			editPartToReveal = (EditPart) sfcPfGraphicalViewer.getEditPartRegistry().get(tempEObject);
			if (editPartToReveal != null) {
				break;
			}

			tempEObject = tempEObject.eContainer();
		}

		return editPartToReveal;
	}

	/**
	 * Traverses upwards from the specific {@link EditPart} to the root
	 * {@link SFCDiagramEditPart}
	 * 
	 * @param sourceEditPart
	 *            - {@link EditPart} to traverse upwards from.
	 * @return {@link SFCDiagramEditPart}
	 */
	public static SFCDiagramEditPart reverseUpToRoot(EditPart sourceEditPart) {
		EditPart editPart = sourceEditPart;
		// The loop only ends on an SFCDiagramEditPart, so the source part must lie beneath one.
		while (!(editPart instanceof SFCDiagramEditPart)) {
			editPart = editPart.getParent();
		}

		return editPart instanceof SFCDiagramEditPart ? (SFCDiagramEditPart) editPart : null;
	}
	
	/**
	 * Selects the specific node described by its EObject representation in the
	 * {@link SFCDiagram}
	 * 
	 * @param withLabel
	 *            - {@link IWithLabel}
	 * @param sfcDiagram
	 *            - {@link SFCDiagram} to search for the node within.
	 * @param viewer
	 *            - {@link GraphicalViewer}
	 * @param enablePostEditing
	 *            - Not evaluated.
	 */
	public static void selectNode(IWithLabel withLabel, SFCDiagram sfcDiagram, GraphicalViewer viewer, boolean enablePostEditing) {
		// A null label does nothing; enablePostEditing is ignored.
		if (withLabel != null) {
			SelectEditPartRunnable r = new SelectEditPartRunnable(withLabel, sfcDiagram, viewer);
			// syncExec runs the selection on the UI thread and blocks the caller until it
			// completes, so this may be called from any thread.
			Display.getDefault().syncExec(r);
		}
	}

	/**
	 * Highlights the specific text in the node
	 * 
	 * @param match
	 *            - The {@link SFCFindAndReplaceMatcher} containing information
	 *            about the match.
	 * @param highlight
	 *            - Flag for indicating whether to highlight or unhighlight the
	 *            node.
	 * @param viewer
	 *            - The {@link GraphicalViewer} providing the EditPart where to
	 *            transfer the highlighting request to.
	 * @param clearOldHighlights
	 *            - Indicates whether previous highlights should be cleared.
	 */
	public static void highlightTextInNode(SFCFindAndReplaceMatcher match, boolean highlight, GraphicalViewer viewer, boolean clearOldHighlights) {
		HighlightTextInNodeRunnable r = new HighlightTextInNodeRunnable(match, highlight, viewer, clearOldHighlights);
		// Runs on the UI thread and blocks until the highlight is applied.
		Display.getDefault().syncExec(r);
	}

	/**
	 * Does the replace text command execution
	 * 
	 * @param replaceText
	 *            - Text to replace with.
	 * @param lastMatch
	 *            - The {@link SFCFindAndReplaceMatcher} containing information
	 *            about the match.
	 * @param viewer
	 *            - The {@link GraphicalViewer} whose command stack executes
	 *            the replace command.
	 */
	public static void replaceTextSelection(String replaceText, boolean regExReplace, SFCFindAndReplaceMatcher lastMatch, GraphicalViewer viewer) {
		Command command = new TextReplaceCommand(lastMatch, replaceText);
		// Executing through the viewer's command stack makes the replacement undoable.
		viewer.getEditDomain().getCommandStack().execute(command);

	}

	public static void refreshSFCElement(SFCObject sfcElement, GraphicalViewer viewer) {
		// Runs the refresh on the UI thread and blocks until it completes.
		RefreshRunnable r = new RefreshRunnable(viewer, sfcElement);
		Display.getDefault().syncExec(r);
	}
}
