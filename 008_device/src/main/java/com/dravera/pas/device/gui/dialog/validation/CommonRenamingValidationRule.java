/*
 * Checks a new name during a rename: like the naming rule it rejects a case-insensitive clash with
 * a project device, but skips any device whose name matches the original name, so keeping the name
 * or only changing its case passes.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CommonRenamingValidationRule implements ITextBoxValidationRules {
    private Project _project;
    private String _originalName;

    public CommonRenamingValidationRule(Project project, String originalName) {
        _project = project;
        _originalName = originalName;
    }

    @Override
    public IStatus validate(String textToValidate) {
        List<Device> devices = DeviceModelUtils.getDevicesFromProject(_project);

        for (Device device : devices) {
            // With original 'Pump' and devices 'Pump' and 'Valve', 'pump' matches only the
            // original and passes, while 'VALVE' returns the error.
            if (device.getName().equalsIgnoreCase(textToValidate) && !device.getName().equalsIgnoreCase(_originalName)) {
                return new Status(IStatus.ERROR, "org.eclipse.ui",
                        com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_Already_Exists);
            }
        }

        return new Status(IStatus.OK, "org.eclipse.ui", "");
    }
}
