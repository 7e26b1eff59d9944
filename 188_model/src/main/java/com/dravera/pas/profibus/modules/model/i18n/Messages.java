/*
 * Looks up strings by key in the "plugin" resource bundle, which is loaded once at class
 * initialization; a missing key is logged and yields null.
 */
package com.dravera.pas.profibus.modules.model.i18n;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{

    private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

    /**
     * If the bundle cannot be found, class initialization fails and every call to getString
     * throws.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle( BUNDLE_NAME );

    public static String getString( final String key )
    {
        try
        {
            return bundle.getString( key );
        }
        catch ( final MissingResourceException e )
        {
            ExceptionLogger.logException( e );
            // Callers must handle null for an unknown key.
            return null;
        }
    }
}
