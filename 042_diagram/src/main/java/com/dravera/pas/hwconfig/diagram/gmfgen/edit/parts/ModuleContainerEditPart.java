package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a module container: a row of modules. Its one child is the compartment that
 * holds the modules.
 * 
 * @generated
 */
public class ModuleContainerEditPart extends ShapeNodeEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 1001;

	/**
	 * @generated
	 */
	public ModuleContainerEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected IFigure createNodeFigure() {
		RectangleFigure figure = new RectangleFigure();
		figure.setOutline(false);
		figure.setBorder(new LineBorder(1));
		figure.setLayoutManager(new ToolbarLayout(false));
		return figure;
	}
}
