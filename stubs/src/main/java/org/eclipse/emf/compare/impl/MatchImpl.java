// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// One object matched over the compared sides.
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;

public class MatchImpl implements Match {

	private final ComparisonImpl comparison;

	private EObject left;

	private EObject right;

	private EObject origin;

	private final EList<Match> submatches = new BasicEList<>();

	private final EList<Diff> differences = new BasicEList<>();

	public MatchImpl(ComparisonImpl comparison, EObject left, EObject right, EObject origin) {
		this.comparison = comparison;
		this.left = left;
		this.right = right;
		this.origin = origin;
		comparison.index(this);
	}

	@Override
	public Comparison getComparison() {
		return comparison;
	}

	@Override
	public EObject getLeft() {
		return left;
	}

	@Override
	public void setLeft(EObject value) {
		left = value;
		comparison.index(this);
	}

	@Override
	public EObject getRight() {
		return right;
	}

	@Override
	public void setRight(EObject value) {
		right = value;
		comparison.index(this);
	}

	@Override
	public EObject getOrigin() {
		return origin;
	}

	@Override
	public void setOrigin(EObject value) {
		origin = value;
		comparison.index(this);
	}

	@Override
	public EList<Match> getSubmatches() {
		// A plain list: adding a match here leaves it in any other list, unlike EMF Compare's
		// containment list, which moves it.
		return submatches;
	}

	@Override
	public EList<Diff> getDifferences() {
		return differences;
	}

	@Override
	public String toString() {
		return "Match[left=" + left + ", right=" + right + ", origin=" + origin + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
