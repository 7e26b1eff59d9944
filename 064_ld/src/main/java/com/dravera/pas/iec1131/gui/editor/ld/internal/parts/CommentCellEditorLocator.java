/*
 * Places the text control of a comment cell editor over a figure, in absolute viewer coordinates,
 * at the figure's top-left corner with a fixed width and a height larger than the figure's own.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Text;

public class CommentCellEditorLocator
  implements CellEditorLocator
{
	private static final int COMMENT_CELL_WIDTH = 500;
	private static final int COMMENT_CELL_HEIGHT = 70;
	private IFigure _figure;
	
	public CommentCellEditorLocator(IFigure figure) {
		this._figure = figure;
	}
	
	public void relocate(CellEditor cellEditor) {
		Text text = (Text)cellEditor.getControl();
		// Copied because translateToAbsolute changes the rectangle in place; without the copy the
		// figure's own bounds would be shifted.
		Rectangle rect = _figure.getBounds().getCopy();
		_figure.translateToAbsolute(rect);
		// Example: a figure 20 high at absolute (40, 100) gives a 500 by 90 editor at (40, 100).
		text.setBounds(rect.x, rect.y, COMMENT_CELL_WIDTH, rect.height + COMMENT_CELL_HEIGHT);
	}
}
