package com.dravera.pas.platform.gui.internal.marker.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;

import java.util.HashSet;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Looks up the column provider that claims a marker and delegates column values to it. When
 * several providers claim a marker, HashSet iteration order picks which one wins.
 */
public class ProblemViewColumnUtil {

	private static Logger logger = null;

	/**
	 * Filled on first use and kept for the life of the class. Only an empty set triggers loading,
	 * so if no provider can be created the registry is scanned again on every call.
	 */
	private static HashSet<IProblemViewColumnProvider> problemViewColumnProvider = new HashSet<IProblemViewColumnProvider>();

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProblemViewColumnUtil.class);
		}

		return logger;
	}

	/**
	 * Initialize variable problemViewColumnProvider with available
	 * configuration elements
	 */
	private static void getProblemViewColumnProvider() {
		IConfigurationElement[] implementorsProblemViewColumnProvider = getConfigurationElements();
		if (implementorsProblemViewColumnProvider != null) {
			for (int i = 0; i < implementorsProblemViewColumnProvider.length; i++) {
				if (implementorsProblemViewColumnProvider[i].getAttribute("problemViewColumnProviderClass") != null) {
					try {
						IProblemViewColumnProvider problemViewProvider = (IProblemViewColumnProvider) implementorsProblemViewColumnProvider[i]
								.createExecutableExtension("problemViewColumnProviderClass");
						// A HashSet of new instances never merges duplicates unless the provider
						// class overrides equals.
						problemViewColumnProvider.add(problemViewProvider);
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
						getLogger().error("Failed to get Problem View Column Provider by using Extension Point.", e);
					}
				}
			}
		}
	}

	/**
	 * Gets Default Column Value of the Provider that belongs to the given
	 * marker
	 * 
	 * @param marker
	 *            the specific marker
	 * @return true - If you want to use the default implementation.
	 * 		   false - Otherwise 
	 */
	public static boolean getDefaultFolderColumnValue(IMarker marker) {
		// Every public method loads lazily here; there is no locking, so concurrent first calls
		// may load twice.
		if (problemViewColumnProvider.isEmpty()) {
			getProblemViewColumnProvider();
		}

		for (IProblemViewColumnProvider problemViewColumnProvider1 : problemViewColumnProvider) {
			if (problemViewColumnProvider1.isMarkerOurType(marker)) {
				return problemViewColumnProvider1.getDefaultFolderColumnValue();
			}
		}

		// No claiming provider means the default column handling is not requested.
		return false;
	}

	/**
	 * Gets The Column Value of the Provider that belongs to the given marker
	 * 
	 * @param marker
	 *            the specific marker
	 * @return a String value for the Folder Column Value 
	 * @throws Exception
	 */
	public static String getFolderColumnValue(IMarker marker) throws Exception {
		if (problemViewColumnProvider.isEmpty()) {
			getProblemViewColumnProvider();
		}

		for (IProblemViewColumnProvider problemViewColumnProvider1 : problemViewColumnProvider) {
			if (problemViewColumnProvider1.isMarkerOurType(marker)) {
				boolean getDefaultLocation = problemViewColumnProvider1.getDefaultFolderColumnValue();
				// Only a provider that declines the default gives the value; otherwise the scan
				// continues and may end in null.
				if (!getDefaultLocation) {
					try {
						return problemViewColumnProvider1.getFolderColumnValue(marker);
					} catch (Exception e) {
						throw e;
					}
				}
			}
		}

		// Null tells the caller no provider supplied a value, distinct from an empty string.
		return null;
	}

	/**
	 * Gets Default Column Value of the Provider that belongs to the given marker
	 * 
	 * @param marker
	 *            the specific marker
	 * @return true - If you want to use the default implementation.
	 * 		   false - Otherwise
	 */
	public static boolean getDefaultResourceColumnValue(IMarker marker) {
		if (problemViewColumnProvider.isEmpty()) {
			getProblemViewColumnProvider();
		}

		for (IProblemViewColumnProvider problemViewColumnProvider1 : problemViewColumnProvider) {
			if (problemViewColumnProvider1.isMarkerOurType(marker)) {
				return problemViewColumnProvider1.getDefaultResourceColumnValue();

			}
		}
		return false;
	}

	/**
	 * Gets The Column Value of the Provider that belongs to the given marker
	 * 
	 * @param marker
	 *            the specific marker
	 * @return a STring value for the Resource Column Value
	 * @throws Exception
	 */
	public static String getResourceColumnValue(IMarker marker) throws Exception {
		if (problemViewColumnProvider.isEmpty()) {
			getProblemViewColumnProvider();
		}

		for (IProblemViewColumnProvider problemViewColumnProvider1 : problemViewColumnProvider) {
			if (problemViewColumnProvider1.isMarkerOurType(marker)) {
				// This consults the folder default, not getDefaultResourceColumnValue, so the
				// resource column follows the provider's folder setting.
				boolean getDefaultLocation = problemViewColumnProvider1.getDefaultFolderColumnValue();
				if (!getDefaultLocation) {
					try {
						return problemViewColumnProvider1.getResourceColumnValue(marker);
					} catch (Exception e) {
						throw e;
					}
				}
				// Unlike the folder lookup, the first claiming provider ends the scan here even
				// when it wants the default.
				return null;
			}
		}

		return null;
	}

	/**
	 * Gets Default Column Value of the Provider that belongs to the given marker
	 * 
	 * @param marker
	 *            the specific marker
	 * @return true - If you want to use the default implementation.
	 * 		   false - Otherwise
	 */
	public static boolean getDefaultFieldLineNumberValue(IMarker marker) {
		if (problemViewColumnProvider.isEmpty()) {
			getProblemViewColumnProvider();
		}

		for (IProblemViewColumnProvider problemViewColumnProvider1 : problemViewColumnProvider) {
			if (problemViewColumnProvider1.isMarkerOurType(marker)) {
				return problemViewColumnProvider1.getDefaultFieldLineNumberValue(marker);
			}
		}
		return false;
	}

	/**
	 * Gets The Column Value of the Provider that belongs to the given marker
	 * 
	 * @param marker
	 *            the specific marker
	 * @return a String value for the LineNumberColumnValue
	 * @throws Exception
	 */
	public static String getFieldLineNumberValue(IMarker marker) throws Exception {
		if (problemViewColumnProvider.isEmpty()) {
			getProblemViewColumnProvider();
		}

		for (IProblemViewColumnProvider problemViewColumnProvider1 : problemViewColumnProvider) {
			if (problemViewColumnProvider1.isMarkerOurType(marker)) {
				// No default check here: the first claiming provider always supplies the line
				// number value.
				try {
					return problemViewColumnProvider1.getFieldLineNumberValue(marker);
				} catch (Exception e) {
					throw e;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the Problem View Column ConfigurationElements.
	 * @return the poblem view column configuration elements
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		} else {
			IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.PROBLEM_VIEW_COLUMN_PROVIDER);
			// Throws if the column extension point is not declared, since its result is not
			// checked for null.
			return extensionPoint.getConfigurationElements();
		}
	}
}
