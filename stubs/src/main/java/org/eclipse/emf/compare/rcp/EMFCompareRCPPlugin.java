// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Holds the shared match engine factory and merger registries.
package org.eclipse.emf.compare.rcp;

import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryRegistryImpl;
import org.eclipse.emf.compare.merge.IMerger;

public class EMFCompareRCPPlugin {

	private static EMFCompareRCPPlugin plugin;

	/**
	 * These are standalone registries created with the instance; the Eclipse plug-in fills its
	 * registries from extension point contributions.
	 */
	private final IMatchEngine.Factory.Registry matchEngineFactoryRegistry = MatchEngineFactoryRegistryImpl
			.createStandaloneInstance();

	private final IMerger.Registry mergerRegistry = IMerger.RegistryImpl.createStandaloneInstance();

	/**
	 * @return the shared instance, created on first use
	 */
	public static synchronized EMFCompareRCPPlugin getDefault() {
		if (plugin == null) {
			plugin = new EMFCompareRCPPlugin();
		}
		return plugin;
	}

	public IMatchEngine.Factory.Registry getMatchEngineFactoryRegistry() {
		return matchEngineFactoryRegistry;
	}

	public IMerger.Registry getMergerRegistry() {
		return mergerRegistry;
	}
}
