/*
 * Collects the static helpers the graphical powerflow views use to relate the mouse pointer,
 * figures and edit parts. Cursor lookups start from the display's cursor location mapped into the
 * viewer control. Figure lookups then climb the parent chain to the nearest variable-name or value
 * figure, and edit-part lookups climb to the nearest main or rung part. getVarNameText rebuilds a
 * variable name from its figures, and UpdateTextOnce numbers the rungs before the diagram is
 * shown.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.utilities;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.MainEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.RungEditPartPF;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.IVarName;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueLEDFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.widgets.Control;

/**
 * Helpers of the graphical (LD, SFC) powerflow views: what lies under the mouse pointer, the view
 * and rung of an edit part, the text of a variable name.
 */
public final class PowerFlowLDUtilility
{
	private PowerFlowLDUtilility()
	{
	}

	/** The mouse pointer in the coordinates of the viewer's control. */
	private static Point getControlCursorPosition(GraphicalViewer viewer)
	{
		Control control = viewer.getControl();
		// getCursorLocation is in display coordinates; toControl maps it into the control's own
		// coordinates.
		org.eclipse.swt.graphics.Point p = control.toControl(control.getDisplay().getCursorLocation());
		return new Point(p.x, p.y);
	}

	/**
	 * The mouse pointer in the coordinates of the diagram figures (the scrolled content of the
	 * viewer).
	 */
	public static Point getFigureCursorPosition(GraphicalViewer viewer)
	{
		Point p = getControlCursorPosition(viewer);
		// Only a FigureCanvas adds its scroll position: control point (40, 20) with the view
		// scrolled to (0, 300) becomes figure point (40, 320); for any other control the control
		// point is returned unchanged.
		if (viewer.getControl() instanceof FigureCanvas)
		{
			p.translate(((FigureCanvas) viewer.getControl()).getViewport().getViewLocation());
		}
		return p;
	}

	/** The edit part under the mouse pointer, null if there is none. */
	public static EditPart getEditPartFromCursorPosition(GraphicalViewer viewer)
	{
		// Given the untranslated control point, unlike getFigureCursorPosition.
		return viewer.findObjectAt(getControlCursorPosition(viewer));
	}

	/** The figure under the mouse pointer, null if there is none. */
	private static IFigure getFigureUnderCursor(GraphicalViewer viewer)
	{
		// When the root edit part is not graphical there is no figure to search, so null is
		// returned.
		if (!(viewer.getRootEditPart() instanceof GraphicalEditPart))
		{
			return null;
		}
		Point p = getControlCursorPosition(viewer);
		return ((GraphicalEditPart) viewer.getRootEditPart()).getFigure().findFigureAt(p.x, p.y);
	}

	/**
	 * The variable name figure (an IVarName) under the mouse pointer, or holding the figure under
	 * it; null if the pointer is not on a variable name.
	 */
	public static Figure checkIfWatchedVarFigure(GraphicalViewer viewer)
	{
		// Starts at the innermost figure under the pointer and climbs through its parents, so a
		// label inside a variable name still finds that name; the first IVarName met wins.
		for (IFigure figure = getFigureUnderCursor(viewer); figure != null; figure = figure.getParent())
		{
			if (figure instanceof IVarName)
			{
				return (Figure) figure;
			}
		}
		return null;
	}

	/**
	 * The value figure of a displayer under the mouse pointer, or holding the figure under it;
	 * null if the pointer is not on a value.
	 */
	public static Figure checkIfWatchedValueFigure(GraphicalViewer viewer)
	{
		for (IFigure figure = getFigureUnderCursor(viewer); figure != null; figure = figure.getParent())
		{
			// Either kind of value figure counts, and the one nearest the pointer is returned.
			if (figure instanceof VarValueFigure || figure instanceof VarValueLEDFigure)
			{
				return (Figure) figure;
			}
		}
		return null;
	}

	/** The LD powerflow view showing the edit part. */
	public static LadderPowerFlowView getLadderPowerFlowView(EditPart editPart)
	{
		// The part itself counts; returns null when neither it nor any ancestor is a
		// MainEditPartPF, or when editPart is null.
		for (EditPart part = editPart; part != null; part = part.getParent())
		{
			if (part instanceof MainEditPartPF)
			{
				return ((MainEditPartPF) part).getLadderPowerFlowView();
			}
		}
		return null;
	}

	/** The rung holding the edit part, null if it lies in none. */
	public static RungEditPartPF findParentRung(EditPart editPart)
	{
		// The part itself counts if it is a rung; a null editPart gives null.
		for (EditPart part = editPart; part != null; part = part.getParent())
		{
			if (part instanceof RungEditPartPF)
			{
				return (RungEditPartPF) part;
			}
		}
		return null;
	}

	/**
	 * The variable name shown in the container figure; a name split into pieces (an array indexed
	 * by variables) is put together from its pieces.
	 */
	public static String getVarNameText(Figure containerFigure)
	{
		// An unsplit LDLabelDataContainer gives the name of its default figure directly; a split
		// container, any other figure, or a null default figure falls through to the walk over the
		// figure tree.
		if (containerFigure instanceof LDLabelDataContainer && !((LDLabelDataContainer) containerFigure).getIsSplit())
		{
			IVarName varName = ((LDLabelDataContainer) containerFigure).getDefaultVarNameFigure();
			if (varName != null)
			{
				return varName.getVarName();
			}
		}
		StringBuilder text = new StringBuilder();
		appendText(containerFigure, text);
		return text.toString();
	}

	private static void appendText(IFigure figure, StringBuilder text)
	{
		// An IVarName or a Label gives its text and ends the descent there, so its children are
		// never read as well.
		if (figure instanceof IVarName)
		{
			text.append(((IVarName) figure).getVarName());
			return;
		}
		if (figure instanceof Label)
		{
			text.append(((Label) figure).getText());
			return;
		}
		for (Object child : figure.getChildren())
		{
			if (!(child instanceof VarValueFigure) && !(child instanceof VarValueLEDFigure))
			{
				appendText((IFigure) child, text);
			}
		}
	}

	/**
	 * Numbers the rungs of the (copied) ladder diagram as the editor does, once before the view shows
	 * it: the rung labels and the rung colouring go by these numbers.
	 */
	public static void UpdateTextOnce(LadderDiagram ladderDiagram)
	{
		// A null diagram is ignored.
		if (ladderDiagram != null)
		{
			LadderUtility.updateRungNumbers(ladderDiagram);
		}
	}
}
