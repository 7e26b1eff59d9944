/*
 * Serves localized strings from one properties bundle: NLS fills the public static String fields
 * by key name when the class initializes, while getMessage and getKey read the same bundle
 * directly.
 */
package com.dravera.pas.iec1131.aparameters.control.internal.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.aparameters.control.internal.resources.messages"; //$NON-NLS-1$
	
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	public static String ApplicationParametersFileImporter_TaskName;
	
	public static String DEPLOYMENT_VALIDATION_FL805_NOT_SUPPORTED;
		
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
	
	public static String getMessage(String key) {
		String message = null;
		try {
			// A missing key is swallowed, so callers get null instead of an exception.
			message = RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
		
		}
		return message;
	}
	
	public static String getKey(String value)
	{
		Enumeration<String> keys = RESOURCE_BUNDLE.getKeys();
		String key;
		while(keys.hasMoreElements()){ 
			key = keys.nextElement();
			// Case-insensitive reverse lookup that returns the first matching key in bundle
			// enumeration order, or null; value must not be null.
			if (value.equalsIgnoreCase(RESOURCE_BUNDLE.getString(key))){
				return key;
			}
		}
		return null;
	}
}
