package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * class used to perform validations for device names
 */
public class DeviceNameValidationRule implements ITextBoxValidationRules
{
    /**
     * Stays null when the no-argument constructor is used, and then every name is checked in full.
     */
    private String _originalDeviceName;

    public DeviceNameValidationRule() {
    }

    /**
     * constructor for the rule class
     *
     * @param originalDeviceName the original device name which is being dialog displayed/is created
     */
    public DeviceNameValidationRule(String originalDeviceName) {
        _originalDeviceName = originalDeviceName;
    }

    /**
     * perform validation on the given name
     *
     * @param textToValidate the  name to be validated
     * @return the status indicating if the given name is valid or not
     */
    @Override
    public IStatus validate(String textToValidate)
    {
        // The unchanged original name, in any case, passes at once without the checks below.
        if (_originalDeviceName != null && textToValidate.equalsIgnoreCase(_originalDeviceName)) {
            return new Status(IStatus.OK, "org.eclipse.ui", "");
        }

        // The first failing check decides which message is shown, so changing this order changes
        // the messages. The name must be non-empty, because charAt(0) throws on an empty string.
        if (Character.isDigit(textToValidate.charAt(0))) {
            return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_First_Char_Numeral);
        } else if (textToValidate.startsWith("_") || textToValidate.endsWith("_")) {
            return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_First_Last_Char_Underscore);
        } else if (NamingObjectsValidator.isName1131RuleCompliant(textToValidate) != null) {
            return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_Invalid_Character_Entered);
        } else if (NamingObjectsValidator.isName1131SyntaxCompliant(textToValidate) != null) {
            return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_Cannot_Be_1131_keyword);
        }

        return new Status(IStatus.OK, "org.eclipse.ui", "");
    }
}
