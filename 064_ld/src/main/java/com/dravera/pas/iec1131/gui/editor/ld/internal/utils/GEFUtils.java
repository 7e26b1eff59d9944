/*
 * Helps a GEF ladder editor find figures and edit parts near the mouse, refresh edit parts and
 * select them. Cursor positions come from the SWT display, converted to control coordinates and,
 * if needed, shifted by the viewport's scroll offset. The search methods then test them against
 * the children of a parent figure, either by exact hit, by stepped horizontal probes or by the
 * smallest Euclidean distance. Model objects map to edit parts through the viewer's edit part
 * registry, and selection is deferred to the UI event loop.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GroundRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PowerRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.widgets.Display;

public class GEFUtils {

	/**
	 * Distance limit for findClosestFigureAbove: a candidate must be strictly closer than 30
	 * pixels.
	 */
	private static final int VERTICAL_SEARCH_TOLERANCE = 30;
	/**
	 * Bound on the step counter of the rightward probe in findChildAtPosition, before the caller's
	 * add is included.
	 */
	private static final int HORIZONTAL_SEARCH_TOLERANCE_CLOSEST = 20;
	/**
	 * Bound on the step counter of the leftward probe in searchForClosestFigureToLeft.
	 */
	private static final int HORIZONTAL_SEARCH_TOLERANCE_LEFT = 1000;

	public static void refreshChildren(EditPart parent) {
		Iterator i = parent.getChildren().iterator();
		while (i.hasNext()) {
			EditPart child = (EditPart) i.next();
			child.refresh();
		}
	}

	/**
	 * The layer is validated after every child refresh rather than once at the end.
	 */
	public static void refreshChildrenAndForceRelayout(EditPart parent, IFigure layer) {
		Iterator i = parent.getChildren().iterator();
		while (i.hasNext()) {
			EditPart child = (EditPart) i.next();
			child.refresh();
			layer.validate();// Should make this thing layout itself
		}
	}

	// Find the EditPart of a child for a given figure
	public static GraphicalEditPart findEPFromFigure(GraphicalEditPart root, IFigure figure) {
		// Only direct children are searched, and figures are matched by identity; no match gives
		// null.
		Iterator<?> iterator = root.getChildren().iterator();
		GraphicalEditPart child;
		do {
			if (!iterator.hasNext()) {
				return null;
			}
			child = (GraphicalEditPart) iterator.next();
		} while (figure != child.getFigure());
		return child;
	}

	public static EditPart findEditPart(EditPartViewer viewer, Object model) {
		if (model == null)
			return null;
		return (EditPart) viewer.getEditPartRegistry().get(model);
	}

	/**
	 * Falls back to a neighbouring model when the model itself has no edit part. A PrimeInput maps
	 * to the first input of its first output socket, and a PrimeOutput to the first output of its
	 * first input socket. Both lists must be non-empty, because get(0) throws on an empty list.
	 */
	public static EditPart findModelOrPrimeEditPart(EditPartViewer viewer, Object model) {
		if (model == null)
			return null;
		if ((viewer.getEditPartRegistry().get(model) == null)) {
			if (model instanceof PrimeInput) {
				model = ((OutputSocket) ((PrimeInput) model).getOutputSockets().get(0)).getInputs().get(0);
				return (EditPart) viewer.getEditPartRegistry().get(model);
			} else if (model instanceof PrimeOutput) {
				model = ((InputSocket) ((PrimeOutput) model).getInputSockets().get(0)).getOutputs().get(0);
				return (EditPart) viewer.getEditPartRegistry().get(model);
			} else {
				return null;
			}
		} else
			return (EditPart) viewer.getEditPartRegistry().get(model);
	}

	public static void findAndSelectEditPart(final LadderEditor editor, final Object model) {
		Object editPart = findEditPart((EditPartViewer) editor
				.getSelectionProvider(), model);
		selectEditPart(editor, editPart);
	}

	public static void selectEditPart(final LadderEditor editor, final Object editPart) {
		if ((editPart != null) && ((editPart instanceof EditPart))) {
			// Display.getCurrent() is only non-null on the UI thread, so this must be called
			// there. The selection itself runs later, from the event loop. A null editPart or a
			// non-EditPart is ignored silently.
			Display.getCurrent().asyncExec(new Runnable() {
				@Override
				public void run() {
					editor.selectEditPart((EditPart) editPart);
				}
			});
		}
	}

	public static IFigure findChildAtPosition(IFigure parent, org.eclipse.draw2d.geometry.Point cursorPosition,
			int add, boolean dnd) {
		org.eclipse.draw2d.geometry.Point point;
		// The exact-hit check uses a copy, and the probe replaces cursorPosition with new points,
		// so the caller's point is never changed.
		point = new org.eclipse.draw2d.geometry.Point(cursorPosition);
		for (int i = 0; i < parent.getChildren().size(); ++i) {
			IFigure child = (IFigure) parent.getChildren().get(i);
			// An exact hit may return any child, including a power or ground rail.
			if (child.containsPoint(point)) {
				return child;
			}
		}
		if (!dnd) {
			int checkDist = 1;
			// Each step moves the probe further right by a growing amount. With add 0 the counter
			// runs from 1 to 19, so the offsets are 1, 3, 6, 10 and so on, up to 190 pixels. Rails
			// are skipped here. In dnd mode there is no probe, and a miss gives null.
			while (checkDist < (HORIZONTAL_SEARCH_TOLERANCE_CLOSEST + add)) {
				cursorPosition = new org.eclipse.draw2d.geometry.Point(cursorPosition.x + checkDist++, cursorPosition.y);
				for (int i = 0; i < parent.getChildren().size(); ++i) {
					IFigure child = (IFigure) parent.getChildren().get(i);
					if ((child.getBounds().contains(cursorPosition)) && !(child instanceof PowerRailFigure)
							&& !(child instanceof GroundRailFigure)) {
						return child;
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}

	public static double calculateDistance(org.eclipse.draw2d.geometry.Point point1, org.eclipse.draw2d.geometry.Point point2) {
		return point1.getDistance(point2);
	}

	public static IFigure findClosestFigureAbove(IFigure parent, org.eclipse.draw2d.geometry.Point cursorPosition) {
		double minDistance = VERTICAL_SEARCH_TOLERANCE;
		IFigure above = null;
		for (int i = 0; i < parent.getChildren().size(); ++i) {
			IFigure child = (IFigure) parent.getChildren().get(i);
			// The bottom-center point is lifted 5 pixels. For bounds (0,0,40,20) it becomes
			// (20,15), so a cursor at (20,40) is 25 away and qualifies, while one at (20,50) is 35
			// away and does not. On equal distances the earlier child wins.
			org.eclipse.draw2d.geometry.Point childBottom = child.getBounds().getBottom();
			childBottom.y -= 5;
			boolean isAbove = isAbove(childBottom, cursorPosition);

			if (isAbove) {
				double distance = calculateDistance(cursorPosition, childBottom);
				if (distance < minDistance) {
					minDistance = distance;
					above = child;
				}
			}
		}
		return above;
	}

	private static boolean isAbove(org.eclipse.draw2d.geometry.Point childBottom, org.eclipse.draw2d.geometry.Point cursorPosition) {
		// A bottom level with the cursor counts as above.
		if (childBottom.y <= cursorPosition.y) {
			return true;
		} else {
			return false;
		}
	}

	public static IFigure searchForClosestFigureToLeft(IFigure parent, org.eclipse.draw2d.geometry.Point cursorPosition,
			boolean dnd) {
		// With dnd false this already includes the rightward probe, so the leftward probe only
		// runs when both the exact hit and the rightward probe failed, or when they returned a
		// ground rail.
		IFigure child = findChildAtPosition(parent, cursorPosition, 0, dnd);
		if ((child instanceof GroundRailFigure) || child == null) {
			IFigure searchChild = null;
			int checkDist = 1;
			// Probes leftward with the same growing step as the rightward search, so the 999 steps
			// reach roughly 500000 pixels left. The search also runs when the exact hit was a
			// ground rail. The power rail counts: on an empty rung it is the only symbol left of
			// the line.
			while (checkDist < HORIZONTAL_SEARCH_TOLERANCE_LEFT) {
				cursorPosition = new org.eclipse.draw2d.geometry.Point(cursorPosition.x
						- checkDist++, cursorPosition.y);
				for (int i = 0; i < parent.getChildren().size(); ++i) {
					searchChild = (IFigure) parent.getChildren().get(i);
					if ((searchChild.getBounds().contains(cursorPosition))
							&& !(searchChild instanceof GroundRailFigure)) {
						return searchChild;
					}
				}
			}
		}
		// With dnd set, only a figure found by the leftward probe is returned; a direct hit or a
		// ground rail gives null.
		if (dnd) {
			return null;
		} else {
			return child;
		}
	}

	/**
	 * There is no distance limit: the nearest child whose center x is at or left of the cursor
	 * wins, or null if there is none.
	 */
	public static IFigure findClosestFigureToLeft(IFigure parent, org.eclipse.draw2d.geometry.Point cursorPosition) {
		double minDistance = Double.POSITIVE_INFINITY;
		IFigure onLeft = null;
		for (int i = 0; i < parent.getChildren().size(); ++i) {
			IFigure child = (IFigure) parent.getChildren().get(i);
			org.eclipse.draw2d.geometry.Point childCenter = child.getBounds().getCenter();
			if (isOnTheLeft(childCenter, cursorPosition)) {
				double distance = calculateDistance(cursorPosition, childCenter);
				if (distance < minDistance) {
					minDistance = distance;
					onLeft = child;
				}
			}
		}
		return onLeft;
	}

	private static boolean isOnTheLeft(org.eclipse.draw2d.geometry.Point p1, org.eclipse.draw2d.geometry.Point p2) {
		if (p1.x <= p2.x) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true as soon as any element is a RungEditPart; an empty collection gives false.
	 */
	public static boolean isRungSelected(Collection<?> selecteEditParts) {

		Iterator<?> iter = selecteEditParts.iterator();
		Object o;
		do {
			if (!iter.hasNext()) {
				return false;
			}
			o = iter.next();
		} while (!(o instanceof RungEditPart));

		return true;
	}

	public static Point getCursorPosition(GraphicalViewer viewer) { // For
																	// Viewport!

		Display display = Display.getDefault();
		// The cursor position is converted from display to control coordinates.
		org.eclipse.swt.graphics.Point point = viewer.getControl().toControl(display.getCursorLocation());

		org.eclipse.draw2d.geometry.Point location;
		// The viewer's control must be a FigureCanvas, or this cast fails.
		FigureCanvas figureCanvas = (FigureCanvas) viewer.getControl();
		location = figureCanvas.getViewport().getViewLocation();

		// Adding the scroll offset gives content coordinates. For example, control point (100,50)
		// with the view scrolled to (0,300) becomes (100,350).
		return new Point(point.x + location.x, point.y + location.y);
	}

	public static Point getCursorPositionWithoutViewport(GraphicalViewer viewer) { // Without Viewport!
		Display display = Display.getDefault();
		org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(display.getCursorLocation());

		// Plain control coordinates; these match getCursorPosition only while the view is
		// unscrolled.
		return new org.eclipse.draw2d.geometry.Point(cor.x, cor.y);
	}

	public static String findLabelTextClosestTo(CompareContactFigure figure, org.eclipse.draw2d.geometry.Point location) {
		String retVal = "";
		org.eclipse.draw2d.geometry.Point childCenter = figure.getBounds().getCenter();
		// The split is at the figure's vertical center: at or above it picks the top variable
		// name, below it picks the bottom one. The empty initial value is always overwritten.
		if (isCursorAbove(childCenter, location)) {
			retVal = figure.getVarName();
		} else {
			retVal = figure.getBottomVarName();
		}
		return retVal;
	}

	private static boolean isCursorAbove(org.eclipse.draw2d.geometry.Point childBottom, org.eclipse.draw2d.geometry.Point cursorPosition) {
		// The first parameter receives the figure center, not its bottom, and equal y counts as
		// above.
		if (cursorPosition.y <= childBottom.y) {
			return true;
		} else {
			return false;
		}
	}

}
