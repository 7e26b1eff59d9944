package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.internal.custom.figure.AbstractModuleFigure;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a module: its figure shows the module's image (and that of its base module).
 * 
 * @generated NOT
 */
public abstract class AbstractModuleEditPart extends ShapeNodeEditPart {

	public AbstractModuleEditPart(View view) {
		super(view);
	}

	/**
	 * The figure of a module.
	 */
	public static class ModuleFigure extends AbstractModuleFigure {

		@Override
		public void createContents() {
			// the contents come from the module: see createBasicModuleFigure
		}
	}

	@Override
	protected IFigure createNodeFigure() {
		ModuleFigure figure = new ModuleFigure();
		figure.createBasicModuleFigure(resolveSemanticElement());
		return figure;
	}

	/**
	 * Shows the module again as it is now (image, base module).
	 */
	@Override
	public void refreshVisuals() {
		IFigure figure = getFigure();
		if (figure instanceof ModuleFigure) {
			for (Object child : new java.util.ArrayList<Object>(figure.getChildren())) {
				figure.remove((IFigure) child);
			}
			((ModuleFigure) figure).createBasicModuleFigure(resolveSemanticElement());
		}
		super.refreshVisuals();
	}
}
