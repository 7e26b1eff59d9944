package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.safetylooplogic.internal.ReverseBuildExtensionPointComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ReverseBuildUtils {

	/* Reverse build extension point ID */
	public static final String I_REVERSEBUILD = "com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild";

	/** Extension point IDs */
	public static final String I_REVERSEBUILDENGDEVICE = "com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildEngDevice";

	/**
	 * Name of the fail safe marker, with the namespace separator below used to build qualified
	 * names.
	 */
	public static final String _failSafe = "fs";

	public static final String _nameSpaceSep = ":";

	public static final String _deviceManagerName = ".mydevicemanager";

	/**
	 * Derived once from the constant above; stays in step if the name changes.
	 */
	public static final int _deviceManagerNameSize = _deviceManagerName.length();

	/** Extension point configuration elements */
	public static final Map<String, List<IConfigurationElement>> _extPtConfigurations = new HashMap<String, List<IConfigurationElement>>();

	/**
	 * Created lazily on the first getLogger call; the check is unsynchronised, so concurrent first
	 * calls may each create one.
	 */
	private static Logger logger = null;

	/**
	 * Get the cached logger
	 * 
	 * @return
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(ReverseBuildUtils.class);
		}
		return logger;
	}

	/**
	 * Get a list of configuration elements for the given extension point ID.
	 * The extension point configuration elements are cached for subsequent
	 * requests.
	 * 
	 * @param extPt
	 *          The extension point ID
	 * @return A list of configuration elements.
	 */
	public static List<IConfigurationElement> getConfigurationElements(
			String extPt) {
		// Use the configuration elements from the cache if they exist
		List<IConfigurationElement> configElements = null;
		// The cache is only filled with sorted, non-empty registry lookups, so a hit can be
		// returned as is; callers share and must not modify that list.
		if (!_extPtConfigurations.isEmpty()) {
			configElements = _extPtConfigurations.get(extPt);
			if (configElements != null) {
				return configElements;
			}
		}

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without a registry, return a fresh empty list and cache nothing, so a later call can
		// retry the lookup.
		if (registry == null) {
			return new ArrayList<IConfigurationElement>();
		}

		// Get the extension point
		IExtensionPoint extensionPoint = registry.getExtensionPoint(extPt);
		// An unknown extension point ID also yields an uncached empty list.
		if (extensionPoint == null) {
			return new ArrayList<IConfigurationElement>();
		}
		// Get the configuration elements
		IConfigurationElement[] configurationElements = extensionPoint
				.getConfigurationElements();
		configElements = new ArrayList<IConfigurationElement>();
		for (IConfigurationElement config : configurationElements) {
			configElements.add(config);
		}
		// Sorted once before caching, so every caller sees the comparator's order.
		Collections.sort(configElements, new ReverseBuildExtensionPointComparator());
		// The shared static map is not synchronised; concurrent first lookups may both query the
		// registry and the last put wins.
		_extPtConfigurations.put(extPt, configElements);
		return configElements;
	}

}
