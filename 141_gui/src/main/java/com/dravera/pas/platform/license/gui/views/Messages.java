package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Provides access to all the externalised Strings - including externalised
 * Strings for views
 *
 */
public class Messages {
	
	/**
	 * Used both for the ResourceBundle lookup and for NLS field binding, so the two read the same
	 * properties file.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.license.gui.views.messages"; //$NON-NLS-1$
	
	/**
	 * The resource bundle of property files.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Filled by NLS from the key of the same name when the class loads.
	 */
	public static String BuildButton;

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
	/**
	 * Utility class constructors cannot be called
	 */
	private Messages() {
	}	
	
	/**
	 * Retrieves the requested key from the Resource Bundle
	 * @return The String from the Resource Bundle associated with the key
	 */
	public static String getString(String key) {
		try {
			// A missing key is logged and returned as "!key!", so it shows in the UI instead of
			// throwing.
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return '!' + key + '!'; 
		}
	}
}
