/*
 * Lets a border item get its placement from its owner: createBoundsMap computes the entries and
 * adjustBorderItemFigure applies one to a figure.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;

import java.util.Map;

public interface IBorderItemsOwnerEditPart {
	
	public Map createBoundsMap();
    public void adjustBorderItemFigure(Object itemId, IBorderItemFigure itemFigure);
	
}
