package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The compartment of a module container that holds its modules, side by side.
 * 
 * @generated
 */
public class ModuleContainerModuleContainerCompartmentEditPart extends ShapeCompartmentEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 5001;

	/**
	 * @generated
	 */
	public ModuleContainerModuleContainerCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	public String getCompartmentName() {
		return null;
	}

	/**
	 * @generated
	 */
	@Override
	protected void createDefaultEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new ModuleContainerModuleContainerCompartmentItemSemanticEditPolicy());
	}

	/**
	 * A change of the container's modules updates the views (canonical) and then the edit parts.
	 * 
	 * @generated NOT
	 */
	@Override
	protected void handleNotificationEvent(Notification notification) {
		View view = getNotationView();
		if (view != null && view.getDiagram() != null) {
			HardwareDeviceEditPart.synchronizeViews(view.getDiagram());
		}
		super.handleNotificationEvent(notification);
	}
}
