package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * class used to perform common validations for device names
 */
public class CommonValidationRule implements ITextBoxValidationRules {
    /**
     * 63 characters pass and 64 fail.
     */
    public static final int DEVICE_NAME_MAX_LENGTH = 63;

    /**
     * perform validation on the given name
     *
     * @param textToValidate the  name to be validated
     * @return the status indicating if the given name is valid or not
     */
    @Override
    public IStatus validate(String textToValidate)
    {
        // The length is checked before emptiness. The name must not be null, because length() is
        // called on it directly.
        if (textToValidate.length() > DEVICE_NAME_MAX_LENGTH) {
            return new Status(IStatus.ERROR, "org.eclipse.ui",
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_Max_Length_Exceeded);
        } else if (textToValidate.length() == 0) {
            return new Status(IStatus.ERROR, "org.eclipse.ui",
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_No_Name_Entered);
        }

        return new Status(IStatus.OK, "org.eclipse.ui", "");
    }
}
