// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Creates default match engines with the given object matcher; handles every scope.
package org.eclipse.emf.compare.match.impl;

import org.eclipse.emf.compare.match.DefaultComparisonFactory;
import org.eclipse.emf.compare.match.DefaultEqualityHelperFactory;
import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;

public class MatchEngineFactoryImpl implements IMatchEngine.Factory {

	private final IMatchEngine matchEngine;

	private int ranking;

	/**
	 * A factory whose engines match by identifier when there is one, else by content.
	 */
	public MatchEngineFactoryImpl() {
		this(UseIdentifiers.WHEN_AVAILABLE);
	}

	public MatchEngineFactoryImpl(UseIdentifiers useIDs) {
		this(DefaultMatchEngine.createDefaultEObjectMatcher(useIDs),
				new DefaultComparisonFactory(new DefaultEqualityHelperFactory()));
	}

	public MatchEngineFactoryImpl(IEObjectMatcher matcher, IComparisonFactory comparisonFactory) {
		this.matchEngine = new DefaultMatchEngine(matcher, comparisonFactory);
	}

	@Override
	public IMatchEngine getMatchEngine() {
		return matchEngine;
	}

	@Override
	public int getRanking() {
		return ranking;
	}

	@Override
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	@Override
	public boolean isMatchEngineFactoryFor(IComparisonScope scope) {
		return true;
	}
}
