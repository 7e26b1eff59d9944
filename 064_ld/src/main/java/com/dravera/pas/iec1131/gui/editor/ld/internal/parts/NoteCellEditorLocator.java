/*
 * Places a note's text cell editor over the note figure's absolute bounds, at least 150 pixels
 * wide.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Text;

public class NoteCellEditorLocator implements CellEditorLocator {
	private IFigure _noteFigure;
	
	public NoteCellEditorLocator(IFigure noteFigure) {
		_noteFigure = noteFigure;
	}
	
	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();
		// The bounds are copied before translating, because translateToAbsolute changes the
		// rectangle it is given.
		Rectangle rect = _noteFigure.getBounds().getCopy();
		_noteFigure.translateToAbsolute(rect);
		text.setBounds(rect.x(), rect.y(), Math.max(150, rect.width()), rect.height());
	}

}
