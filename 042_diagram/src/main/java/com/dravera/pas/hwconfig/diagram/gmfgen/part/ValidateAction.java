package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Validates the hardware configuration a diagram shows: the device it belongs to is validated by
 * the device configuration service, which sets the problem markers.
 * 
 * @generated NOT
 */
public class ValidateAction {

	private ValidateAction() {
	}

	/**
	 * @generated NOT
	 */
	public static void runValidation(DiagramEditPart diagramEditPart, View view) {
		if (view == null || !(view.getElement() instanceof HardwareDevice)) {
			return;
		}
		HardwareDevice hardwareDevice = (HardwareDevice) view.getElement();
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		if (device == null) {
			return;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
		if (pasProject != null) {
			DeviceConfigService.getInstance().validatePasDevice(pasProject, device.getDeviceConfigContainer(),
					Optional.empty());
		}
	}
}
