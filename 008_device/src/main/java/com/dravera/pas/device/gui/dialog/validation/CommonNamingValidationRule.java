/*
 * Rejects a proposed device name if any device in the project passed at construction already has
 * it, ignoring case. Devices are fetched from the project on every call, so the check reflects the
 * project as it stands at validation time.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CommonNamingValidationRule implements ITextBoxValidationRules {
    private Project _project;

    public CommonNamingValidationRule(Project project) {
        _project = project;
    }

    @Override
    public IStatus validate(String textToValidate) {
        List<Device> devices = DeviceModelUtils.getDevicesFromProject(_project);

        for (Device device : devices) {
            // 'PUMP' clashes with an existing 'Pump'; a null name equals no device and so passes.
            if (device.getName().equalsIgnoreCase(textToValidate)) {
                return new Status(IStatus.ERROR, "org.eclipse.ui",
                        com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_Already_Exists);
            }
        }

        return new Status(IStatus.OK, "org.eclipse.ui", "");
    }
}
