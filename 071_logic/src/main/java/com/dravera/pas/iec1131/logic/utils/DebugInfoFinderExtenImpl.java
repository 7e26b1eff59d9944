/*
 * Reads the debugInfoFinder extension point: getConfigurationElements lists its contributions, and
 * getExtensionImplementation creates the class a contribution names. Nothing is cached, so every
 * call creates a new instance.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the contributions to the extension point debugInfoFinder: the debug side's
 * IDebugInfoFinder implementations that keep the variable watch lists in step with the POUs.
 */
public final class DebugInfoFinderExtenImpl {

	public static final String EXTENSION_POINT_ID = Activator.PLUGIN_ID + ".debugInfoFinder"; //$NON-NLS-1$

	private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	private DebugInfoFinderExtenImpl() {
	}

	/**
	 * The contributions, null when the registry is not running.
	 */
	public static IConfigurationElement[] getConfigurationElements() {
		// Without a running registry callers get null, not an empty array, and must check for it.
		if (Platform.getExtensionRegistry() == null) {
			return null;
		}
		return Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID);
	}

	/**
	 * The IDebugInfoFinder a contribution names.
	 */
	public static IDebugInfoFinder getExtensionImplementation(IConfigurationElement element) {
		try {
			// A creation that fails is logged and gives null, which callers have to expect.
			return (IDebugInfoFinder) element.createExecutableExtension(CLASS_ATTRIBUTE);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
