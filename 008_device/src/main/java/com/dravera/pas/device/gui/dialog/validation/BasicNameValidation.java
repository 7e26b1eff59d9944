/*
 * Accepts a name only if it is non-empty and every character is an ASCII letter, digit or
 * underscore, returning an OK Status with an empty message or an ERROR Status carrying the
 * matching message text.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class BasicNameValidation implements ITextBoxValidationRules {
    /**
     * perform validation on the given name
     *
     * @param textToValidate the name to be validated
     *
     * @return the status indicating if the given name is valid or not
     */
    @Override
    public IStatus validate(String textToValidate) {
        if (textToValidate == null || textToValidate.length() == 0) {
            return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
                    com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_No_Name_Entered);
        }

        char[] chars = textToValidate.toCharArray();

        for (char c : chars) {
            // Only ASCII ranges pass, so 'Motor_1' is accepted while 'Motor-1' fails on the hyphen
            // and a letter such as 'ä' fails too; the first bad character ends the scan.
            if (!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == '_')) {
                return new Status(IStatus.ERROR, PilzTextComponent.class.getCanonicalName(),
                        com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_Invalid_Character_Entered);
            }
        }

        return new Status(IStatus.OK, PilzTextComponent.class.getCanonicalName(), "");
    }
}
