package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.editparts.GridLayer;

/**
 * A grid layer whose spacing always equals the preferred print page size, so
 * the grid lines mark the page borders.
 * 
 */
public class LadderGridLayer extends GridLayer
{
	
	
	/** 
	 * Resets the origin to (0, 0) and sets the spacing to the preferred page size.
	 * The given spacing is ignored.
	 */
	@Override
	public void setSpacing(Dimension spacing) {
		// Whatever spacing is passed in, the grid is anchored at the origin and spaced at the page
		// size, so its lines fall on page borders.
		origin = new Point(0, 0);
		Dimension dimension = PrintUtility.getPreferredPageSize();
		super.setSpacing(dimension);
	}

	public int getGridX(){
		return gridX;
	}
	
	public int getGridY(){
		return gridY;
	}
}
