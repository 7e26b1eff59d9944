package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HwconfigEditPartFactory;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.IEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Provides the edit parts of the views of hardware configuration diagrams.
 * 
 * @generated
 */
public class HwconfigEditPartProvider extends AbstractProvider implements IEditPartProvider {

	/**
	 * @generated
	 */
	private final HwconfigEditPartFactory factory = new HwconfigEditPartFactory();

	/**
	 * @generated
	 */
	public EditPart createGraphicEditPart(View view) {
		if (view == null || view.getDiagram() == null
				|| !HardwareDeviceEditPart.MODEL_ID.equals(view.getDiagram().getType())) {
			return null;
		}
		return factory.createEditPart(null, view);
	}

	/**
	 * @generated
	 */
	public boolean provides(IOperation operation) {
		return false;
	}
}
