// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The match engine factories to choose from, by ranking.
package org.eclipse.emf.compare.match.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.IMatchEngine.Factory;
import org.eclipse.emf.compare.scope.IComparisonScope;

public class MatchEngineFactoryRegistryImpl implements IMatchEngine.Factory.Registry {

	private final Map<String, Factory> factories = Collections.synchronizedMap(new LinkedHashMap<>());

	/**
	 * @return a registry holding the default factory (identifiers when available, ranking 10)
	 */
	public static IMatchEngine.Factory.Registry createStandaloneInstance() {
		MatchEngineFactoryRegistryImpl registry = new MatchEngineFactoryRegistryImpl();
		MatchEngineFactoryImpl defaultFactory = new MatchEngineFactoryImpl();
		defaultFactory.setRanking(10);
		registry.add(defaultFactory);
		return registry;
	}

	/**
	 * Factories are kept by class name: adding a second factory of a class replaces the first.
	 */
	@Override
	public Factory add(Factory factory) {
		return factories.put(factory.getClass().getName(), factory);
	}

	@Override
	public Factory remove(String className) {
		return factories.remove(className);
	}

	@Override
	public Factory getHighestRankingMatchEngineFactory(IComparisonScope scope) {
		Factory best = null;
		synchronized (factories) {
			for (Factory factory : factories.values()) {
				if (factory.isMatchEngineFactoryFor(scope) && (best == null || factory.getRanking() > best.getRanking())) {
					best = factory;
				}
			}
		}
		return best;
	}
}
