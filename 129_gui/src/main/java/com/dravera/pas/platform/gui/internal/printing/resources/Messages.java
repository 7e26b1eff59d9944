/*
 * Looks up localised printing strings in one resource bundle; a key that is missing is logged and
 * returned wrapped in exclamation marks.
 */
package com.dravera.pas.platform.gui.internal.printing.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
    private static final String BUNDLE_NAME     = "com.dravera.pas.platform.gui.internal.printing.resources.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = 
            ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages()
    {
    }

    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            ExceptionLogger.logException(e);
            // For a missing key "ABC" this returns "!ABC!", which keeps the label visible on the
            // page.
            return '!' + key + '!';
        }
    }
}
