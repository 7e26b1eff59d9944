// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Compares the sides of a scope: matches their objects, finds the differences and, three-way, the conflicts.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.conflict.DefaultConflictDetector;
import org.eclipse.emf.compare.diff.DefaultDiffEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryRegistryImpl;
import org.eclipse.emf.compare.scope.IComparisonScope;

public class EMFCompare {

	private final IMatchEngine.Factory.Registry matchEngineFactoryRegistry;

	private EMFCompare(IMatchEngine.Factory.Registry matchEngineFactoryRegistry) {
		this.matchEngineFactoryRegistry = matchEngineFactoryRegistry;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Comparison compare(IComparisonScope scope) {
		return compare(scope, new BasicMonitor());
	}

	public Comparison compare(IComparisonScope scope, Monitor monitor) {
		IMatchEngine.Factory factory = matchEngineFactoryRegistry.getHighestRankingMatchEngineFactory(scope);
		if (factory == null) {
			throw new IllegalStateException("No match engine for the scope"); //$NON-NLS-1$
		}
		Comparison comparison = factory.getMatchEngine().match(scope, monitor);
		// Only matching, differencing and conflict detection run in this stub; EMF Compare's own
		// compare also computes requirements and equivalences between differences and runs
		// post-processors.
		new DefaultDiffEngine().diff(comparison, monitor);
		new DefaultConflictDetector().detect(comparison, monitor);
		return comparison;
	}

	/**
	 * Configures and creates an {@link EMFCompare}.
	 */
	public static class Builder {

		private IMatchEngine.Factory.Registry matchEngineFactoryRegistry;

		public Builder setMatchEngineFactoryRegistry(IMatchEngine.Factory.Registry registry) {
			this.matchEngineFactoryRegistry = registry;
			return this;
		}

		public EMFCompare build() {
			return new EMFCompare(matchEngineFactoryRegistry != null ? matchEngineFactoryRegistry
					: MatchEngineFactoryRegistryImpl.createStandaloneInstance());
		}
	}
}
