package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.iec1131.gui.editor.sfc.layout.ILayoutDataProvider;
import com.dravera.pas.iec1131.gui.editor.sfc.layout.SFCLayoutManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MarginBorder;

/**
 * <p>
 * Representation of the diagram basic figure.
 * </p>
 *
 */
public class SFCDiagramFigure extends Figure {

	/**
	 * <p>
	 * Default Creator.
	 * </p>
	 *
	 * @param layoutDataProvider the provider of the layout data.
	 */
	public SFCDiagramFigure(ILayoutDataProvider layoutDataProvider) {
		// The 5-pixel top margin keeps the first element off the upper edge of the diagram; the
		// other sides get no margin.
		MarginBorder diagramBorder = new MarginBorder(5, 0, 0, 0);
		this.setBorder(diagramBorder);
		this.setLayoutManager(new SFCLayoutManager(layoutDataProvider));
	}
}
