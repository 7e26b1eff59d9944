package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes the edit part of each view of a hardware configuration diagram by its visual id.
 * 
 * @generated
 */
public class HwconfigEditPartFactory implements EditPartFactory {

	/**
	 * @generated
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof View) {
			View view = (View) model;
			switch (HwconfigVisualIDRegistry.getVisualID(view)) {
			case HardwareDeviceEditPart.VISUAL_ID:
				return new HardwareDeviceEditPart(view);
			case ModuleContainerEditPart.VISUAL_ID:
				return new ModuleContainerEditPart(view);
			case ModuleContainerModuleContainerCompartmentEditPart.VISUAL_ID:
				return new ModuleContainerModuleContainerCompartmentEditPart(view);
			case HeadModuleEditPart.VISUAL_ID:
				return new HeadModuleEditPart(view);
			case PowerModuleEditPart.VISUAL_ID:
				return new PowerModuleEditPart(view);
			case IOModuleEditPart.VISUAL_ID:
				return new IOModuleEditPart(view);
			case BaseWirelessModuleEditPart.VISUAL_ID:
				return new BaseWirelessModuleEditPart(view);
			case BaseExtensionModuleEditPart.VISUAL_ID:
				return new BaseExtensionModuleEditPart(view);
			case RemoteExtensionModuleEditPart.VISUAL_ID:
				return new RemoteExtensionModuleEditPart(view);
			case PDModuleEditPart.VISUAL_ID:
				return new PDModuleEditPart(view);
			default:
				break;
			}
		}
		return null;
	}
}
