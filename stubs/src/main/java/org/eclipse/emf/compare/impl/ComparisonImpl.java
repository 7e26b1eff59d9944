// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The comparison as built by the match engine, with an index from each compared object to its match.
package org.eclipse.emf.compare.impl;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.utils.EqualityHelper;
import org.eclipse.emf.compare.utils.IEqualityHelper;
import org.eclipse.emf.ecore.EObject;

public class ComparisonImpl implements Comparison {

	private final EList<Match> matches = new BasicEList<>();

	private final EList<Diff> differences = new BasicEList<>();

	private final EList<Conflict> conflicts = new BasicEList<>();

	private final Map<EObject, Match> matchByObject = new IdentityHashMap<>();

	private final EqualityHelper equalityHelper;

	private boolean threeWay;

	public ComparisonImpl(EqualityHelper equalityHelper) {
		this.equalityHelper = equalityHelper;
		equalityHelper.setComparison(this);
	}

	@Override
	public EList<Match> getMatches() {
		return matches;
	}

	@Override
	public EList<Diff> getDifferences() {
		// A list of its own here, filled apart from the matches' differences; in EMF Compare it
		// gathers the differences of all matches.
		return differences;
	}

	@Override
	public EList<Conflict> getConflicts() {
		return conflicts;
	}

	@Override
	public boolean isThreeWay() {
		return threeWay;
	}

	public void setThreeWay(boolean threeWay) {
		this.threeWay = threeWay;
	}

	@Override
	public Match getMatch(EObject element) {
		return element == null ? null : matchByObject.get(element);
	}

	@Override
	public IEqualityHelper getEqualityHelper() {
		return equalityHelper;
	}

	/**
	 * Records the sides of a match in the index, so {@link #getMatch(EObject)} finds it.
	 */
	public void index(Match match) {
		for (EObject side : new EObject[] {match.getLeft(), match.getRight(), match.getOrigin()}) {
			if (side != null) {
				matchByObject.put(side, match);
			}
		}
	}

	/**
	 * @return every match of the comparison, parents before their submatches
	 */
	public List<Match> getAllMatches() {
		List<Match> all = new ArrayList<>();
		collect(matches, all);
		return all;
	}

	private static void collect(List<Match> from, List<Match> into) {
		for (Match match : from) {
			into.add(match);
			collect(match.getSubmatches(), into);
		}
	}
}
