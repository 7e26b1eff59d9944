// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// What all differences share: their match, kind, side, conflict and state.
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.DifferenceState;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class DiffImpl implements Diff {

	private final Match match;

	private final DifferenceKind kind;

	private final DifferenceSource source;

	private Conflict conflict;

	private DifferenceState state = DifferenceState.UNRESOLVED;

	protected DiffImpl(Match match, DifferenceKind kind, DifferenceSource source) {
		this.match = match;
		this.kind = kind;
		this.source = source;
	}

	/**
	 * @return the attribute or reference the difference is on
	 */
	public abstract EStructuralFeature getFeature();

	/**
	 * @return the added, removed or new value
	 */
	public abstract Object getFeatureValue();

	@Override
	public Match getMatch() {
		return match;
	}

	@Override
	public DifferenceKind getKind() {
		return kind;
	}

	@Override
	public DifferenceSource getSource() {
		return source;
	}

	@Override
	public Conflict getConflict() {
		return conflict;
	}

	@Override
	public void setConflict(Conflict value) {
		// Leaves the conflict's own list as it is; in EMF Compare this reference and the
		// conflict's differences are opposites kept in step.
		conflict = value;
	}

	@Override
	public DifferenceState getState() {
		return state;
	}

	@Override
	public void setState(DifferenceState value) {
		// Sends no notification, unlike EMF Compare's generated setter.
		state = value;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + source + " " + kind + " " + getFeature().getName() + " = " + getFeatureValue() + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
