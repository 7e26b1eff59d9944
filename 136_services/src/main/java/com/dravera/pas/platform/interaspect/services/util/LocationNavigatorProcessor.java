package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The processor for the extension point for location navigator
 */
public class LocationNavigatorProcessor {
	
	/** The Constant LOCATION_NAVIGATOR_EXTN_PT_ID. */
	public static final String LOCATION_NAVIGATOR_EXTN_PT_ID = "com.dravera.pas.platform.interaspect.services.locationNavigator";

	/**
	 * Gets the aspect block info configuration elements.
	 *
	 * @return the aspect block info configuration elements
	 */
	private static IConfigurationElement[] getAspectBlockInfoConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without an extension registry there are no providers, and null is returned instead of an
		// empty array.
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(LOCATION_NAVIGATOR_EXTN_PT_ID);

		/* Get the configuration element from the extension point */
		return extensionPoint.getConfigurationElements();
	}

	/**
	 * Load aspect block info providers.
	 *
	 * @return the i configuration element[]
	 */
	private static IConfigurationElement[] loadAspectBlockInfoProviders() {
		IConfigurationElement[] aspectBlockInfoProviderPoints = getAspectBlockInfoConfigurationElements();
		return aspectBlockInfoProviderPoints;
	}

	 /**
 	 * Calls goToLocation on a new instance of every registered location
 	 * navigator provider.
 	 *
 	 * @param object the object
 	 */
 	public static void goToLocation(IMInterface object) {
		Class[] noType = {};
		Class[] paramTypes = { IMInterface.class };
		Object[] eobjectParam = { object };
		
		// This may be null when no registry exists, which the loop below does not guard against.
		IConfigurationElement[] elements = loadAspectBlockInfoProviders();

		for (int i = 0; i < elements.length; i++) {
			IConfigurationElement element = elements[i];
			// Elements without a provider class are skipped rather than treated as errors.
			if (elements[i].getAttribute("providerClass") != null) {
				try {
					// Only the class of the created extension is kept; a separate instance is
					// built below via its no-argument constructor.
					Class provider = elements[i].createExecutableExtension("providerClass").getClass();
					Constructor con = provider.getConstructor(noType);
					Method method = provider.getMethod("goToLocation", paramTypes);
					// A failure in one provider is logged and the loop carries on with the rest.
					method.invoke(con.newInstance(), eobjectParam);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
	}
}
