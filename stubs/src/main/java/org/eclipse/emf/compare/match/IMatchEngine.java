// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Matches the objects of the sides of a comparison scope.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.scope.IComparisonScope;

public interface IMatchEngine {

	/**
	 * @return a new comparison holding the matches of all objects of the scope
	 */
	Comparison match(IComparisonScope scope, Monitor monitor);

	/**
	 * Creates match engines; the registry picks the highest ranking factory for a scope.
	 */
	interface Factory {

		IMatchEngine getMatchEngine();

		int getRanking();

		void setRanking(int ranking);

		boolean isMatchEngineFactoryFor(IComparisonScope scope);

		/**
		 * The match engine factories to choose from.
		 */
		interface Registry {

			/**
			 * @return the factory of highest ranking that handles the scope, or null
			 */
			Factory getHighestRankingMatchEngineFactory(IComparisonScope scope);

			/**
			 * @return the factory of the same class that was registered before, or null
			 */
			Factory add(Factory factory);

			Factory remove(String className);
		}
	}
}
