package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PmultiEditPartFactory;
import com.dravera.pas.pmulti.diagram.edit.parts.PmultiRootEditPart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.IEditPartProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Provides the edit parts of the views of multi pages, and their viewers' root edit part.
 * 
 * @generated
 */
public class PmultiEditPartProvider extends AbstractProvider implements IEditPartProvider {

	/**
	 * @generated
	 */
	private final PmultiEditPartFactory factory = new PmultiEditPartFactory();

	/**
	 * @generated
	 */
	public EditPart createGraphicEditPart(View view) {
		if (view == null || view.getDiagram() == null || !PageEditPart.MODEL_ID.equals(view.getDiagram().getType())) {
			return null;
		}
		return factory.createEditPart(null, view);
	}

	/**
	 * @generated NOT
	 */
	public RootEditPart createRootEditPart(Diagram diagram) {
		return diagram != null && PageEditPart.MODEL_ID.equals(diagram.getType()) ? new PmultiRootEditPart() : null;
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		return false;
	}
}
