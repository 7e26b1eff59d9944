package com.dravera.pas.platform.gui.internal.view.problems.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.view.problems.provider.IProblemViewFilterProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This utility class enables all classes who are dependent of the extension
 * point "PlatformProblemViewFilterProvider" to work with the filter information
 * in consistent way.
 */
public class ProblemViewFilterProviderUtil {

	/**
	 * Every member is static. The cache below is shared by all callers and is never cleared.
	 */
	private static Logger logger = null;

	/**
	 * Retrieves the {@link Logger} for the current Class.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin
					.getLogger(ProblemViewFilterProviderUtil.class);
		return logger;
	}

	/**
	 * Cache for filter information. The code registered via the extension point
	 * is assumed to return consistent values for the filter options.
	 */
	private static Map<String, List<String>> filterInformation = null;

	/**
	 * Use this method to retrieve the filter information of all registered
	 * filter providers. The information is retrieved once and cached.
	 * 
	 * @return {@linkplain Map} a map, where the key is the filter name and the
	 *         value the filter list; empty if nothing found
	 */
	public static Map<String, List<String>> getFilterInformation() {
		if (filterInformation == null) {
			// The map is built only once, by the first caller, and the same mutable instance goes
			// to every caller. Providers installed later are not seen. The null check is
			// unsynchronized, so simultaneous first calls can each build a map.
			filterInformation = retrieveFilterInformation();
		}
		return filterInformation;
	}

	/**
	 * Retrieve the filter information from the registered implementations of
	 * {@link IProblemViewFilterProvider}.
	 * 
	 * @return {@link Map} the filter information
	 */
	private static Map<String, List<String>> retrieveFilterInformation() {
		Map<String, List<String>> filterInformation = new HashMap<String, List<String>>();
		IConfigurationElement[] problemsViewFilterProviders = getConfigurationElements();

		if (problemsViewFilterProviders != null) {
			for (int i = 0; i < problemsViewFilterProviders.length; i++) {
				IProblemViewFilterProvider problemsViewFilterProvider = getExtensionImplementation(problemsViewFilterProviders[i]);
				if (problemsViewFilterProvider != null) {
					String menuLabel = problemsViewFilterProvider
							.getFilterMenuLabel();
					List<String> filters = problemsViewFilterProvider
							.getFilters();

					if (menuLabel != null) {
						// Providers with the same label overwrite each other, and the last one in
						// registry order wins. Providers returning a null label are dropped, but a
						// null filter list is stored as is.
						filterInformation.put(menuLabel, filters);
					}
				}
			}
		} else {
			// With no registry, an empty map is returned and cached, so a later call will not
			// retry.
			return filterInformation;
		}
		return filterInformation;
	}

	/**
	 * Returns all
	 * {@link org.eclipse.core.runtime.IConfigurationElement
	 * configuration-elements}s for this extension point.
	 * 
	 * @return {@link IConfigurationElement}
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint(IExtensionIDs.PROBLEM_VIEW_FILTER_PROVIDER);
		// Throws NullPointerException if the extension point id is not registered, because
		// getExtensionPoint then returns null.
		return extensionPoint.getConfigurationElements();
	}

	/**
	 * @param element
	 *            {@link IConfigurationElement} the configuration-element from
	 *            which the
	 *            {@link IProblemViewFilterProvider PlatformProblemViewFilterProvider}
	 *            instance is to create
	 * @return {@link IProblemViewFilterProvider
	 *         PlatformProblemViewFilterProvider} the created instance or
	 *         <code>null</code> on abnormal termination
	 */
	private static IProblemViewFilterProvider getExtensionImplementation(
			IConfigurationElement element) {
		// Elements without the class attribute are skipped silently, and only creation failures
		// are logged.
		if (element
				.getAttribute("problemViewFilterProviderClass") != null) { //$NON-NLS-1$
			try {
				// A class that does not implement IProblemViewFilterProvider throws
				// ClassCastException here. That exception is not caught, so it aborts the whole
				// retrieval.
				IProblemViewFilterProvider problemViewFilterProvider = (IProblemViewFilterProvider) element
						.createExecutableExtension("problemViewFilterProviderClass"); //$NON-NLS-1$
				return problemViewFilterProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger()
						.error("Failed to get Problem View Filter Provider by using Extension Point.", //$NON-NLS-1$
								e);
				return null;
			}
		}
		return null;
	}

}
