/*
 * The single-instance lookup caches the first implementation found for each interface in a static
 * map guarded by that map's lock. getPASServices bypasses the cache and returns new instances on
 * every call. Both go through findServices, which asks the extension registry first and falls back
 * to ServiceLoader only when the registry gives nothing.
 */
package com.dravera.pas.services.core.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;

/**
 * The activator of the service core. It finds the implementation of a service interface: the
 * class contributed to the extension point named like the interface (attribute "class"), or,
 * where no extension registry runs, the provider the Java service loader finds for the
 * interface. Each service is made once.
 */
public class PASServicePlugin extends Plugin {

	public static final String PLUGIN_ID = "com.dravera.pas.services.core.logic"; //$NON-NLS-1$

	private static final String ATT_CLASS = "class"; //$NON-NLS-1$

	/**
	 * Set by the constructor, so getDefault returns null until the framework creates the
	 * activator; a later instance replaces it.
	 */
	private static PASServicePlugin plugin;

	/**
	 * Keyed by interface and shared by all callers. Only hits are stored, so a missing service is
	 * searched again on every call.
	 */
	private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	public PASServicePlugin() {
		plugin = this;
	}

	public static PASServicePlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the implementation of the service interface, or null if none is contributed
	 */
	public static <T> T getPASService(Class<T> serviceInterface) {
		// The search runs while the lock is held. Concurrent first requests for one interface
		// therefore create a single instance, but they wait on each other's extension loading.
		synchronized (services) {
			Object service = services.get(serviceInterface);
			if (service == null) {
				List<T> found = findServices(serviceInterface, true);
				// With firstOnly set, the list holds at most one entry.
				service = found.isEmpty() ? null : found.get(0);
				if (service != null) {
					services.put(serviceInterface, service);
				}
			}
			// Class.cast passes null through, so a missing service comes back as null.
			return serviceInterface.cast(service);
		}
	}

	/**
	 * @param serviceInterfaceName the qualified name of the service interface
	 * @return the implementation of the service interface, or null if none is contributed or the
	 *         interface is unknown
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getPASService(String serviceInterfaceName) {
		Class<?> serviceInterface;
		try {
			// Loads and initialises the interface with this plug-in's class loader; a name that
			// loader cannot see is logged and gives null.
			serviceInterface = Class.forName(serviceInterfaceName, true, PASServicePlugin.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			ExceptionLogger.logException(e);
			return null;
		}
		return (T) getPASService(serviceInterface);
	}

	/**
	 * For services that several bundles contribute to (e.g. one namespace retrieval per domain).
	 *
	 * @return a new instance of every implementation contributed for the interface
	 */
	public static <T> List<T> getPASServices(Class<T> serviceInterface) {
		return findServices(serviceInterface, false);
	}

	/**
	 * Extensions are tried in the order the registry returns them. An element whose class cannot
	 * be created is logged and skipped, and one that is not an instance of the interface is
	 * dropped without a log.
	 */
	private static <T> List<T> findServices(Class<T> serviceInterface, boolean firstOnly) {
		List<T> found = new ArrayList<T>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			for (IConfigurationElement element : registry.getConfigurationElementsFor(serviceInterface.getName())) {
				try {
					Object service = element.createExecutableExtension(ATT_CLASS);
					if (serviceInterface.isInstance(service)) {
						found.add(serviceInterface.cast(service));
						if (firstOnly) {
							return found;
						}
					}
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		// ServiceLoader is used only if the registry is absent or gave nothing, so the two sources
		// are never mixed in one result.
		if (found.isEmpty()) {
			// Uses the interface's own class loader to find providers.
			for (T provider : ServiceLoader.load(serviceInterface, serviceInterface.getClassLoader())) {
				found.add(provider);
				if (firstOnly) {
					return found;
				}
			}
		}
		return found;
	}
}
