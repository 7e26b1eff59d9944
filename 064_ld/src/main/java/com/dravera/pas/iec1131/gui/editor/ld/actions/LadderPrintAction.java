package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.ui.actions.PrintAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This class adds Folded Printing and Unfolded Printing action in Menu (Graphic editor)
 */
@SuppressWarnings("restriction")
public class LadderPrintAction extends PrintAction {
	/**
	 * Id for the Folded printing PrintAction
	 */
	public static final String FOLDED_ID = "ladder.print.action.folded";

	/**
	 * Id for the Unfolded printing PrintAction
	 */
	public static final String UNFOLDED_ID = "ladder.print.action.unfolded";

	/**
	 * Reference to the Ladder Editor
	 */
	private LadderEditor _ladderEditor;

	/**
	 * Margin constants in pixel unit
	 */
	public static final int LEFT_MARGIN = 50;
	public static final int RIGHT_MARGIN = 0;
	public static final int TOP_MARGIN = 25;
	public static final int BOTTOM_MARGIN = 25;

	/**
	 * True, if Unfolded Print is determined
	 */
	private boolean _printUnfold;

	/**
	 * Temporary array to maintain reference of the folded rung figures
	 */
	private ArrayList<RungFigure> _foldedRungFigures = new ArrayList<RungFigure>();

	/**
	 * Constructs PrintAction with IWorkbenchPart
	 * 
	 * @param part refers to the Workbench Part
	 * @param unfold true, if Unfolded printing is used
	 */
	public LadderPrintAction(IWorkbenchPart part, boolean unfold) {
		super(part);
		_printUnfold = unfold;
		setTextBasedOnID();
		// The part must be a LadderEditor, otherwise the constructor throws ClassCastException.
		_ladderEditor = (LadderEditor) part;
	}

	/**
	 * Sets the PrintAction text based upon Unfolded printing or folded printing
	 */
	private void setTextBasedOnID() {
		if (_printUnfold) {
			setText(ResourceMessages.Unfold_andPrint);
		} else {
			setText(ResourceMessages.Print_with_folds);
		}
	}

	/**
	 * Runs printing action
	 */
	public void run() {
		GraphicalViewer viewer = (GraphicalViewer) getWorkbenchPart().getAdapter(
				GraphicalViewer.class);
		// Print mode and unfolding must be in place before the viewer is painted to the printer.
		prePrint(viewer);
		// The viewer is fetched again after prePrint, and that is the one the dialog and printing
		// use.
		viewer = (GraphicalViewer) getWorkbenchPart().getAdapter(GraphicalViewer.class);
		PrintDialog dialog = new PrintDialog(viewer.getControl().getShell(), SWT.NULL);
		final PrinterData data = dialog.open();
		// A null result means the dialog was cancelled; nothing is printed, but postPrint still
		// restores the editor.
		if (data != null) {
			runOperation(data, viewer);
		}
		// Runs on both the print and cancel paths; an exception during printing skips it and
		// leaves rungs unfolded.
		postPrint(viewer);
	}

	/**
	 * Performs the operation needs to be executed before printing, i.e. Unfolded printing is done,
	 * Snap to grid is removed from the Editor Viewer
	 * 
	 * @param viewer The Editor Grahical viewer
	 */
	private void prePrint(GraphicalViewer viewer) {
		LadderUtility.setPrintMode(viewer, true);
		if (_printUnfold) {
			unfoldRungFigures(viewer);
		}
	}

	/**
	 * Performs the operation needs to be executed after printing, i.e. folding of the unfolded
	 * figures is done, Snap to grid is reset again
	 * 
	 * @param viewer The Editor Grahical viewer
	 */
	private void postPrint(GraphicalViewer viewer) {
		Boolean value = (Boolean) viewer.getProperty(SnapToGrid.PROPERTY_GRID_VISIBLE);
		// Print mode is reset to the grid-visible property, so a viewer with the grid hidden stays
		// in print mode; a null property would fail when unboxed.
		LadderUtility.setPrintMode(viewer, value);
		foldRungFigures();
	}

	/**
	 * Runs the LadderPrintOperation
	 * 
	 * @param data PrinterData reference
	 * @param viewer The Editor Graphical Viewer
	 */
	private void runOperation(PrinterData data, GraphicalViewer viewer) {
		POU pou = _ladderEditor.getPou();
		String pouName = pou.getInterfaceName();
		String projectName = pou.getProject().getName();
		LadderPrintOperation op = new LadderPrintOperation(new Printer(data), viewer, projectName,
				pouName);
		// Insets take top, left, bottom, right: top 25, left 50, bottom 25, right 0.
		Insets margins = new Insets(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN);
		op.setPrintMargin(margins);
		op.run(getWorkbenchPart().getTitle());
	}

	/**
	 * Performs Unfolded printing, by changing the folds in rung editpart
	 * 
	 * @param viewer
	 */
	@SuppressWarnings("rawtypes")
	private void unfoldRungFigures(GraphicalViewer viewer) {
		MainEditPart mep = (MainEditPart) viewer.getContents();
		List children = mep.getChildren();
		for (Object child : children) {
			if (child instanceof RungEditPart) {
				RungEditPart rep = (RungEditPart) child;
				RungFigure figure = rep.getRungFigure();
				// Only rungs hidden at this point are recorded, so foldRungFigures hides just
				// those again and leaves the user's visible rungs alone.
				if (figure.isVisible() == false) {
					figure.setVisible(true);
					_foldedRungFigures.add(figure);
					rep.refresh();
				}
			}
		}
	}

	/**
	 * Folds all the unfolded rung figures
	 */
	private void foldRungFigures() {
		for (RungFigure figure : _foldedRungFigures) {
			figure.setVisible(false);
		}
		_foldedRungFigures.clear();
		// The list is cleared before the editor refresh, so a second print starts with an empty
		// record.
		_ladderEditor.refreshEditor();
	}
}
