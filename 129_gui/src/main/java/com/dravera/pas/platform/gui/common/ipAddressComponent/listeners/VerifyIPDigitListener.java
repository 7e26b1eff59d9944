package com.dravera.pas.platform.gui.common.ipAddressComponent.listeners;

import java.util.regex.Pattern;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

/**
 * Listener implementation for each IP text field. Allows user to enter only digits. Does not allow
 * any other character in IP address text field
 * 
 */
public class VerifyIPDigitListener implements VerifyListener
{
    @Override
    public void verifyText(VerifyEvent e)
    {
        String ipDigit = e.text;
        // e.text is only the inserted text. An empty insert (a deletion) matches \d*, so deleting
        // stays allowed, while "1a" is rejected.
        boolean isInteger = Pattern.matches("^\\d*$", ipDigit);

        if (isInteger)
        {
            e.doit = true;
        }
        else
        {
            e.doit = false;
        }
    }
}
