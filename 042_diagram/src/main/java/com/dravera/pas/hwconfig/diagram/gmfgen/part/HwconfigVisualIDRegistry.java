package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.PDModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.PowerModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RemoteExtensionModuleEditPart;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The visual ids of the diagram's views: the type of each view is its visual id.
 * 
 * @generated
 */
public class HwconfigVisualIDRegistry {

	/**
	 * @generated
	 */
	public static int getVisualID(View view) {
		if (view instanceof org.eclipse.gmf.runtime.notation.Diagram) {
			if (HardwareDeviceEditPart.MODEL_ID.equals(view.getType())) {
				return HardwareDeviceEditPart.VISUAL_ID;
			}
			return -1;
		}
		return getVisualID(view.getType());
	}

	/**
	 * @generated
	 */
	public static int getVisualID(String type) {
		try {
			return Integer.parseInt(type);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * @generated
	 */
	public static String getType(int visualID) {
		return String.valueOf(visualID);
	}

	/**
	 * @return the visual id of the node that shows the module in a module container's
	 *         compartment, or -1 for an element no node shows
	 * @generated NOT
	 */
	public static int getNodeVisualID(EObject domainElement) {
		HwconfigPackage p = HwconfigPackage.eINSTANCE;
		if (p.getHeadModule().isInstance(domainElement)) {
			return HeadModuleEditPart.VISUAL_ID;
		}
		if (p.getPDModule().isInstance(domainElement)) {
			return PDModuleEditPart.VISUAL_ID;
		}
		if (p.getRemoteExtensionModule().isInstance(domainElement)) {
			return RemoteExtensionModuleEditPart.VISUAL_ID;
		}
		if (p.getBaseExtensionModule().isInstance(domainElement)) {
			return BaseExtensionModuleEditPart.VISUAL_ID;
		}
		if (p.getIOModule().isInstance(domainElement)) {
			return IOModuleEditPart.VISUAL_ID;
		}
		if (p.getPowerModule().isInstance(domainElement)) {
			return PowerModuleEditPart.VISUAL_ID;
		}
		if (p.getModuleContainer().isInstance(domainElement)) {
			return ModuleContainerEditPart.VISUAL_ID;
		}
		return -1;
	}

	/**
	 * @generated
	 */
	public static int getCompartmentVisualID() {
		return ModuleContainerModuleContainerCompartmentEditPart.VISUAL_ID;
	}
}
