package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

/**
 * This is a generic locator for a cell editor that overlaps the element being edited.
 * The cell editor will be LEFT, CENTER, or RIGHT justified based on the label alignment
 * of the figure given to it (CENTER if the figure is not a label). The cell editor gets
 * the preferred size of its text widget plus a small margin.
 */
public class LadderCellEditorLocator implements CellEditorLocator {

	private IFigure _figure;
	private int _yOffset;

	public LadderCellEditorLocator(IFigure figure) {
		_figure = figure;
		_yOffset = 0;
	}

	/**
	 * @return <code>_figure</code>
	 * 
	 */
	public IFigure getFigure() {
		return _figure;
	}
	
	/**
	 * Shifts the editor vertically by this amount in every alignment case. It starts at 0.
	 */
	public void setYOffset(int yOffset){
		_yOffset = yOffset;
	}

	/**
	 * Positions the cell editor so that its label is LEFT, CENTER, or RIGHT justified. The text
	 * widget is sized to its preferred size plus a small margin.
	 * 
	 * @param cellEditor
	 *            The CellEditor to locate
	 * @see org.eclipse.gef.tools.CellEditorLocator#relocate(org.eclipse.jface.viewers.CellEditor)
	 */
	public void relocate(CellEditor cellEditor) {
		Text text = (Text) cellEditor.getControl();
		Point prefferedSize = text.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle figureBounds = _figure.getBounds().getCopy();
		int alignment = PositionConstants.CENTER;
		if (_figure instanceof Label) {
			Label l = (Label) _figure;
			alignment = l.getLabelAlignment();
		}
		// The editor is an SWT control, so figure coordinates must be made absolute before use.
		// Zoom and scrolling are applied here.
		_figure.translateToAbsolute(figureBounds);
		// Adds a margin to the preferred size, for example 80x18 becomes 90x20.
		int cellWidth = prefferedSize.x + 10;
		int cellHeight = prefferedSize.y + 2;

		// Only LEFT, CENTER and RIGHT are handled. Any other label alignment leaves the text where
		// it is.
		switch (alignment) {

		case PositionConstants.LEFT:
			text.setBounds(figureBounds.x , figureBounds.y+_yOffset, cellWidth, cellHeight);
	
			break;
			
		case PositionConstants.CENTER:
			// Centers the editor on the figure. For a 100 px wide figure and a 90 px editor it
			// starts 5 px in, and a wider editor starts left of the figure.
			text.setBounds(figureBounds.x + (figureBounds.width - cellWidth) / 2 , figureBounds.y +_yOffset, cellWidth, cellHeight);
			break;
			
		case PositionConstants.RIGHT:
			text.setBounds(figureBounds.getTopRight().x - cellWidth , figureBounds.y +_yOffset, cellWidth, cellHeight);
			break;
		}
	}

}
