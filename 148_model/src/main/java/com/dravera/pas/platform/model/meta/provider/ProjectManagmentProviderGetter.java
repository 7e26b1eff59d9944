/*
 * Finds the project management provider in the Eclipse extension registry and keeps it in a static
 * field. getSingletonProvider is synchronized, so concurrent first calls run readProvider one at a
 * time and then share the cached instance.
 */
package com.dravera.pas.platform.model.meta.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the one project management provider, contributed to the extension point
 * {@value #EXTENSION_POINT_ID} by an element with a "class" attribute. The first contribution
 * that can be created is used.
 */
public final class ProjectManagmentProviderGetter {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.model.projectManagmentProvider"; //$NON-NLS-1$

	private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	private static IProjectManagmentProvider _provider;

	private ProjectManagmentProviderGetter() {
	}

	/**
	 * The provider, or null when none is contributed or there is no extension registry.
	 */
	public static synchronized IProjectManagmentProvider getSingletonProvider() {
		// A null result is not cached, so every call repeats the registry lookup until some
		// provider can be created.
		if (_provider == null) {
			_provider = readProvider();
		}
		return _provider;
	}

	private static IProjectManagmentProvider readProvider() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (element.getAttribute(CLASS_ATTRIBUTE) == null) {
				continue;
			}
			// A contribution whose class cannot be created, or does not implement the interface,
			// is logged, and the loop moves on to the next contribution in registry order.
			try {
				return (IProjectManagmentProvider) element.createExecutableExtension(CLASS_ATTRIBUTE);
			} catch (CoreException | ClassCastException e) {
				ExceptionLogger.logException(e);
			}
		}
		return null;
	}
}
