/*
 * Supplies the reactive-current settings section of a safety card. It reports its component type
 * and outline icon, fills the given content area with one numeric field bound to the
 * reactive-current parameter, and narrows the inherited controller getter to the reactive-current
 * controller type.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardReactiveCurrentSettingsController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.ResourceManager;

public class ReactiveCurrentSettingsComponent extends ABaseSafetyCardComponent {

    public ReactiveCurrentSettingsComponent(IBaseComponentController controller) {
	super(controller);
    }

    @Override
    public SafetyComponentType getComponentType() {
	return SafetyComponentType.REACTIVECURRENTSETTINGS;
    }

    @Override
    public Image getIcon() {
	return ResourceManager.getPluginImage("com.dravera.pas.motion.safetycard.common.gui",
		"images/outline/reactive_current.png");
    }

    @Override
    public void addContents(Composite contentArea) {
	// Create all components within this function to the contentArea
	new SafetyFunctionNumericField(contentArea, getController(), getTitleArea(), false,
		SafetyParameterNames.REACTIVECURRENTSETTINGS_REACTIVE_CURRENT);

    }

    @Override
    public SafetyCardReactiveCurrentSettingsController getController() {
	// The cast succeeds only if the constructor received a
	// SafetyCardReactiveCurrentSettingsController; any other controller throws ClassCastException
	// on the first call.
	return (SafetyCardReactiveCurrentSettingsController) super.getController();
    }

}
