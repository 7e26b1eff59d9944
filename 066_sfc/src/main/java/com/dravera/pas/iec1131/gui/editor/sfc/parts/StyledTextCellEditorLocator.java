/*
 * Positions a cell editor's control over a figure. The control goes at the figure's top-left
 * corner in absolute coordinates and is sized to the larger of its own preferred size and the
 * figure's preferred size. Over a step figure, the height follows the control alone.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.figures.StepFigure;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

public class StyledTextCellEditorLocator implements CellEditorLocator {

	private IFigure _figure;

	public StyledTextCellEditorLocator(IFigure figure) {
		_figure = figure;
	}

	@Override
	public void relocate(CellEditor celleditor) {
		Control control = celleditor.getControl();
		Point prefferedSize = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Copying the bounds keeps translateToAbsolute from altering the figure's own rectangle.
		Rectangle figureBounds = _figure.getBounds().getCopy();

		_figure.translateToAbsolute(figureBounds);

		// For example, a control preferred width of 80 and a figure preferred width of 120 give
		// 120.
		int cellWidth = Math.max(prefferedSize.x, _figure.getPreferredSize().width);
		int cellHeight = getHeight(prefferedSize);
		control.setBounds(figureBounds.x, figureBounds.y, cellWidth, cellHeight);
	}

	/**
	 * Determines the cell height. For a step figure only the preferred height of the control is used.
	 */
	private int getHeight(Point prefferedSize) {
		if (_figure instanceof StepFigure) {
			return prefferedSize.y;
		} else {
			return Math.max(prefferedSize.y, _figure.getPreferredSize().height);
		}
	}
}
