// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// One difference on a feature of a match.
package org.eclipse.emf.compare;

public interface Diff {

	Match getMatch();

	DifferenceKind getKind();

	/**
	 * @return the side that made the change: LEFT or RIGHT against the origin, or LEFT against the
	 *         right side in a two-way comparison
	 */
	DifferenceSource getSource();

	/**
	 * @return the conflict this difference takes part in, or null
	 */
	Conflict getConflict();

	void setConflict(Conflict value);

	DifferenceState getState();

	void setState(DifferenceState value);
}
